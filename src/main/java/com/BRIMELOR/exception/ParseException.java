package com.BRIMELOR.exception;

import com.BRIMELOR.utils.LogUtils;

/**** 
 * 解析异常
 */
public class ParseException extends Exception
{

	private static final long serialVersionUID = -299713641613973101L;
	
	
	public ParseException()
	{
		super("抱歉，解析异常!");
	}
	
	
	/**
	 * Logs the url at error level; the message stays the same.
	 */
	public ParseException(String url)
	{
		super("抱歉，解析异常!");
		LogUtils.e("解析异常 = " + url);
	}
}
