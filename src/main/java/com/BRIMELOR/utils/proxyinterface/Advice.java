package com.BRIMELOR.utils.proxyinterface;

import java.lang.reflect.Method;

/**
 * 动态代理的通知：被代理方法调用前、调用后与抛出异常时各回调一次
 */
public interface Advice {

    /**
     * 目标方法调用前
     */
    void methodBefore(Object proxyObject, Method targetMethod, Object[] methodParams);

    /**
     * 目标方法正常返回后
     */
    void methodAfter(Object proxyObject, Method targetMethod, Object[] methodParams);

    /**
     * 目标方法抛出异常时
     */
    void inThrowing(Object proxyObject, Method targetMethod, Object[] methodParams, Exception ex);
}
