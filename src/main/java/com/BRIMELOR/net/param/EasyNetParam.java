package com.BRIMELOR.net.param;

import com.BRIMELOR.net.engine.Ihandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：地址、表单数据，以及结果的解析方式（javabean 实例或 Ihandler）
 */
public class EasyNetParam {
	private String url;
	private Map<String, String> data;
	private Object object;
	private Ihandler ihandler;

	public EasyNetParam(String url, Map<String, String> data) {
		this.url = url;
		this.data = data == null ? new HashMap<String, String>() : data;
	}

	public EasyNetParam(String url, Map<String, String> data, Object object) {
		this(url, data);
		this.object = object;
	}

	public String getUrl() {
		return url;
	}

	public Map<String, String> getData() {
		return data;
	}

	public Object getObject() {
		return object;
	}

	public Ihandler getIhandler() {
		return ihandler;
	}
}
