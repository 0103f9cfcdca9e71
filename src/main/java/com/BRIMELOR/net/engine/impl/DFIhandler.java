package com.BRIMELOR.net.engine.impl;

import com.BRIMELOR.net.engine.Ihandler;

/**
 * 缺省解析：原样返回服务器的文本（非结构性结果）
 */
public class DFIhandler implements Ihandler {

	@Override
	public Object parse(String response) {
		return response;
	}
}
