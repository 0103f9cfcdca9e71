package com.BRIMELOR.exception;

import com.BRIMELOR.utils.LogUtils;

/**** 
 * 服务异常
 */
public class ServerException extends Exception
{
	
	private static final long serialVersionUID = 1L;
	
	
	public ServerException(){
		super("服务异常");
		
	}
	
	/**
	 * Logs the url at error level; the message stays the same.
	 */
	public ServerException(String url){
		super("服务异常");
		LogUtils.e("服务器异常URL = " + url);
	}

}
