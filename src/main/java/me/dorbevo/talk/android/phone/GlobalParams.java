package me.dorbevo.talk.android.phone;

import java.util.Date;

import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.LivePayBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.VersionBean;

/**
 * 全局状态
 */
public class GlobalParams {
    /**
     * 当前登录用户，未登录为 null
     */
    public static LoginBean.DataEntity userInfo;
    /**
     * 服务器上更新的版本，没有更新为 null
     */
    public static VersionBean.DataEntity versionInfo;
    public static int isVip;
    public static LiveLoginBean.ListEntity.vipDateEntity vipDate;

    /**
     * 当前练习的书
     */
    public static String book_id;
    /**
     * 1 作业模式，2 自主练习模式
     */
    public static int isWorkType;
    /**
     * 支付来源（购买教辅、直播课、VIP 等），支付结果页按它返回
     */
    public static int payType;
    /**
     * 教辅是否需要购买：1 需要，2 已购买或免费
     */
    public static int have_to_pay;
    /**
     * 支付结果页显示的教辅名称或服务器提示
     */
    public static String information;
    /**
     * 扫码激活时为 1 则不比对书号
     */
    public static int isConformTo;
    /**
     * 伴读支付成功后为 true，回到页面时刷新会员状态
     */
    public static boolean is_bd_pay;
    /**
     * 每日一练双倍积分
     */
    public static boolean is_double_score;
    /**
     * 签到后为 true，放映厅据此提示
     */
    public static boolean isSign;
    /**
     * 练习进度或本地题库有变化时为 true，练习页回来时刷新
     */
    public static boolean exerciseProgressChange;
    public static boolean exerciseDatabaseChange;
    /**
     * 购买直播课成功后的分享内容，课程页取走后置空
     */
    public static LivePayBean.DataBean.Share share;
    /**
     * 分享来源：1 为录音作品分享
     */
    public static int SHARE_TYPE;
    /**
     * 班级接口的学段与学期参数
     */
    public static String sue;
    public static String sup;
    /**
     * 需要重新获取今日评分次数
     */
    public static boolean needGetVipRestrictFlag = true;
    /**
     * 非会员今日剩余的评分次数及其日期
     */
    private static int todayRestTimes;
    private static String todayRestDay;

    /**
     * 会员有效：服务器标记为会员且截止时间未过
     */
    public static boolean isVipV2() {
        if (isVip == 0 || vipDate == null) {
            return false;
        }
        Date end = vipDate.getEnd_time();
        return end == null || end.after(new Date());
    }

    /**
     * 不是有效会员：评分次数受限
     */
    public static boolean isInvalidVipV2() {
        return !isVipV2();
    }

    /**
     * 服务器给出的今日评分次数
     */
    public static void setTodayRestTimes(int times) {
        todayRestTimes = times;
        todayRestDay = today();
        needGetVipRestrictFlag = false;
    }

    /**
     * 今日剩余评分次数，过了当天为 0，需重新获取
     */
    public static int getTodayRestTimes() {
        if (!today().equals(todayRestDay)) {
            needGetVipRestrictFlag = true;
            return 0;
        }
        return todayRestTimes;
    }

    public static void reduceTodayResetTime() {
        if (getTodayRestTimes() > 0) {
            todayRestTimes--;
        }
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
