package com.BRIMELOR.net.engine;

/**
 * 网络请求回调
 */
public interface NetCallback {

	void success(Object obj, int requestCode);

	void failed(int requestCode);
}
