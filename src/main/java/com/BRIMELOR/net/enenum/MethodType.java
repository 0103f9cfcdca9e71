package com.BRIMELOR.net.enenum;

/**
 * Http请求方式
 */
public enum MethodType {
	GET, POST
}
