package com.lanvatia.bean;

/**
 * 评分失败时引擎给出的错误（JSON：{"errId":..,"error":".."}）
 */
public class AIError {
	private int errId;
	private String error;

	public int getErrId() {
		return errId;
	}

	public void setErrId(int errId) {
		this.errId = errId;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
