/*
 * Static helpers that keep app state in Android SharedPreferences, spread over many named files.
 * The "config" file holds the login JSON, the uid, the VIP and live-login JSON and the first-run
 * flags; most other files each hold one feature's values, such as area code, voice playback, VIP
 * flags, request times or book ids. Every write ends in Editor.commit(), which writes
 * synchronously and, where it is returned, reports success. Bean methods convert through
 * JSONUtils, and some readers also copy what they parse into GlobalParams. Only the first three
 * methods take a Context; the rest call UIUtils.getContext(), so that context must exist before
 * they run.
 */
package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.BRIMELOR.utils.JSONUtils;
import com.BRIMELOR.utils.UIUtils;

import java.io.File;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.RecordFristBean;

/**
 * Has no instance state; every member is static and each call looks up its preferences file by
 * name.
 */
public class PreferencesUtils {
    /**
     * Name of the main preferences file; it is public and not final, so reassigning it would send
     * every method that uses it to a different file.
     */
    public static String PREFERENCE_NAME = "config";
    /**
     * Used in two roles: as the key of the login JSON inside the main file, and as the name of a
     * separate file read by saveKeyNum and getKeyNum.
     */
    public static String USER_INFO = "userinfo";

    /**
     * Never assigned, so it keeps Java's default 0, the same value as Context.MODE_PRIVATE; the
     * methods that use UIUtils.getContext() open their files with it.
     */
    private static int MODE_PRIVATE;

    /**
     * Writes through the caller's Context rather than UIUtils and returns commit()'s result, false
     * if the write to disk failed.
     */
    public static boolean putLong(Context mContext, String key, long value) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putLong(key, value);
        return et.commit();
    }

    public static long getLong(Context mContext, String key) {
        // Uses -1 as the missing-key default, so a stored -1 and an absent key read the same.
        return getLong(mContext, key, -1);
    }

    /**
     * 使用默认值
     *
     * @param mContext
     * @param key
     * @param defValue
     * @return
     */
    public static long getLong(Context mContext, String key, long defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }


    /**
     * Removes one key from the main file and reports the commit result.
     */
    public static boolean removeSharedPreferenceByKey(Context mContext,
                                                      String key) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.remove(key);
        return et.commit();
    }

    /**
     * Returns the login entity, rebuilding the preference from a file when the JSON is missing;
     * the result is never null, an empty entity takes its place.
     */
    public static LoginBean.DataEntity getUserInfo() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        String json = sp.getString(USER_INFO, "");
        LoginBean.DataEntity userInfo = null;

        // A stored empty string, as written by clean(), counts as missing, so a logged-out state
        // also takes the file fallback.
        if (!TextUtils.isEmpty(json)) {
            userInfo = JSONUtils.readValue(json, LoginBean.DataEntity.class);
            GlobalParams.userInfo = userInfo;
        } else {
            // Fallback source is "user.data" in a "user" subfolder of the directory that
            // getDir("user") returns.
            String parent = UIUtils.getContext().getDir("user", Context.MODE_PRIVATE).getAbsolutePath();
            userInfo = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(parent + "/" + "user", "user.data"));
            // GlobalParams.userInfo receives the raw result, which may be null even though the
            // caller then gets an empty entity.
            GlobalParams.userInfo = userInfo;
            // Writes the file's data back so later calls take the JSON branch; saveUserInfo writes
            // nothing when the serialized JSON is empty.
            saveUserInfo(userInfo);
        }
        return userInfo == null ? new LoginBean.DataEntity() : userInfo;
    }

    /**
     * 清空sp内容
     */
    public static void clean() {
        // Blanks the login JSON and uid with empty strings, which getUserInfo and getUid treat as
        // absent, then wipes the whole "areacode" file; every other file is left as it is.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(USER_INFO, "");
        et.putString("uid", "");
        et.commit();
        SharedPreferences pt = UIUtils.getContext().getSharedPreferences("areacode", MODE_PRIVATE);
        SharedPreferences.Editor areaet = pt.edit();
        areaet.clear();
        areaet.commit();
    }

    /**
     * 保存每日一练是否点击过
     *
     * @param daily_id
     */
    public static void saveDayExercise(String daily_id) {
        // Keeps only the latest id; each call overwrites "daily_id".
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "daylian", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("daily_id", daily_id);
        et.commit();
    }

    /**
     * 获取每日一练是否点击过
     *
     * @return
     */
    public static String getDayExercise() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "daylian", MODE_PRIVATE);
        // The default is the string "false", not a boolean, so callers compare against that text
        // when nothing was saved.
        return sp.getString("daily_id", "false");
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     * @return
     */
    public static boolean saveUserInfo(LoginBean.DataEntity userInfo) {
        // Serializes before opening the editor; an empty result returns false and leaves the
        // stored JSON unchanged.
        String json = JSONUtils.getJson(userInfo);
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        if (!TextUtils.isEmpty(json)) {
            et.putString(USER_INFO, json);
            return et.commit();
        }
        return false;
    }

    public static void setUid(String uid) {
        // An empty or null uid is ignored, so this cannot blank the stored uid; clean() does that.
        if (!TextUtils.isEmpty(uid)) {
            SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                    PREFERENCE_NAME, MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putString("uid", uid);
            et.commit();
        }
    }

    public static void setliveUid(String liveuid, String tureclass) {
        // Both values go in the "preferences" file, which also holds setIsOne's int flags; nothing
        // is written when liveuid is empty, even if tureclass is set.
        if (!TextUtils.isEmpty(liveuid)) {
            SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                    "preferences", MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putString("liveuid", liveuid);
            et.putString("tureclass", tureclass);
            et.commit();
        }
    }

    public static void cleanliveUid() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "preferences", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // clear() empties the whole "preferences" file, so the setIsOne flags go together with the
        // live uid and class.
        et.clear();
        et.commit();
    }

    /**
     * Resolves the uid in order: the uid inside the login JSON, then the plain "uid" key, then
     * UserUtil.getUid().
     */
    public static String getUid() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        String json = sp.getString(USER_INFO, "");
        // The plain "uid" key is read only when there is no login JSON. If the JSON exists but
        // parses to null or has an empty uid, control goes straight to UserUtil.getUid(). Example:
        // JSON with uid "" and "uid"="42" stored gives UserUtil.getUid(), not "42".
        if (!TextUtils.isEmpty(json)) {

            LoginBean.DataEntity userInfo = JSONUtils.readValue(json,
                    LoginBean.DataEntity.class);
            // Parsing here also refreshes GlobalParams.userInfo, possibly with null.
            GlobalParams.userInfo = userInfo;
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUid())) {
                return userInfo.getUid();
            }
        } else {
            String uid = sp.getString("uid", "");
            if (!TextUtils.isEmpty(uid)) {
                return uid;
            }
        }

        return UserUtil.getUid();
    }

    /**
     * 记录是否为第一次登录
     *
     * @return
     */
    public static boolean isFirstLogin() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);


        // Defaults to false, so a fresh install reads false until setFirstLogin(true) is called.
        boolean isFirst = sp.getBoolean("isFirstLogin", false);


        return isFirst;
    }

    /**
     * 设置是否第一次登录
     */
    public static void setFirstLogin(boolean isFirstLogin) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean("isFirstLogin", isFirstLogin);
        et.commit();

    }

    /**
     * 设置是否第一次展示背景
     */
    public static void setFirstBg(boolean isFirstLogin) {
        // Despite the parameter name, this writes the "firstBg" flag read by isFirstBg, not the
        // login flag.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean("firstBg", isFirstLogin);
        et.commit();

    }

    /**
     * 获取是否第一次展示背景
     *
     * @return
     */
    public static boolean isFirstBg() {

        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);


        boolean isFirst = sp.getBoolean("firstBg", false);


        return isFirst;
    }

    public static String getLiveUid() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "preferences", MODE_PRIVATE);
        // Empty when unset or after cleanliveUid().
        return sp.getString("liveuid", "");
    }

    public static String getTrueClass() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "preferences", MODE_PRIVATE);
        return sp.getString("tureclass", "");
    }

    /**
     * 获取是否有官网VIP
     *
     * @return
     */
    public static String getSchool() {
        // Reads "school" from its own "schooldata" file, empty when unset.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "schooldata", MODE_PRIVATE);
        return sp.getString("school", "");
    }

    /**
     * 保存是否有官网VIP
     *
     * @param school
     */
    public static void setSchool(String school) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "schooldata", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("school", school);
        et.commit();
    }

    /**
     * 保存是否是满十节课的用户
     *
     * @param isOne
     */
    public static void setIsOne(String key, int isOne) {
        // Any key is accepted, but this file also holds the strings "liveuid" and "tureclass";
        // storing an int under either name would make getLiveUid or getTrueClass throw
        // ClassCastException.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "preferences", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt(key, isOne);
        et.commit();
    }

    /**
     * 获取是否是满十节课的用户
     *
     * @return
     */
    public static int getIsOne(String key) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "preferences", MODE_PRIVATE);
        // 0 when the key is absent or after cleanliveUid().
        return sp.getInt(key, 0);
    }

    /**
     * 保存课后作业是否点进去过
     *
     * @param isOne
     */
    public static void setAnserIsOne(String key, int isOne) {
        // Per-key int flags in their own "anser" file, read back with default 0; no method in this
        // class clears them.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "anser", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt(key, isOne);
        et.commit();
    }

    /**
     * 获取课后作业是否点进去过
     *
     * @return
     */
    public static int getAnserIsOne(String key) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "anser", MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * The url string itself is the key, one entry per url; cleanVoice() removes them all.
     */
    public static void setVoiceDuration(String url, int time) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "voice_duration", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt(url, time);
        et.commit();
    }

    public static int getVoiceDuration(String url) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "voice_duration", MODE_PRIVATE);
        // 0 for a url never stored.
        return sp.getInt(url, 0);
    }

    /**
     * Same per-url scheme as the duration, in a separate file so both can use the same url keys.
     */
    public static void setVoicePosition(String url, int time) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "voice_position", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt(url, time);
        et.commit();
    }

    public static int getVoicePosition(String url) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "voice_position", MODE_PRIVATE);
        return sp.getInt(url, 0);
    }

    /**
     * Empties both voice files completely, not a single url.
     */
    public static void cleanVoice() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "voice_position", MODE_PRIVATE);
        SharedPreferences.Editor areaed = sp.edit();
        areaed.clear();
        areaed.commit();

        SharedPreferences pt = UIUtils.getContext().getSharedPreferences("voice_duration", MODE_PRIVATE);
        SharedPreferences.Editor areaet = pt.edit();
        areaet.clear();
        areaet.commit();
    }

    /**
     * 获取是否是vip
     *
     * @return
     */
    public static int getVip() {
        // Int flag, 0 when unset; the "vipdata" file also holds the VIP class id and the entry-way
        // string.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "vipdata", MODE_PRIVATE);
        return sp.getInt("isVip", 0);
    }

    /**
     * 保存是否是vip
     *
     * @param vip
     */
    public static void setVip(int vip) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "vipdata", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt("isVip", vip);
        et.commit();
    }

    /**
     * 获取vip信息
     *
     * @return
     */
    public static LiveLoginBean.ListEntity.vipDateEntity getVipInfo() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        // GlobalParams.vipDate is updated only when JSON exists, so a missing value leaves any
        // earlier global as it was; the caller gets an empty entity rather than null.
        String json = sp.getString("vipDate", "");
        LiveLoginBean.ListEntity.vipDateEntity vip = null;

        if (!TextUtils.isEmpty(json)) {
            vip = JSONUtils.readValue(json,
                    LiveLoginBean.ListEntity.vipDateEntity.class);
            GlobalParams.vipDate = vip;
        }
        return vip == null ? new LiveLoginBean.ListEntity.vipDateEntity() : vip;
    }

    /**
     * 保存vip信息
     *
     * @param userInfo
     * @return
     */
    public static boolean saveVipInfo(LiveLoginBean.ListEntity.vipDateEntity userInfo) {
        // Same pattern as saveUserInfo under the "vipDate" key; an empty serialization returns
        // false and writes nothing.
        String json = JSONUtils.getJson(userInfo);
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        if (!TextUtils.isEmpty(json)) {
            et.putString("vipDate", json);
            return et.commit();
        }
        return false;
    }

    public static String getVipClass() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "vipdata", MODE_PRIVATE);
        return sp.getString("vipClassId", "");
    }

    public static void setVipClass(String vipClass) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "vipdata", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("vipClassId", vipClass);
        et.commit();
    }

    /**
     * 记录是点击TrueClass还是点击的BaiDu进入的视频
     */
    public static void setVipWays(String ways) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "vipdata", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // Stores the way marker as given, with no check of its value.
        et.putString("vip_ways", ways);
        et.commit();
    }

    public static String getVipWays() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "vipdata", MODE_PRIVATE);
        return sp.getString("vip_ways", "");
    }

    public static String getAreaCode() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "areacode", MODE_PRIVATE);
        // Returns the stored code or "" if none; clean() erases this file.
        String areacode = sp.getString("areacode", "");
        if (!TextUtils.isEmpty(areacode)) {
            return areacode;
        }
        return "";
    }

    public static boolean setAreaCode(String code) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "areacode", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // An empty code returns false and leaves any existing code in place.
        if (!TextUtils.isEmpty(code)) {
            et.putString("areacode", code);
            return et.commit();
        }
        return false;
    }

    /**
     * 保存听录音练习首次界面数据
     *
     * @param rf
     * @return
     */
    public static boolean setRecordFristInfo(RecordFristBean rf) {
        // Stored in its own "recordfrist" file under a key of the same name; empty JSON is not
        // written.
        String json = JSONUtils.getJson(rf);
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "recordfrist", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        if (!TextUtils.isEmpty(json)) {
            et.putString("recordfrist", json);
            return et.commit();
        }
        return false;
    }

    /**
     * 获取听录音练习首次界面数据
     *
     * @return
     */
    public static RecordFristBean getRecordFristInfo() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "recordfrist", MODE_PRIVATE);
        String json = sp.getString("recordfrist", "");
        RecordFristBean rf = null;

        if (!TextUtils.isEmpty(json)) {
            rf = JSONUtils.readValue(json, RecordFristBean.class);
        }
        // Missing or unparsable data yields a new empty bean, never null.
        return rf == null ? new RecordFristBean() : rf;
    }

    /**
     * 保存课后作业首次界面数据
     *
     * @param et
     * @return
     */
    public static boolean saveExerciseInfo(DetailNew et) {
        // The parameter et is the bean, so the editor is named eti; the JSON goes under key
        // "detail" in the "detail" file.
        String json = JSONUtils.getJson(et);
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "detail", MODE_PRIVATE);
        SharedPreferences.Editor eti = sp.edit();
        if (!TextUtils.isEmpty(json)) {
            eti.putString("detail", json);
            return eti.commit();
        }
        return false;
    }

    /**
     * 获取课后作业首次界面数据
     *
     * @return
     */
    public static DetailNew getExerciseInfo() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "detail", MODE_PRIVATE);
        String json = sp.getString("detail", "");
        DetailNew et = null;

        if (!TextUtils.isEmpty(json)) {
            et = JSONUtils.readValue(json, DetailNew.class);
        }
        // Unlike the other bean getters, this returns null when nothing is saved or parsing yields
        // null, so callers must check.
        return et;
    }

    /**
     * 获取0D请求限流时间
     *
     * @param key
     * @return
     */
    public static Long getZroRequstTime(String key) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "requsttime", MODE_PRIVATE);
        // Returns a boxed Long, -1 for an absent key.
        return sp.getLong(key, -1);
    }

    /**
     * 保存0D请求限流时间
     *
     * @param time
     * @return
     */
    public static boolean setZroRequstTime(String key, Long time) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "requsttime", MODE_PRIVATE);
        SharedPreferences.Editor eti = sp.edit();
        // An empty key returns false without writing; time is unboxed for putLong, so a null time
        // throws NullPointerException.
        if (!TextUtils.isEmpty(key)) {
            eti.putLong(key, time);
            return eti.commit();
        }
        return false;
    }

    public static String getBookId(String value) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences("bookid", MODE_PRIVATE);
        // The parameter is the lookup key; an absent key gives the string "0".
        return sp.getString(value, "0");
    }

    public static boolean setBookId(String key, String value) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "bookid", MODE_PRIVATE);
        SharedPreferences.Editor eti = sp.edit();
        // An empty key returns false; otherwise the value is written as given.
        if (!TextUtils.isEmpty(key)) {
            eti.putString(key, value);
            return eti.commit();
        }
        return false;
    }

    /**
     * 获取冲突请求限流时间
     *
     * @param key
     * @return
     */
    public static Long getOneRequstTime(String key) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "onerequsttime", MODE_PRIVATE);
        // Same contract as getZroRequstTime but in the separate "onerequsttime" file, so its keys
        // do not mix with that one's.
        return sp.getLong(key, -1);
    }

    /**
     * 保存冲突请求限流时间
     *
     * @param time
     * @return
     */
    public static boolean setOneRequstTime(String key, Long time) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "onerequsttime", MODE_PRIVATE);
        SharedPreferences.Editor eti = sp.edit();
        if (!TextUtils.isEmpty(key)) {
            // As in setZroRequstTime, a null time throws when unboxed.
            eti.putLong(key, time);
            return eti.commit();
        }
        return false;
    }

    /**
     * 保存页面引导界面状态
     *
     * @param isguiding
     */
    public static void setGuiding(boolean isguiding) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "guidingdata", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean("isguiding", isguiding);
        et.commit();
    }

    /**
     * 获取页面引导界面状态
     *
     * @return
     */
    public static boolean getGuiding() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "guidingdata", MODE_PRIVATE);
        // false until setGuiding(true) has run.
        return sp.getBoolean("isguiding", false);
    }

    /**
     * 是否是第一次打开BaiDu窗口
     *
     * @param isvis
     */
    public static void setOpenFirstBD(boolean isvis, String loginWay) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "isfirst", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // Only the exact string "1" selects "isfirst"; any other value writes "isfirst1", and a
        // null loginWay throws NullPointerException.
        if (loginWay.equals("1")) { //1是点击的BaiDu
            et.putBoolean("isfirst", isvis);
        } else { //不是BaiDu无vip
            et.putBoolean("isfirst1", isvis);
        }
        et.commit();
    }

    /**
     * 获取直播登录信息
     *
     * @return
     */
    public static LiveLoginBean getLiveUserInfo() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        // Live-login JSON under "livellogin" in the main file; an empty bean comes back when it is
        // absent.
        String json = sp.getString("livellogin", "");
        LiveLoginBean userInfo = null;

        if (!TextUtils.isEmpty(json)) {
            userInfo = JSONUtils.readValue(json,
                    LiveLoginBean.class);
        }
        return userInfo == null ? new LiveLoginBean() : userInfo;
    }

    /**
     * 保存直播登录信息
     *
     * @param userInfo
     * @return
     */
    public static boolean saveLiveUserInfo(LiveLoginBean userInfo) {
        String json = JSONUtils.getJson(userInfo);
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                PREFERENCE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // An empty serialization returns false and keeps the old JSON.
        if (!TextUtils.isEmpty(json)) {
            et.putString("livellogin", json);
            return et.commit();
        }
        return false;
    }

    public static void saveWatchRecord(String msg, String sid, int playTime, String uid, String videoId) {
        // Keeps a single watch record: each call overwrites all five keys, and playTime is stored
        // as decimal text, e.g. 125 becomes "125".
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences("record", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        Log.i("msg==>>", msg);
        et.putString("watchrecord", msg);
        et.putString("series_id", sid);
        et.putString("videoId", videoId);
        et.putString("uid", uid);
        et.putString("initialTime", playTime + "");
        et.commit();
    }

    public static String getRecordMsg(String key) {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences("record", MODE_PRIVATE);

        // Maps the four named keys to their entries; any other key falls through to "videoId",
        // e.g. getRecordMsg("other") returns the video id. A null key throws NullPointerException.
        if (key.equals("initialTime")) {
            return sp.getString("initialTime", "");
        } else if (key.equals("watchrecord")) {
            return sp.getString("watchrecord", "");
        } else if (key.equals("series_id")) {
            return sp.getString("series_id", "");
        } else if (key.equals("uid")) {
            return sp.getString("uid", "");
        } else {
            return sp.getString("videoId", "");
        }
    }

    /**
     * 获取否是第一次点开BaiDu窗口
     *
     * @return
     */
    public static boolean getOpenFirstBD() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "isfirst", MODE_PRIVATE);
        // Reads the flag that setOpenFirstBD writes when loginWay is "1".
        return sp.getBoolean("isfirst", false);
    }

    /**
     * 获取否是第一次点开非BaiDu窗口
     *
     * @return
     */
    public static boolean getOpenFirstBD1() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(
                "isfirst", MODE_PRIVATE);
        // Reads the flag that setOpenFirstBD writes for any loginWay other than "1".
        return sp.getBoolean("isfirst1", false);
    }

    /**
     * 保存Liveid 传递直播间参数
     *
     * @param SID
     */
    public static void setLiveSID(String SID, String CID) {
        // Both ids share the "SID" file; each call replaces both.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences("SID", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("live_sid", SID);
        et.putString("live_cid", CID);
        et.commit();
    }

    /**
     * 获取Liveid 传递直播间参数
     *
     * @return
     */
    public static String getLiveSID() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences("SID", MODE_PRIVATE);
        return sp.getString("live_sid", "");
    }

    /**
     * 获取Liveid 传递直播间参数
     *
     * @return
     */
    public static String getLiveCID() {
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences("SID", MODE_PRIVATE);
        return sp.getString("live_cid", "");
    }

    public static void set430First() {
        // Only ever sets "frequency" to true; nothing in this class resets it.
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences("first", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean("frequency", true);
        et.commit();
    }

    public static boolean get430First() {
        // false until set430First() has run once.
        return UIUtils.getContext().getSharedPreferences("first", MODE_PRIVATE).
                getBoolean("frequency", false);
    }

    public static void saveKeyNum(int num){
        // Opens the file named by USER_INFO, separate from the main file, so clean() does not
        // reset this count.
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(USER_INFO, MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("key_num", num);
        edit.commit();
    }

    public static int getKeyNum(){
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(USER_INFO, MODE_PRIVATE);
        // 0 when never saved.
        return preferences.getInt("key_num", 0);
    }
}
