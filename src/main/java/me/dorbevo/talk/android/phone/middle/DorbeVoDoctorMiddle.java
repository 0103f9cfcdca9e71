/*
 * Fetches daily exercises and timed-competition data, namely paper lists, stage lists and the user
 * info filled in last time, and uploads competition files. The fetch methods read the uid and area
 * code from stored user settings. They pass a bean for parsing, and results come back through the
 * inherited callbacks. The two upload methods do not use send. They pack their fields into one
 * data string with NetworkUtil.mapToDESStr and hand it to UploadUtil together with the files, so
 * spm and token are not attached and no callback comes back to this class.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.NetworkUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorBean;
import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorPaperInfoBean;
import me.dorbevo.talk.android.phone.bean.CompetitionUserinfoBean;
import me.dorbevo.talk.android.phone.bean.StateListBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UploadUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;

public class DorbeVoDoctorMiddle extends BaseMiddle {


    public static final int DAYDATA = 1001;//每日答题
    public static final int USERINFO = 1009;//用户信息填报
    public static final int COMPETITION_LIST = 86; //试卷信息
    public static final int COMPETITION_LIST_MESSAGE = 87;//试卷信息详情
    Context context;

    public DorbeVoDoctorMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
        this.context = context;
    }


    /**
     * The class id is sent under the key class_id, unlike the cid key used by the other requests.
     */
    public void getDayData(String uid, String classid) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("class_id", classid);
        send("http://api.talkapp.example/v3_9_1/daily/exercise", DAYDATA, params, new DorbeVoDoctorBean());
    }

    /**
     * 限时竞赛试卷列表
     */
    public void getPaperInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("add_code", PreferencesUtils.getAreaCode());
        send("http://api.talkapp.example/v4_1/competitioninformation/competitionlist", COMPETITION_LIST, params, new DorbeVoDoctorPaperInfoBean());
    }

    /**
     * 限时竞赛试卷历史列表
     */
    public void getHistoryPaperInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("add_code", PreferencesUtils.getAreaCode());
        // Same endpoint and request code as getPaperInfo, with type set to 1. The activity
        // therefore cannot tell the two replies apart by their identify value.
        params.put("type", "1");
        send("http://api.talkapp.example/v4_1/competitioninformation/competitionlist", COMPETITION_LIST, params, new DorbeVoDoctorPaperInfoBean());
    }

    /**
     * 限时竞赛试卷详情
     */
    public void getPaperInfoMessae(String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("cid", cid);
        // Parses the stage list for one competition, keyed by cid, into a StateListBean under
        // COMPETITION_LIST_MESSAGE.
        send("http://api.talkapp.example/v4_1/competitioninformation/stagelist", COMPETITION_LIST_MESSAGE, params, new StateListBean());
    }

    /**
     * 获取用户上次填报的资料
     */
    public void getUserinfo(String cp_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("cp_id", cp_id);
        send("http://api.talkapp.example/v4_1/competitioninformation/userinfo", USERINFO, params, new CompetitionUserinfoBean());
    }

    /**
     * 上传用户信息和人脸
     */
    public void submitFace(String code, String phone, String password, String cp_id, String file,String file2) {
        // These fields are never sent as they are; only their packed form goes out, under data.
        Map params = new HashMap<>();
        params.put("captcha", code);
        params.put("phone", phone);
        params.put("password", password);
        params.put("cp_id", cp_id);
        Map<String, String> params1 = new HashMap<>();
        params1.put("data", NetworkUtil.mapToDESStr(params));
        // new File only wraps each path, so a missing file is not noticed here; the two files are
        // passed in the order given.
        UploadUtil.getInstance().uploadCompetitionFace("http://api.talkapp.example/v4_1/match/set_auth", params1, new File(file), new File(file2));
    }

    /**
     * 上传试卷
     */
    public void uploadPicture(String cp_id, String file) {
        Map params = new HashMap<>();
        // The uploader's id is sent as user_id here, not as uid like in the fetch methods.
        params.put("user_id", UserUtil.getUid());
        params.put("cp_id", cp_id);
        Map<String, String> params1 = new HashMap<>();
        params1.put("data", NetworkUtil.mapToDESStr(params));
        UploadUtil.getInstance().uploadCompetitionPicture("http://api.talkapp.example/v4_1/match/upload_face", params1, new File(file));
    }



}
