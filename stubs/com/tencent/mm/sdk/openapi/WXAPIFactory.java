// Stand-in for the WeChat SDK's WXAPIFactory, which no registry serves: there is no WeChat app
// here. A share request is taken and reported sent (errCode 0). A payment is never made: it is
// answered as cancelled by the user (errCode -2). Either answer goes, as WeChat would send it, to
// the app's entry activity for that kind (<...>.wxapi.WXPayEntryActivity for payments,
// <...>.wxapi.WXEntryActivity for the rest), whose handleIntent hands it to onResp.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wx_stand_in_resp_type";
    private static final String EXTRA_ERR_CODE = "wx_stand_in_resp_err_code";
    private static final String EXTRA_ERR_STR = "wx_stand_in_resp_err_str";
    private static final String EXTRA_TRANSACTION = "wx_stand_in_resp_transaction";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (TextUtils.isEmpty(appId) || (this.appId != null && !this.appId.equals(appId))) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                return false;
            }
            boolean pay = req.getType() == 5;
            BaseResp resp = new BaseResp(req.getType());
            resp.transaction = req.transaction;
            if (pay) {
                resp.errCode = -2;
                resp.errStr = "用户取消支付";
            } else {
                resp.errCode = 0;
            }
            String entry = findEntryActivity(pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
            if (entry == null) {
                // Nobody to tell: a payment cannot end without its entry screen, a share is sent.
                return !pay;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), entry);
            intent.putExtra(EXTRA_TYPE, resp.getType());
            intent.putExtra(EXTRA_ERR_CODE, resp.errCode);
            intent.putExtra(EXTRA_ERR_STR, resp.errStr);
            intent.putExtra(EXTRA_TRANSACTION, resp.transaction);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp = new BaseResp(intent.getIntExtra(EXTRA_TYPE, 0));
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }

        /** The app's activity whose class name ends with the suffix, or null. */
        private String findEntryActivity(String suffix) {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (ActivityInfo info : activities) {
                        if (info.name.endsWith(suffix)) {
                            return info.name;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            return null;
        }
    }
}
