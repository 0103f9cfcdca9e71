package com.BRIMELOR.base;

/**
 * 服务器返回的公共部分：status 为 1 表示成功，msg 为服务器的提示
 */
public class BaseBean {
	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
