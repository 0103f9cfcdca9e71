package me.dorbevo.talk.android.phone;

import static me.dorbevo.talk.android.phone.AidsTest.click;
import static me.dorbevo.talk.android.phone.AidsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import me.dorbevo.talk.android.phone.activity.AllBDPayActivity;
import me.dorbevo.talk.android.phone.activity.BDGameActivity;
import me.dorbevo.talk.android.phone.activity.ColloquialHistoryActivity;
import me.dorbevo.talk.android.phone.activity.ContestWebview;
import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.EnrolPageActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.OralContestPayActivity;
import me.dorbevo.talk.android.phone.activity.RankDailyActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.view.MegagameView;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

/** The 伴读博士 tab, the contest stages and the enrolment. */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
    }

    /** Logs in as student1 and opens the 伴读博士 tab of the student home, once its contests are in. */
    static StudentHomeActivity doctorTab() {
        return doctorTab("study123");
    }

    static StudentHomeActivity doctorTab(String password) {
        HomeFragmentFactory.cleanFragment();
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("student1");
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        StudentHomeActivity home = AppHost.next(login);
        shown(home);
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(4).performClick();
        AppHost.idle();
        AppHost.waitFor(() -> home.findViewById(R.id.sv_bd_doctor).isShown() && contests(home).getChildCount() > 1);
        return home;
    }

    /** The window manager's part: tells the screen that its window is shown, as a device does. */
    static void shown(Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static MegagameView contests(Activity home) {
        return (MegagameView) ((ViewGroup) home.findViewById(R.id.ll_no_vip)).getChildAt(0);
    }

    /** The dialog that asks for the face information, once it shows. */
    static android.app.Dialog faceDialog(android.support.v4.app.FragmentActivity activity) {
        AppHost.idle();
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog().isShowing()) {
                return ((android.support.v4.app.DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no face dialog");
    }

    static BDGameActivity stages(Activity from) {
        BDGameActivity game = AppHost.next(from);
        ListView list = game.findViewById(R.id.listview);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shown(game);
        return game;
    }

    @Test
    public void tabShowsTheContestsAndTheUsersGrade() {
        StudentHomeActivity home = doctorTab();
        String shows = AppHost.describe(home);
        assertTrue(shows, shows.matches(".*\"B\\.D\\.博士班\\((.+)\\)\".*\"当前年段:\\1\".*"));
        assertTrue(shows, shows.contains("\"春季口语挑战赛\" \"当前阶段：初赛\" \"时间：2024-03-01 00:00:00/2099-06-30 23:59:59\""));
        assertTrue(shows, shows.contains("\"英语口语大赛（小学组）\""));
        // the third contest waits behind the expander
        assertFalse(shows, shows.contains("初中组"));
        contests(home).findViewById(R.id.tv_more).performClick();
        assertTrue(AppHost.describe(home).contains("\"英语口语大赛（初中组）\" \"当前阶段：初赛\""));
        assertTrue(AppHost.describe(home).contains("\"收起 >\""));
    }

    @Test
    public void aContestListsItsStagesAndTheFinalIsUnlockedByCoinsNotByACancelledPayment() {
        StudentHomeActivity home = doctorTab();
        contests(home).getChildAt(0).performClick();
        BDGameActivity game = stages(home);
        String shows = AppHost.describe(game);
        assertTrue(shows, shows.contains("\"初赛\" \"朗读与情景对话\" \"考试时间：2024-03-01 00:00:00 - 2099-06-30 23:59:59\""));
        assertTrue(shows, shows.contains("\"86分\" \"再来一次，把分数刷到爆\""));
        assertTrue(shows, shows.contains("\"决赛\" \"主题演讲\""));
        assertTrue(shows, shows.contains("\"初赛晋级选手参加\" \"付费解锁\""));

        // the final: a cash payment is cancelled, the coins unlock it (the first stage's test is the next test's)
        ListView list = game.findViewById(R.id.listview);
        View finalStage = list.getChildAt(list.getHeaderViewsCount() + 1);
        assertEquals(View.GONE, finalStage.findViewById(R.id.btn_start_answer).getVisibility());
        finalStage.findViewById(R.id.btn_cans).performClick();
        AllBDPayActivity pay = AppHost.next(game);
        AppHost.waitFor(() -> text(pay, R.id.tv_rmb_number).length() > 0);
        assertEquals("10元 100金币 剩余金币:120个 确认支付", text(pay, R.id.tv_rmb_number) + " " + text(pay, R.id.tv_gold_number) + " "
                + text(pay, R.id.tv_gold_coins) + " " + text(pay, R.id.btn_tv_text));
        click(pay, R.id.rl_rmb_pay);
        click(pay, R.id.li_confirm_pay);
        AppHost.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        click(pay, R.id.rl_gold_pay);
        click(pay, R.id.li_confirm_pay);
        AppHost.waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        contests(home).getChildAt(0).performClick();
        assertFalse(AppHost.describe(stages(home)).contains("付费解锁"));
    }

    @Test
    public void aStagesTestIsTakenInsideTheStageAndItsNewScoreIsTheStagesScore() {
        VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
        StudentHomeActivity home = doctorTab();
        contests(home).getChildAt(0).performClick();
        BDGameActivity game = stages(home);
        ListView list = game.findViewById(R.id.listview);
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.btn_start_answer).performClick();
        ExamCatalogActivity catalog = AppHost.next(game);
        assertEquals("1/11/1", catalog.getIntent().getStringExtra("cid") + "/" + catalog.getIntent().getStringExtra("sid") + "/"
                + catalog.getIntent().getStringExtra("gid"));
        AppHost.waitFor(() -> text(catalog, R.id.commit_time).equals("100.0"));
        assertEquals("最新分数：86", text(catalog, R.id.tv_best_socre));

        // the preview shows the stage's own questions
        catalog.findViewById(R.id.tv_start_preview).performClick();
        DoExamActivity preview = AppHost.next(catalog);
        assertTrue(AppHost.describe(preview), AppHost.describe(preview).contains("Hello! I'm Tom."));
        preview.finish();

        // the test: one sentence read aloud, scored by the evaluation server, then handed in
        catalog.findViewById(R.id.tv_start_answer).performClick();
        DoExamActivity exam = AppHost.next(catalog);
        View reading = ((FragmentPagerAdapter) ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getAdapter()).getItem(0).getView();
        ((ListView) reading.findViewById(R.id.lv_do_exam)).getChildAt(1).findViewById(R.id.rlItem).performClick();
        ShadowAudioRecord.setSource(ExamsTest.voice(true));
        // the recorder starts 100 ms after the press and stops 1 s after the release, on the app's clock
        View button = reading.findViewById(R.id.llRecordBtn);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        long end = System.currentTimeMillis() + 2000;
        AppHost.waitFor(() -> System.currentTimeMillis() > end);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        AppHost.waitFor(() -> ExamsTest.answer(1010111) != null && ExamsTest.answer(1010111).getMyNumDouble() > 0);
        String score = String.valueOf(ExamsTest.answer(1010111).getMyNumDouble());
        exam.findViewById(R.id.tv_exam_submit).performClick();
        AppHost.waitFor(exam::isFinishing);
        AppHost.waitFor(() -> text(catalog, R.id.tv_best_socre).equals("最新分数：" + score));
        assertEquals(score, text(catalog, R.id.commit_score));
        catalog.findViewById(R.id.tv_upload).performClick();
        // once the clock has moved on, the host's scroll bars behind never end fading out and ask for
        // frames for good: the ranks are read without drawing them, which would wait for the frames to end
        RankDailyActivity rank = Robolectric.buildActivity(RankDailyActivity.class, shadowOf(catalog).getNextStartedActivity())
                .create().start().resume().get();
        AppHost.waitFor(() -> text(rank, R.id.tv_my_rankings).length() > 0);
        assertEquals("张小红 91分 李小明 最高得分" + score + "分", text(rank, R.id.tv_rank_one_name) + " " + text(rank, R.id.tv_first_score) + " "
                + text(rank, R.id.tv_user_name) + " " + text(rank, R.id.tv_my_rankings));

        // the stage list loads again as it comes back, its recycled rows showing the new score
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);
        AppHost.waitFor(() -> AppHost.describe(game).contains("\"" + score + "分\" \"再来一次，把分数刷到爆\""));
    }

    @Test
    public void pastContestsShowTheirResults() {
        ColloquialHistoryActivity history = LiveListsTest.banner(doctorTab(), ColloquialHistoryActivity.class);
        AppHost.waitFor(() -> AppHost.describe(history).contains("秋季单词接龙赛"));
        assertTrue(AppHost.describe(history).contains("\"寒假口语打卡赛\" \"当前阶段：打卡赛\""));
        shown(history);
        ViewGroup list = history.findViewById(R.id.my_history_list);
        View first = list.getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, first.getX() + 10, first.getY() + 10, 0));
        }
        BDGameActivity game = stages(history);
        assertTrue(AppHost.describe(game).contains("\"每日朗读\""));
        assertTrue(AppHost.describe(game).contains("\"查看结果\""));

        // the card of a stage whose result is out opens the stage's ranks
        ListView stages = game.findViewById(R.id.listview);
        stages.getChildAt(stages.getHeaderViewsCount()).findViewById(R.id.ll_item).performClick();
        ExamCatalogActivity ranks = AppHost.next(game);
        AppHost.waitFor(() -> text(ranks, R.id.tv_gx).length() > 0);
        assertEquals("打卡赛晋级 最好成绩92分，在2名选手中排第2名", text(ranks, R.id.tv_gx) + " " + text(ranks, R.id.tv_deail));
    }

    @Test
    public void anEnrolmentIsKeptAndTheTabShowsIt() {
        StudentHomeActivity home = doctorTab();
        EnrolPageActivity enrol = LiveListsTest.banner(home, EnrolPageActivity.class);
        fill(enrol, "13912345678");
        enrol.findViewById(R.id.btn_submit_data).performClick();
        AppHost.waitFor(() -> shadowOf(enrol).peekNextStartedActivity() != null);
        OralContestPayActivity pay = AppHost.next(enrol);
        assertTrue(AppHost.describe(pay).contains("\"20元\""));

        // the fee: the payment stand-in answers cancelled, so it ends unpaid
        pay.findViewById(R.id.btn_contest_pay).performClick();
        AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // the tab: the new contest is now one the user has enrolled in, so it asks for the face first
        home = doctorTab();
        contests(home).findViewById(R.id.tv_more).performClick();
        contests(home).getChildAt(2).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        faceDialog(home).findViewById(R.id.btn_popup_information).performClick();
        Intent face = shadowOf(home).getNextStartedActivity();
        assertEquals("3", face.getStringExtra("cp_id"));

        // enrolling twice is refused by the server
        EnrolPageActivity again = LiveListsTest.banner(home, EnrolPageActivity.class);
        fill(again, "13912345678");
        again.findViewById(R.id.btn_submit_data).performClick();
        AppHost.waitFor(() -> "您已报名该大赛".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFormIsCheckedBeforeItIsSent() {
        EnrolPageActivity enrol = LiveListsTest.banner(doctorTab(), EnrolPageActivity.class);
        enrol.findViewById(R.id.btn_submit_data).performClick();
        assertEquals("请您把信息补充完整之后再提交", ShadowToast.getTextOfLatestToast());
        fill(enrol, "1391234567");
        enrol.findViewById(R.id.btn_submit_data).performClick();
        AppHost.idle();
        assertEquals("请您确认手机号码是否输入正确~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(enrol).getNextStartedActivity());

        enrol.findViewById(R.id.title_right).performClick();
        ContestWebview rules = AppHost.next(enrol);
        assertTrue(AppHost.describe(rules).contains("\"大赛详情\""));
    }

    /** Fills the enrolment form: the area from the server's list, the second group, and the phone given. */
    private static void fill(EnrolPageActivity enrol, String phone) {
        ((TextView) enrol.findViewById(R.id.ed_enrol_name)).setText("李小明");
        ((TextView) enrol.findViewById(R.id.ed_enrol_user_phone)).setText(phone);
        ((TextView) enrol.findViewById(R.id.ed_user_school)).setText("实验中学");
        ((TextView) enrol.findViewById(R.id.ed_receiving_address)).setText("1号");
        ((TextView) enrol.findViewById(R.id.ed_teacher_name)).setText("王老师");
        ((TextView) enrol.findViewById(R.id.ed_teacher_phone)).setText("13800000002");
        enrol.findViewById(R.id.li_choice_enroll_city).performClick();
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_address_sure).performClick();
        assertEquals("广东 深圳 福田区", ((TextView) enrol.findViewById(R.id.tv_choice_enroll_city)).getText().toString());
        enrol.findViewById(R.id.li_selection_year).performClick();
        ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.lv_class_set);
        shadowOf(groups).performItemClick(1);
        assertEquals("英语口语大赛（初中组）", ((TextView) enrol.findViewById(R.id.tv_enroll_grade)).getText().toString());
    }
}
