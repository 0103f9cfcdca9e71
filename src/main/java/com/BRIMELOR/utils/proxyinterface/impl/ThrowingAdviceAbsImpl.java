/*
 * Gives empty bodies to the before-call and after-call hooks, so a subclass only has to supply
 * inThrowing to react when the proxied method throws.
 */
package com.BRIMELOR.utils.proxyinterface.impl;

import java.lang.reflect.Method;

/**
 * 异常拦截的抽象实现类
 */
public abstract class ThrowingAdviceAbsImpl extends AbsAdviceImpl
{

	@Override
	public void methodBefore(Object proxyObject, Method targetMethod, Object[] methodParams)
	{
	}

	@Override
	public void methodAfter(Object proxyObject, Method targetMethod, Object[] methodParams)
	{
	}

}
