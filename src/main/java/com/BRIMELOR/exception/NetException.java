package com.BRIMELOR.exception;

/****
 * 网络不可用
 */
public class NetException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetException() {
		super("网络异常，请检查网络！");
	}
}
