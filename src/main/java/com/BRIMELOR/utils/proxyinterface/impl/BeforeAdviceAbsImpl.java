/*
 * Gives empty bodies to the after-call and exception hooks, so a subclass only has to supply
 * methodBefore to act ahead of the proxied method.
 */
package com.BRIMELOR.utils.proxyinterface.impl;

import java.lang.reflect.Method;

/**
 * 前置增强的抽象实现类
 */
public abstract class BeforeAdviceAbsImpl extends AbsAdviceImpl
{

	@Override
	public void methodAfter(Object proxyObject, Method targetMethod, Object[] methodParams)
	{
	}

	@Override
	public void inThrowing(Object proxyObject, Method targetMethod, Object[] methodParams, Exception ex)
	{
	}

}
