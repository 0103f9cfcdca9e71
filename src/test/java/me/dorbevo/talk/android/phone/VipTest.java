package me.dorbevo.talk.android.phone;

import static me.dorbevo.talk.android.phone.AidsTest.click;
import static me.dorbevo.talk.android.phone.AidsTest.logIn;
import static me.dorbevo.talk.android.phone.AidsTest.open;
import static me.dorbevo.talk.android.phone.AidsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.BRIMELOR.net.NetworkUtil;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.dorbevo.talk.android.phone.activity.AllBDPayActivity;
import me.dorbevo.talk.android.phone.activity.GoldChangeActivity;
import me.dorbevo.talk.android.phone.activity.GoldRechargeActivity;
import me.dorbevo.talk.android.phone.activity.MyGoldCoinActivity;
import me.dorbevo.talk.android.phone.activity.OpenBDServiceActivity;
import me.dorbevo.talk.android.phone.activity.OpenServiceActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeworkCheckinActivity;
import me.dorbevo.talk.android.phone.activity.VipIndexActivity;
import me.dorbevo.talk.android.phone.activity.vip.VipCenterActivity;
import me.dorbevo.talk.android.phone.activity.vip.VipV2PayActivity;
import me.dorbevo.talk.android.phone.wxapi.WXPayEntryActivity;
import me.dorbevo.talk.newandroid.phone.R;

/** VIP, course payment, coins and keys, check-in, and the payment result. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** The number in a text such as "我的金币:120". */
    private static int number(Activity activity, int id) {
        return Integer.parseInt(text(activity, id).replaceAll("[^0-9]", ""));
    }

    /** Pays with WeChat and follows its answer to the result screen, which closes at once. */
    private static void payWithWeChat(Activity pay, int payButton) {
        click(pay, payButton);
        AppHost.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = AppHost.next(pay);
        assertTrue(result instanceof WXPayEntryActivity && result.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    private static VipCenterActivity vipCenter() {
        VipCenterActivity center = open(VipCenterActivity.class, new Intent());
        AppHost.waitFor(() -> text(center, R.id.text_choose_price1).length() > 0);
        return center;
    }

    @Test
    public void vipPagesShowTheServersPlansAndStudentAsNotVip() throws IOException {
        logIn("student1", "study123");
        assertEquals("VipCenterActivity: \"VIP会员\" (image) \"李小明\" \"开通伴读VIP，享受更多尊贵特权\" \"￥30元\" \"1个月\" \"￥80元\""
                + " \"3个月\" \"￥268元\" \"12个月\" \"我已阅读并同意\" \"《会员服务协议》\" \"支付9.9元，体验7天\"", AppHost.describe(vipCenter()));
        VipIndexActivity index = open(VipIndexActivity.class, new Intent());
        AppHost.waitFor(() -> text(index, R.id.vip_type).length() > 0);
        assertEquals("体验卡（已过期） 2024.03.01 2024.03.08", text(index, R.id.vip_type) + " "
                + text(index, R.id.open_start_time) + " " + text(index, R.id.open_end_time));
        click(index, R.id.enter_btn);
        OpenBDServiceActivity open = AppHost.next(index);
        AppHost.waitFor(() -> text(open, R.id.tv_bd_surplus_coin).length() > 0);
        assertTrue(AppHost.describe(open).startsWith("OpenBDServiceActivity: \"开通B.D.博士\" \"1个月600金币\" \"600金币\" \"3个月1500金币\""));

        // the paid trial is only for users who never paid for VIP: teacher1 did, and it has ended
        logIn("teacher1", "teach123");
        VipCenterActivity center = vipCenter();
        assertEquals(View.GONE, center.findViewById(R.id.layout_experience).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.image_overdue).getVisibility());
        click(center, R.id.text_agreement);
        Activity agreement = AppHost.next(center);
        String page = page((WebView) agreement.findViewById(R.id.wv_zb_skip));
        assertTrue(page, page.contains("<h3>会员服务协议（v2019）</h3><p>一、B.D.博士会员按开通的时长享受会员服务。</p>"));
    }

    /**
     * What a web view shows: a web view under Robolectric loads nothing, so the host fetches the
     * page that it was given from the stand-in server, where the app's setting sends its requests.
     */
    private static String page(WebView web) throws IOException {
        try (InputStream in = new URL(NetworkUtil.redirect(shadowOf(web).getLastLoadedUrl())).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aMembersQqButtonJoinsTheGroupOfItsVipClass() throws Exception {
        logIn("teacher1", "teach123");
        // a payment that no stand-in takes, made by the test: teacher1's VIP runs again
        for (Object record : MockTest.store().getJSONObject("vip").getJSONArray("records")) {
            if ("2001".equals(((JSONObject) record).getString("uid"))) {
                ((JSONObject) record).put("end_time", "2099-12-31 00:00:00");
            }
        }
        VipIndexActivity index = open(VipIndexActivity.class, new Intent());
        AppHost.waitFor(() -> index.findViewById(R.id.vip_qq_ll).getVisibility() == View.VISIBLE);
        click(index, R.id.vip_qq_ll);
        AppHost.waitFor(() -> shadowOf(index).peekNextStartedActivity() != null);
        assertTrue(shadowOf(index).getNextStartedActivity().getDataString().endsWith("%26k%3Dkq2GradeTwoVip"));
    }

    @Test
    public void payingForVipEndsUnpaidOnThePayScreen() {
        Activity home = LiveListsTest.home("student1", "study123");
        VipCenterActivity center = vipCenter();
        click(center, R.id.btn_buy);
        assertFalse(center.findViewById(R.id.btn_buy).isEnabled());
        click(center, R.id.layout_check_read);
        click(center, R.id.layout_vip_choose2);
        click(center, R.id.btn_buy);
        VipV2PayActivity pay = AppHost.next(center);
        assertEquals("80元", text(pay, R.id.text_price));
        click(pay, R.id.button_buy);
        AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.layout_wx);
        payWithWeChat(pay, R.id.button_buy);
        assertFalse(pay.isFinishing());

        // the plan screen that server data opens; in this run of the app the coin VIP screen is not open
        OpenBDServiceActivity.handler = null;
        OpenServiceActivity service = LiveListsTest.banner(home, OpenServiceActivity.class);
        AppHost.waitFor(() -> text(service, R.id.pay_num_tx).length() > 0);
        click(service, R.id.rl_pay_wx);
        payWithWeChat(service, R.id.service_pay_ll);
    }

    @Test
    public void payingForACourseEndsUnpaidAndAnOwnedCourseIsRefused() {
        logIn("student1", "study123");
        AllBDPayActivity pay = open(AllBDPayActivity.class, new Intent().putExtra("lives", "502").putExtra("acSourceName", 2002));
        AppHost.waitFor(() -> text(pay, R.id.tv_rmb_number).length() > 0);
        assertEquals("直播课支付 129元 1290金币 余额不足，无法支付", text(pay, R.id.title_tv) + " " + text(pay, R.id.tv_rmb_number)
                + " " + text(pay, R.id.tv_gold_number) + " " + text(pay, R.id.btn_tv_text));
        click(pay, R.id.rl_rmb_pay);
        click(pay, R.id.rl_pay_wx);
        payWithWeChat(pay, R.id.li_confirm_pay);

        logIn("teacher1", "teach123");
        open(AllBDPayActivity.class, new Intent().putExtra("lives", "501").putExtra("acSourceName", 2002));
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("您已购买"));
        assertEquals("您已购买《自然拼读入门》", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row of a list that finds the row under the touch (the coin packages). */
    private static void tapRow(ViewGroup list, int row) {
        View child = list.getChildAt(row);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, child.getX() + 10, child.getY() + 10, 0));
        }
        AppHost.idle();
    }

    @Test
    public void buyingCoinsEndsUnpaid() {
        logIn("student1", "study123");
        GoldRechargeActivity recharge = open(GoldRechargeActivity.class, new Intent().putExtra("my", true));
        AppHost.waitFor(() -> text(recharge, R.id.tv_pay_money).length() > 0);
        assertEquals("6元", text(recharge, R.id.tv_pay_money));
        int coins = number(recharge, R.id.tv_money_num);
        // the packages that the screen loads again as it shows have come; the second is picked
        AppHost.settle();
        ViewGroup packages = recharge.findViewById(R.id.rv_recharge_option);
        tapRow(packages, 1);
        assertEquals("30元", text(recharge, R.id.tv_pay_money));
        String[] prices = {"6元", "30元"};
        click(recharge, R.id.li_buy_coin);
        AppHost.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // the user is back from the payment app, and the screen loads its packages again: the
        // price shown is the one of the package that is checked
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(recharge);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(recharge);
        AppHost.settle();
        int checked = -1;
        for (int row = 0; row < packages.getChildCount(); row++) {
            if (((RadioButton) packages.getChildAt(row).findViewById(R.id.rbtn_gold)).isChecked()) {
                checked = row;
            }
        }
        assertEquals(prices[checked], text(recharge, R.id.tv_pay_money));
        GoldRechargeActivity again = open(GoldRechargeActivity.class, new Intent().putExtra("my", true));
        AppHost.waitFor(() -> text(again, R.id.tv_money_num).length() > 0);
        assertEquals(coins, number(again, R.id.tv_money_num));
    }

    @Test
    public void spendingCoinsOnKeysLowersTheBalanceAndStopsAtIt() {
        logIn("teacher1", "teach123");
        GoldChangeActivity change = open(GoldChangeActivity.class, new Intent());
        AppHost.waitFor(() -> text(change, R.id.tv_gold_change_number).length() > 0);
        assertEquals("40 确认支付", text(change, R.id.tv_gold_change_number) + " " + text(change, R.id.ll_gold_change_pay));
        click(change, R.id.ll_gold_change_pay);
        AppHost.waitFor(change::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

        GoldChangeActivity again = open(GoldChangeActivity.class, new Intent());
        AppHost.waitFor(() -> text(again, R.id.tv_gold_change_number).length() > 0);
        assertEquals("10 余额不足，无法支付", text(again, R.id.tv_gold_change_number) + " " + text(again, R.id.ll_gold_change_pay));
        click(again, R.id.ll_gold_change_pay);
        assertFalse(again.isFinishing());
    }

    @Test
    public void checkingInTwiceOnOneDayEarnsOnce() {
        StudentHomeworkCheckinActivity checkin = LiveListsTest.banner(LiveListsTest.home("student1", "study123"),
                StudentHomeworkCheckinActivity.class);
        AppHost.waitFor(() -> text(checkin, R.id.tv_checkin_my_coin).length() > 0);
        int coins = number(checkin, R.id.tv_checkin_my_coin);
        click(checkin, R.id.tv_checkin);
        AppHost.waitFor(() -> text(checkin, R.id.tv_checkin).startsWith("连续"));
        assertEquals("连续\n签到1天 我的金币:" + (coins + 1), text(checkin, R.id.tv_checkin) + " " + text(checkin, R.id.tv_checkin_my_coin));
        click(checkin, R.id.tv_checkin);
        AppHost.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我的金币:" + (coins + 1), text(checkin, R.id.tv_checkin_my_coin));

        click(checkin, R.id.ll_ad_img_container);
        assertEquals("我的金币", text(AppHost.<MyGoldCoinActivity>next(checkin), R.id.title_tv));
    }

    /** Turns the wheel and waits for the prize to show, a second after the wheel stops. */
    private static PopupWindow draw(StudentHomeworkCheckinActivity checkin) {
        String coins = text(checkin, R.id.tv_checkin_my_coin);
        click(checkin, R.id.iv_lucky_draw_btn);
        AppHost.waitFor(() -> !coins.equals(text(checkin, R.id.tv_checkin_my_coin)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        PopupWindow prize = shadowOf(checkin.getApplication()).getLatestPopupWindow();
        assertTrue(prize.isShowing());
        return prize;
    }

    @Test
    public void luckyDrawUsesTheFreeDrawFirstThenCoins() {
        StudentHomeworkCheckinActivity checkin = LiveListsTest.banner(LiveListsTest.home("student1", "study123"),
                StudentHomeworkCheckinActivity.class);
        AppHost.waitFor(() -> text(checkin, R.id.tv_checkin_my_coin).length() > 0);
        int coins = number(checkin, R.id.tv_checkin_my_coin);
        assertEquals("1", text(checkin, R.id.tv_lucky_draw_left));
        PopupWindow prize = draw(checkin);
        assertEquals("10金币 0 我的金币:" + (coins + 10), ((TextView) prize.getContentView().findViewById(R.id.tv_pop_content)).getText()
                + " " + text(checkin, R.id.tv_lucky_draw_left) + " " + text(checkin, R.id.tv_checkin_my_coin));
        prize.getContentView().findViewById(R.id.iv_pop_check).performClick();
        // no free draw left: this one costs 20 coins, and wins nothing
        prize = draw(checkin);
        assertEquals("谢谢参与 我的金币:" + (coins - 10), ((TextView) prize.getContentView().findViewById(R.id.tv_pop_content)).getText()
                + " " + text(checkin, R.id.tv_checkin_my_coin));
    }
}
