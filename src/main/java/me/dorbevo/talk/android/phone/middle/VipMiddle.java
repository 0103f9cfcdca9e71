/*
 * Issues VIP requests for membership and promotion info, trials, purchases with money or coins,
 * group joining, oral contest application, prices and restrictions. Each method builds a fresh
 * string map, takes the user id from its argument or from UserUtil or PreferencesUtils, and passes
 * the map with an action code and usually a new result bean to the inherited send. The two
 * purchase methods share one endpoint and action code.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.BDBuyVipMessageBean;
import me.dorbevo.talk.android.phone.bean.OralContestBean;
import me.dorbevo.talk.android.phone.bean.VipGroupBean;
import me.dorbevo.talk.android.phone.bean.VipMessageBean;
import me.dorbevo.talk.android.phone.bean.VipRestictBean;
import me.dorbevo.talk.android.phone.bean.VipV2MessageBean;
import me.dorbevo.talk.android.phone.utils.ComposeSpmUtil;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.Utils;

public class VipMiddle extends BaseMiddle {
    public static final int VIP_MESSAGE = 1006;
    public static final int VIP_TRY = 1003;
    public static final int VIP_BUY = 1005;
    public static final int QQ_GROUP = 1004;
    public static final int ORAL_CONTEST = 1008;
    public static final int ORAL_CONTEST_INFO = 1009;
    public static final int BUYVIPMESSAGE = 1010;
    public static final int COINBUYVIP = 1011;
    public static final int VIP_RESTRICT = 1020;
    public static final int VIP_V2_MESSAGE = 1021;
    /**
     * Stored for buyVip and buyVipV2, which pass it to ComposeSpmUtil and to the Utils version
     * lookups.
     */
    private Context context;

    public VipMiddle(Context context, BaseActivityIF baif) {
        super(baif, context);
        this.context = context;
    }

    public void vipMessage(String uid, String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Logs the parameter map, as rendered by NetworkUtil.mapToDESStr, before the request goes
        // out.
        Log.i("uid========>", NetworkUtil.mapToDESStr(params));
        send("http://new.api.example/v3_9/vipmessage/vipmessage", VIP_MESSAGE, params, new VipMessageBean());
    }

    public void vipV2Message() {
        Map<String, String> params = new HashMap<>();
        // The uid is read from UserUtil instead of being taken as an argument.
        params.put("uid", UserUtil.getUid());
        send("http://new.api.example/v4/user/get_promotion", VIP_V2_MESSAGE, params, new VipV2MessageBean());
    }


    public void tryVip(String uid, String cid, String vip_type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("cid", cid);
        Log.i("uid========>", NetworkUtil.mapToDESStr(params));
        send("http://new.api.example/v3_9/user/tryvip", VIP_TRY, params, new BaseBean());
    }

    public void buyVip(String paySource, int vip_type) {

        Map<String, String> params = new HashMap<String, String>();
        // Runs before the map is filled, passing the current uid, two true flags and the app's
        // version name and info.
        ComposeSpmUtil.composeSpm(context, UserUtil.getUid(), true, true,
                Utils.getAppVersionName(context), Utils.getAPPInfo(context));
        params.put("pay_source", paySource);
        // pay_type is always "3" here, while the payment channel varies through pay_source.
        params.put("pay_type", "3");
        params.put("vipType", vip_type + "");
        params.put("user_id", UserUtil.getUid());
        // cid comes from the stored VIP class preference, not from a parameter.
        params.put("cid", PreferencesUtils.getVipClass());
        // Only pay_source "2" supplies an AliPayBean for the reply; any other value, null
        // included, takes the three-argument send with no bean.
        if ("2".equals(paySource))
            send("http://new.api.example/v4_7_0/user/topayvip", VIP_BUY, params, new AliPayBean());
        else
            send("http://new.api.example/v4_7_0/user/topayvip", VIP_BUY, params);

    }

    public void buyVipV2(String paySource, int vip_type) {

        Map<String, String> params = new HashMap<String, String>();
        ComposeSpmUtil.composeSpm(context, UserUtil.getUid(), true, true,
                Utils.getAppVersionName(context), Utils.getAPPInfo(context));
        params.put("pay_source", paySource);
        params.put("pay_type", "3");
        params.put("vipType", vip_type + "");
        params.put("user_id", UserUtil.getUid());
        params.put("cid", PreferencesUtils.getVipClass());
        // This flag is the only difference from buyVip: the endpoint and the VIP_BUY code are the
        // same, so callbacks cannot tell the two purchases apart by action.
        params.put("new_promotion", "1");
        if ("2".equals(paySource))
            send("http://new.api.example/v4_7_0/user/topayvip", VIP_BUY, params, new AliPayBean());
        else
            send("http://new.api.example/v4_7_0/user/topayvip", VIP_BUY, params);

    }

    public void qqGroupMessage(String uid, String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        Log.i("uid========>", NetworkUtil.mapToDESStr(params));
        // Follows the same log-then-send pattern as vipMessage, under QQ_GROUP with a VipGroupBean
        // for the reply.
        send("http://new.api.example/v3_9/group/join", QQ_GROUP, params, new VipGroupBean());
    }

    public void getOralContestData(String uid, String version) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Both branches send to the same endpoint with the same parameters; the action is
        // ORAL_CONTEST when version is exactly "1234" and ORAL_CONTEST_INFO otherwise. A null
        // version throws NullPointerException here.
        if (version.equals("1234")) {
            send("http://new.api.example/v3_9_1/competition/apply", ORAL_CONTEST, params, new OralContestBean());
        } else {
            send("http://new.api.example/v3_9_1/competition/apply", ORAL_CONTEST_INFO, params, new OralContestBean());
        }
    }

    public void getPriceMsg() {
        Map<String, String> params = new HashMap<>();
        // If PreferencesUtils.getUserInfo returns null, this line throws NullPointerException
        // before any request is sent.
        params.put("user_id", PreferencesUtils.getUserInfo().getUid());
        send("http://new.api.example/v4/user/buyvipmessage", BUYVIPMESSAGE, params, new BDBuyVipMessageBean());
    }

    public void coinPayBuyVip(String vintType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PreferencesUtils.getUserInfo().getUid());
        params.put("cid", PreferencesUtils.getVipClass());
        // vintType is sent as given, so the caller must supply the VIP type already as a string.
        params.put("vipType", vintType);
        send("http://new.api.example/v4/user/buyvipusecoin", COINBUYVIP, params, new BaseBean());
    }

    public void getRestrict() {
        Map<String, String> params = new HashMap<String, String>();
        // The key here is uid, as in vipMessage, while getPriceMsg and coinPayBuyVip send user_id.
        params.put("uid", PreferencesUtils.getUserInfo().getUid());
        send("http://new.api.example/score/restrict", VIP_RESTRICT, params, new VipRestictBean());
    }
}
