// Stand-in for the WeChat SDK's BaseReq, which no registry serves: the common part of a request
// that the app hands to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** Set by the app to match the answer with its request; it comes back in BaseResp. */
    public String transaction;

    /** The kind of request: 2 share a message, 5 pay. */
    public abstract int getType();

    /** Whether the request carries what its kind needs; sendReq refuses it otherwise. */
    public abstract boolean checkArgs();
}
