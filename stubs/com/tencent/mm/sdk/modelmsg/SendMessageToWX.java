// Stand-in for the WeChat SDK's SendMessageToWX, which no registry serves: a request to share a
// message with a friend (WXSceneSession) or on the timeline (WXSceneTimeline).
package com.tencent.mm.sdk.modelmsg;

import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public boolean checkArgs() {
            return message != null && message.mediaObject != null
                    && !TextUtils.isEmpty(message.mediaObject.webpageUrl)
                    && (scene == WXSceneSession || scene == WXSceneTimeline);
        }
    }
}
