package com.BRIMELOR.exception;

import com.BRIMELOR.utils.LogUtils;

/****
 * 与服务器连接异常
 */
public class ServerConnException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServerConnException() {
		super("服务器链接错误");

	}

	/**
	 * Logs the url at error level; the message stays the same.
	 */
	public ServerConnException(String url) {
		super("服务器链接错误");
		LogUtils.e("服务器链接错误URL = " + url);
	}

}
