package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 微信分享
 */
public class ShareUtils {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * 缩略图边长（px），微信要求缩略图不超过 32KB
     */
    private static final int THUMB_SIZE = 100;

    /**
     * 把直播间网页分享到微信，通知学生来看直播
     *
     * @param scene 0 分享给好友，1 分享到朋友圈
     */
    public static void wechatShareLiveRoom(Context context, int scene, String url, String roomName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = roomName;
        msg.description = "老师正在直播，快来观看吧";
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.dorbevo3);
        if (bmp != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumb != bmp) {
                bmp.recycle();
            }
            msg.thumbData = Utils.bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
