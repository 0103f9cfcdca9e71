/*
 * Implements all three Advice hooks (before the call, after it, and on exception) as empty
 * methods. Every hook call on this class does nothing, so it can be supplied wherever an Advice is
 * required but no extra action is wanted.
 */
package com.BRIMELOR.utils.proxyinterface.impl;

import com.BRIMELOR.utils.proxyinterface.Advice;

import java.lang.reflect.Method;

/**
 * 通知类的缺省实现
 */
public class DefAdviceImpl implements Advice
{

	@Override
	public void methodBefore(Object proxyObject, Method targetMethod, Object[] methodParams)
	{
	}

	@Override
	public void methodAfter(Object proxyObject, Method targetMethod, Object[] methodParams)
	{
	}

	@Override
	public void inThrowing(Object proxyObject, Method targetMethod, Object[] methodParams, Exception ex)
	{
	}

}
