package com.BRIMELOR.base.engine;

/**
 * 页面回调接口：网络请求的结果经中间层回到这里
 */
public interface BaseActivityIF {

	/**
	 * 请求成功
	 *
	 * @param object 解析后的结果
	 * @param tag 请求码
	 */
	void onSuccess(Object object, int tag);

	/**
	 * 请求失败
	 *
	 * @param tag 请求码
	 */
	void onFailed(int tag);

	void successFromMid(Object... objects);

	void failedFrom(Object... objects);
}
