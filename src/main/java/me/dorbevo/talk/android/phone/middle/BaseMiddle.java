package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.enenum.MethodType;
import com.BRIMELOR.net.engine.NetCallback;
import com.BRIMELOR.net.param.EasyNetParam;
import com.BRIMELOR.net.utils.EasyNet;

import java.util.Map;

import me.dorbevo.talk.android.phone.App;
import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.utils.ComposeSpmUtil;
import me.dorbevo.talk.android.phone.utils.MD5Util;
import me.dorbevo.talk.android.phone.utils.Utils;

public abstract class BaseMiddle implements NetCallback {

	private String tokenlogin;
	private String spm;
	private String uid;
	private String token;
	protected BaseActivityIF activity;
	private Context mContext;
	private int timeout = 15 * 1000;


	public BaseMiddle(){}
	public BaseMiddle(BaseActivityIF baif){
		this.activity = baif;
	}

	public BaseMiddle(BaseActivityIF baif,Context context){
		this.activity = baif;
		mContext=context;
		if(GlobalParams.userInfo==null){
			uid="0";
		}else {
			uid=GlobalParams.userInfo.getUid();
		}
		spm=ComposeSpmUtil.composeSpm(App.getInstance(),uid,true,true, Utils.getAppVersionName(App.getInstance()),Utils.getAPPInfo(App.getInstance()));
		StringBuffer token_source=new StringBuffer();
		token_source.append(spm).append("--").append(Utils.getAppVersionName(App.getInstance())).append("--").append("YOUR_SPM_SALT");
		token=MD5Util.MD5encrypt(token_source.toString());
		tokenlogin= App.getDeviceUuid();
	}

	/**
	 * 设置网络请求超时时间
	 * @param timeout
	 * @param <E>
	 * @return
     */
	public <E extends BaseMiddle> E setTimeout(int timeout) {
		this.timeout = timeout;
		return (E) this;
	}

	/**
	 * 设置Context用来显示progressDialog
	 * @param context
	 * @param <E>
     * @return
     */
	public <E extends BaseMiddle> E setContext(Context context) {
		mContext=context;
		return (E) this;
	}

	/**
	 * 封装网络请求部分
	 * 
	 * @param identify
	 * @param params
	 */
	public void send(int identify, EasyNetParam params) {
		send(identify, params, this);
	}

	/**
	 * 封装网络请求部分
	 * 
	 * @param identify
	 * @param params
	 */
	public void send(int identify, EasyNetParam params, NetCallback callback) {
		new EasyNet(identify, params, callback).setTimeout(timeout).setProgressDialog(mContext).execute();
	}

	/**
	 * 封装网络请求部分(没有额外参数)
	 * 
	 * @param identify
	 * @param method
	 * @param params
	 */
	public void send(int identify, MethodType method, EasyNetParam params) {
		send(identify, method, params, this);
	}

	/**
	 * 封装网络请求部分(没有额外参数)
	 * 
	 * @param identify
	 * @param method
	 * @param params
	 */
	public void send(int identify, MethodType method, EasyNetParam params, NetCallback callback) {
		new EasyNet(method, identify, params, callback).setProgressDialog(mContext).setTimeout(timeout).execute();
	}

	/**
	 * 发送请求，请求string类型结果（非结构性结果）
	 * 
	 * @param url
	 *            请求地址
	 * @param identify
	 *            回调标示
	 * @param params
	 *            参数
	 */
	public void send(String url, int identify, Map<String, String> params) {
		send(url, identify, params, this);
	}

	/**
	 * 发送请求，请求string类型结果（非结构性结果）
	 *
	 * @param url
	 *            请求地址
	 * @param identify
	 *            回调标示
	 * @param params
	 *            参数
	 */
	public void send(String url, int identify, Map<String, String> params, NetCallback callback) {
		params.put("spm", spm);
		params.put("token", token);
		params.put("tokenlogin", tokenlogin);
		new EasyNet(url, identify, params,callback).setTimeout(timeout).setProgressDialog(mContext).execute();
	}

	/**
	 * 发送请求，请求Object类型结果（结构性结果）
	 * 
	 * @param url
	 *            请求地址
	 * @param identify
	 *            回调标示
	 * @param params
	 *            参数
	 * @param t
	 *            反序列化实例
	 */
	public void send(String url, int identify, Map<String, String> params, Object t) {
		send(url, identify, params, t, this);
	}

	/**
	 * 发送请求，请求Object类型结果（结构性结果）
	 * 
	 * @param url
	 *            请求地址
	 * @param identify
	 *            回调标示
	 * @param params
	 *            参数
	 * @param t
	 *            反序列化实例
	 */
	public void send(String url, int identify, Map<String, String> params, Object t,boolean containsHeader) {
		send(url, identify, params, t, this,containsHeader);
	}

	/**
	 * 发送请求，请求Object类型结果（结构性结果）
	 * 
	 * @param url
	 *            请求地址
	 * @param identify
	 *            回调标示
	 * @param params
	 *            参数
	 * @param t
	 *            反序列化实例
	 */
	public void send(String url, int identify, Map<String, String> params, Object t, NetCallback callback) {
		params.put("spm", spm);
		params.put("token", token);
		params.put("tokenlogin", tokenlogin);
		new EasyNet(url, identify, params, t,callback).setTimeout(timeout).setProgressDialog(mContext).execute();
	}

	/**
	 * 发送请求，请求Object类型结果（结构性结果）
	 *
	 * @param url
	 *            请求地址
	 * @param identify
	 *            回调标示
	 * @param params
	 *            参数
	 * @param t
	 *            反序列化实例
	 */
	public void send(String url, int identify, Map<String, String> params, Object t,NetCallback callback ,boolean containsHeader) {
		params.put("spm", spm);
		params.put("token", token);
		params.put("tokenlogin", tokenlogin);
		new EasyNet(url, identify, params, t,callback, containsHeader).setTimeout(timeout).setProgressDialog(mContext).execute();
	}

	/**
	 * 发送请求，请求Object类型结果（结构性结果）
	 *
	 * @param url
	 *            请求地址
	 * @param identify
	 *            回调标示
	 * @param params
	 *            参数
	 * @param t
	 *            反序列化实例
	 */
	public void send(String url, int identify, Map<String, String> params, Object t,NetCallback callback ,boolean containsHeader,String userAgent) {
		params.put("spm", spm);
		params.put("token", token);
		params.put("tokenlogin", tokenlogin);
		new EasyNet(url, identify, params, t,callback, containsHeader,userAgent).setTimeout(timeout).setProgressDialog(mContext).execute();
	}

	/**
	 * 默认实现了success的回调，如果要重写，请调用super.success
	 * @param identify
	 */
	@Override
	public void success(Object res, int identify) {
		activity.onSuccess(res, identify);
	}

	/**
	 * 默认实现了failed的回调，如果要重写，请调用super.failed
	 * @param identify
	 */
	@Override
	public void failed(int identify) {
		activity.onFailed(identify);
	}
}
