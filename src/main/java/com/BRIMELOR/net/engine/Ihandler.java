package com.BRIMELOR.net.engine;

/**
 * 把服务器返回的文本解析成结果对象
 */
public interface Ihandler {

	Object parse(String response) throws Exception;
}
