package com.BRIMELOR.exception.error;

import android.content.Context;

/**
 * 错误处理类
 */
public class ErrorHandler
{

    /****
     * 错误处理
     * 
     * @param context context
     * @param result 请求返回对象
     */
    public static void handle(Context context, Object result) {
        // A null result is skipped; the caller still reports failure through its callback.
        if (result != null) {
            boolean isException = result instanceof Exception;
        }
    }
}
