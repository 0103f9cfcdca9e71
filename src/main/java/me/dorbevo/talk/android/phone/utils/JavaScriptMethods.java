/*
 * Gives WebView JavaScript a method that opens an app screen by class name. Each call is posted to
 * a Handler and reads the saved login record: with no record it opens the login screen, otherwise
 * it opens the named activity with the entries of a JSON object as string extras.
 */
package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.bean.LoginBean;

public class JavaScriptMethods{
	/**
	 * Bound to the Looper of the thread that builds this object; the work is posted here because
	 * JavaScript interface calls arrive on a WebView thread.
	 */
	private Handler mHandler = new Handler ();
	private Context context;
	LoginBean.DataEntity info;

	public JavaScriptMethods(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void androidMethod(final String activityName,final String params){
		mHandler.post (new Runnable () {
			@Override
			public void run() {
				info = SaveBeanToFile.readFileToBean (LoginBean.DataEntity.class, new File (context.getDir ("user", Context.MODE_PRIVATE).getAbsolutePath () + "/user", "user.data"));
				if(info == null){
					//没登陆
					context.startActivity (new Intent (context, LoginActivity.class));
				}else{
					//已登录
					Intent intent = new Intent();
					intent.setClassName (context, "me.dorbevo.talk.android.phone.activity." + activityName);
					if(!TextUtils.isEmpty (params)) {
						Map<String,Object> maps = (Map) JSON.parse (params);
						Set<String> keys = maps.keySet ();
						// Both lists are copied from the same map, so the same index pairs each
						// key with its value.
						List<String> keyList = new ArrayList <String> (keys);
						Collection <Object> values = maps.values ();
						List<Object> valueList = new ArrayList <Object> (values);
						if (keyList.size () == valueList.size ()) {
							for (int i = 0; i < maps.size (); i++) {
								String key = keyList.get (i);
								// Non-string values become text, so {"id":5} gives extra "id"="5";
								// a null value or empty key shows a toast and is skipped, and the
								// other entries are still added.
								String value = valueList.get (i) == null ? null : String.valueOf (valueList.get (i));
								if (key != null && value != null && !key.isEmpty ()) {
									intent.putExtra (key, value);
								} else {
									UIUtils.showToastSafe ("参数异常,请稍后再试");
								}
							}
						} else {
							UIUtils.showToastSafe ("数据异常,请稍后再试");
						}
					}
					context.startActivity (intent);
				}
			}
		});
	}
}
