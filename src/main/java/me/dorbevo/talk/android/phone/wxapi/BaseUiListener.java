/*
 * BaseUiListener receives the result callbacks of a Tencent share and shows a toast for success,
 * error or cancel only when GlobalParams.SHARE_TYPE is 1. The response object and error details
 * are ignored.
 */
package me.dorbevo.talk.android.phone.wxapi;

import com.BRIMELOR.utils.UIUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.CombinaRecordActivity;

public class BaseUiListener implements IUiListener {
    public BaseUiListener() {
    }

    @Override
    public void onComplete(Object response) {
        if (GlobalParams.SHARE_TYPE==1){
            UIUtils.showToastSafe("分享成功");
        }
    }

    @Override
    public void onError(UiError e) {
        if (GlobalParams.SHARE_TYPE==1){
            UIUtils.showToastSafe("error--->");
        }

    }

    @Override
    public void onCancel() {
        // The cancel toast also requires CombinaRecordActivity.data to be non-null; otherwise
        // cancelling shows nothing.
        if (GlobalParams.SHARE_TYPE==1&&CombinaRecordActivity.data!=null){
        UIUtils.showToastSafe("分享取消");}
    }
}
