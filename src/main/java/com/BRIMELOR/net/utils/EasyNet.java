package com.BRIMELOR.net.utils;

import android.content.Context;

import com.BRIMELOR.net.EasyNetAsyncTask;
import com.BRIMELOR.net.enenum.MethodType;
import com.BRIMELOR.net.engine.NetCallback;
import com.BRIMELOR.net.param.EasyNetParam;

import java.util.Map;

/**
 * 网络请求入口：组装参数并交给 EasyNetAsyncTask 执行
 */
public class EasyNet {
	private EasyNetAsyncTask task;
	private EasyNetParam param;

	public EasyNet(int identify, EasyNetParam param, NetCallback callback) {
		this(MethodType.POST, identify, param, callback);
	}

	public EasyNet(MethodType method, int identify, EasyNetParam param, NetCallback callback) {
		this.task = new EasyNetAsyncTask(method, identify, callback);
		this.param = param;
	}

	/**
	 * 结果为服务器返回的字符串
	 */
	public EasyNet(String url, int identify, Map<String, String> params, NetCallback callback) {
		this(identify, new EasyNetParam(url, params), callback);
	}

	/**
	 * 结果按 t 的类型解析
	 */
	public EasyNet(String url, int identify, Map<String, String> params, Object t, NetCallback callback) {
		this(identify, new EasyNetParam(url, params, t), callback);
	}

	public EasyNet(String url, int identify, Map<String, String> params, Object t, NetCallback callback,
			boolean containsHeader) {
		this(url, identify, params, t, callback, containsHeader, null);
	}

	public EasyNet(String url, int identify, Map<String, String> params, Object t, NetCallback callback,
			boolean containsHeader, String userAgent) {
		this.task = new EasyNetAsyncTask(MethodType.POST, identify, containsHeader, userAgent, callback);
		this.param = new EasyNetParam(url, params, t);
	}

	public EasyNet setTimeout(int timeout) {
		task.setConnTimeout(timeout);
		return this;
	}

	public EasyNet setProgressDialog(Context context) {
		task.setProgressDialog(context);
		return this;
	}

	public void execute() {
		task.execute(param);
	}
}
