package com.BRIMELOR.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.exception.NetException;
import com.BRIMELOR.exception.error.ErrorHandler;
import com.BRIMELOR.net.enenum.MethodType;
import com.BRIMELOR.net.engine.Ihandler;
import com.BRIMELOR.net.engine.NetCallback;
import com.BRIMELOR.net.engine.impl.DFIhandler;
import com.BRIMELOR.net.param.EasyNetParam;
import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * 异步请求类
 * 
 *
 */
public class EasyNetAsyncTask extends AsyncTask<EasyNetParam, Integer, Object> {
    
    /***  NetCallback接口   ***/
    private NetCallback callback;
    
    /*** 请求码  ***/
    private int requestCode;
    
    /*** Http请求方式   ***/
    private MethodType type;
    
    /** 超时时间 */
    private int connTimeout;
    
    /**
     * POST 请求的标记开关
     */
    private boolean postFlag =true;
    
    /**
     * POST 请求的指定标记
     */
    private String postTag = null;

    /***
     * 异步请求类
     * 
     * @param type 请求类型
     * @param requestCode 请求码
     * @param callBack
     */
    public EasyNetAsyncTask(MethodType type, int requestCode,
            NetCallback callBack) {
        super();
        this.callback = callBack;
        this.type = type;
        this.requestCode = requestCode;
    }
    
    /***
     * 异步请求类
     * 
     * @param type 请求类型
     * @param requestCode 请求码
     * @param postFlag 标记开关
     * @param callBack
     */
    public EasyNetAsyncTask(MethodType type, int requestCode,boolean postFlag,NetCallback callBack) {
        super();
        this.callback = callBack;
        this.type = type;
        this.requestCode = requestCode;
        this.postFlag =postFlag;
    }
    
    /***
     * 异步请求类
     * 
     * @param type 请求类型
     * @param requestCode 请求码
     * @param postFlag 标记开关
     * @param postTag 标记
     * @param callBack
     */
    public EasyNetAsyncTask(MethodType type, int requestCode,boolean postFlag,String postTag,NetCallback callBack) {
        super();
        this.callback = callBack;
        this.type = type;
        this.requestCode = requestCode;
        this.postFlag =postFlag;
        this.postTag =postTag;
    }

    /***
     * 异步请求类
     * 
     * @param requestCode 请求码
     * @param callBack
     */
    public EasyNetAsyncTask(int requestCode, NetCallback callBack) {
        // Defaults to POST, with postFlag true and no postTag.
        this(MethodType.POST, requestCode, callBack);
    }

    @Deprecated
    public EasyNetAsyncTask setProgressDialog(Context context) {
        // Does nothing but return this, so call chains keep working; no dialog is shown.
        return this;
    }

    /**
     * 耗时操作
     * 
     * 执行Http post/get
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    protected Object doInBackground(EasyNetParam... params) {
        // Every exception, including the missing-context and no-network checks, is caught here and
        // becomes a null result, which onPostExecute reports as failed().
        try {
            if (ENGlobalParams.applicationContext == null) {
                throw new IllegalArgumentException("参数异常 请在Application中初始化ENGlobalParams.applicationContext");
            }
            // 网络连接异常
            if (!NetworkUtil.checkNetwork(ENGlobalParams.applicationContext)) {
                throw new NetException();
            }
            // Only the first parameter is read; executing with none throws here and also ends as
            // null.
            Map<String, String> data = params[0].getData();
            
            // 打印请求参数
            String jsonData=JSON.toJSONString(data);
                    Log.e("requstdata",jsonData);
            String url = params[0].getUrl();
            Ihandler handler = params[0].getIhandler();
            Object obj = params[0].getObject();
            // 请求类型 GET 请求
            if (MethodType.GET.equals(type)) {
                // 通过javabean的字节码解析
                if (obj != null) {
                    // A bean object takes priority over a handler, and only its class is used for
                    // parsing.
                    return NetworkUtil.getAndParse(url, data, obj.getClass(),
                            connTimeout);
                } else if (handler != null) {
                    // 通过接口方式
                    return NetworkUtil.getAndParse(url, data, handler,
                            connTimeout);
                } else {
                    // 默认 接口方式
                    return NetworkUtil.getAndParse(url, data,
                            new DFIhandler(), connTimeout);
                }
            } else if (MethodType.POST.equals(type))
            {
                // 请求类型 POST 请求
                if (obj != null)
                {
                    // Only the bean path passes postFlag and postTag; the handler paths do not use
                    // them.
                    return NetworkUtil.postAndParse(url, data, obj.getClass(),
                            connTimeout,postFlag,postTag);
                } else  if (handler != null)
                {
                    // 通过接口方式
                    return NetworkUtil.postAndParse(url, data, handler,
                            connTimeout);
                } else
                {
                    // 默认 接口方式
                    return NetworkUtil.postAndParse(url, data,
                            new DFIhandler(), connTimeout);
                }
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a caught exception and for any type other than GET or POST.
        return null;
    }

    /***
     * 超时时间
     * 
     * @param connTimeout 超时时间
     * @return EasyNetAsyncTask
     */
    public EasyNetAsyncTask setConnTimeout(int connTimeout) {
        // Call before execute, since doInBackground reads this field; if never set, 0 is passed
        // on.
        this.connTimeout = connTimeout;
        return this;
    }
    
    /**
     * 错误捕获处理
     */
    @Override
    protected void onPostExecute(Object result) {
        // A returned Exception counts as failure just like null, so success() never receives one.
        if (result != null && !(result instanceof Exception)) {
            callback.success(result, requestCode);
        } else {
            ErrorHandler.handle(ENGlobalParams.applicationContext, result);
            callback.failed(requestCode);
        }
    }

  
}
