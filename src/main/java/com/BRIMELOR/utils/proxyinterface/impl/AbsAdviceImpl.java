package com.BRIMELOR.utils.proxyinterface.impl;

import com.BRIMELOR.utils.proxyinterface.Advice;

/**
 * 通知的抽象基类：前置、后置、异常三种增强各自的抽象实现都继承它，只实现自己关心的那个回调
 */
public abstract class AbsAdviceImpl implements Advice {
}
