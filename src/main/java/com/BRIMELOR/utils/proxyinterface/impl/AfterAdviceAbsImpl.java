/*
 * Gives empty bodies to the before-call and exception hooks, so a subclass only has to supply
 * methodAfter to act after the proxied method.
 */
package com.BRIMELOR.utils.proxyinterface.impl;

import java.lang.reflect.Method;

/**
 * 后置增强的抽象实现类
 */
public abstract class AfterAdviceAbsImpl extends AbsAdviceImpl
{

	@Override
	public void methodBefore(Object proxyObject, Method targetMethod, Object[] methodParams)
	{
	}

	@Override
	public void inThrowing(Object proxyObject, Method targetMethod, Object[] methodParams, Exception ex)
	{
	}

}
