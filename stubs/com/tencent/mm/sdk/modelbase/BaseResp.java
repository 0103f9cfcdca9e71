// Stand-in for the WeChat SDK's BaseResp, which no registry serves: the answer to a request,
// delivered to IWXAPIEventHandler.onResp. errCode 0 is success, -1 failure, -2 cancelled.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    /** The kind of the request this answers (see BaseReq.getType). */
    public int getType() {
        return type;
    }
}
