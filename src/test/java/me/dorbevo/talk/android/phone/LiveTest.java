package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.dorbevo.talk.android.phone.activity.AllBDPayActivity;
import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.WatchTeacherLiveActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.live_t.CreateLiveBroadcastActivity;
import me.dorbevo.talk.android.phone.live_t.PlayLiveBroadcastActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * One live course (live, replay, cover) and the teachers' live rooms, reached from
 * the 放映厅 tab. student1 owns the free course 501 of series 601, which is live, and the free course
 * 507, which has ended; series 602 (course 503) is not bought. The live-streaming SDK's stand-in
 * echoes chat and plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
    }

    /** Logs a user in; returns the home that the login opens. */
    static <T extends Activity> T logIn(String user, String password) {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.next(login);
    }

    /** Logs student1 in and opens the 放映厅 tab once its strip of live courses has come. */
    private static StudentHomeActivity liveTab() {
        StudentHomeActivity home = logIn("student1", "study123");
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        waitForText(home, "\"自然拼读入门\"");
        return home;
    }

    /** Taps the n-th course of the tab's strip ("上课"). */
    private static <T extends Activity> T strip(StudentHomeActivity home, int n) {
        ((ViewGroup) home.findViewById(R.id.ll_scro)).getChildAt(n).findViewById(R.id.btn_class).performClick();
        return AppHost.next(home);
    }

    static void waitForText(Activity activity, String text) {
        try {
            AppHost.waitFor(() -> AppHost.describe(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(AppHost.describe(activity), e);
        }
    }

    /** The n-th shown view whose text is the given one. */
    private static View shown(Activity activity, String text, int n) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown() || !text.equals(((TextView) view).getText().toString()));
        return found.size() > n ? found.get(n) : null;
    }

    /** Sends a chat message and waits for the chat list's line. */
    private static void chat(Activity screen, int input, int send, String message, String line) {
        AppHost.idle();
        ((TextView) screen.findViewById(input)).setText(message);
        screen.findViewById(send).performClick();
        waitForText(screen, "\"" + line + "\"");
        assertEquals("", ((TextView) screen.findViewById(input)).getText().toString());
    }

    /** Keeps the chat list scrolled to its end, as a user who reads the newest lines does, until the line shows. */
    private static void atTheEnd(Activity live, String line) {
        RecyclerView lines = live.findViewById(R.id.chat_container);
        AppHost.waitFor(() -> {
            lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
            AppHost.idle();
            return AppHost.describe(live).contains("\"" + line + "\"");
        });
    }

    @Test
    public void aBoughtCourseOpensLiveAndAChatMessageSentComesBack() {
        LiveDetailsControllerActivity live = strip(liveTab(), 0);
        waitForText(live, "\"详情介绍\" \"学员互动(1)\" \"自然拼读入门\" \"已报名:36人\" \"口语\" \"直播\" \"小班\""
                + " \"课程简介\" \"每周一次直播，外教带练日常口语\" \"上课时间\" \"2025-03-01 19:00:00\n\" \"授课老师\" (image) \"王老师\"");
        assertEquals(View.GONE, live.findViewById(R.id.img_not_beginning_live).getVisibility());
        chat(live, R.id.id_push_chat_input, R.id.id_push_chat_send, "Good evening, teacher!", "Good evening, teacher!");
        assertEquals(View.GONE, live.findViewById(R.id.li_live_no_msg).getVisibility());

        // an empty message is not sent; no question while the room streams nothing
        live.findViewById(R.id.id_push_chat_send).performClick();
        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast());
        live.findViewById(R.id.li_hand_put_questions).performClick();
        AppHost.waitFor(() -> "直播未开始，无法提问".equals(ShadowToast.getTextOfLatestToast()));

        // the list keeps the last 300 lines: the 301st still shows at its end when the first is
        // dropped
        for (int i = 2; i <= 301; i++) {
            ((TextView) live.findViewById(R.id.id_push_chat_input)).setText("line " + i);
            live.findViewById(R.id.id_push_chat_send).performClick();
            if (i >= 300) {
                atTheEnd(live, "line " + i);
            }
        }
    }

    @Test
    public void aFinishedCourseOpensItsReplay() {
        StudentHomeActivity home = liveTab();
        home.findViewById(R.id.tv_add_book).performClick();
        Activity mine = AppHost.next(home);
        ((ViewPager) mine.findViewById(R.id.viewpager_my_live)).setCurrentItem(2);
        AppHost.waitFor(() -> shown(mine, "回看", 1) != null);
        shown(mine, "回看", 1).performClick();
        LiveDetailsControllerActivity replay = AppHost.next(mine);
        waitForText(replay, "\"00:00\" \"00:00\" \"全屏\" \"详情介绍\" \"学员互动\" \"阅读理解方法\" \"已报名:1人\"");
        assertEquals(View.VISIBLE, replay.findViewById(R.id.replay_player_control_layout).getVisibility());
        assertEquals(View.GONE, replay.findViewById(R.id.img_not_beginning_live).getVisibility());
    }

    @Test
    public void aCourseNotBoughtOpensItsCoverWithTheBuyButton() {
        StudentHomeActivity home = liveTab();
        home.findViewById(R.id.btn_more_class).performClick();
        Activity more = AppHost.next(home);
        waitForText(more, "\"英语演讲直播课\"");
        shown(more, "报名", 1).performClick();
        LiveDetailsControllerActivity cover = AppHost.next(more);
        waitForText(cover, "\"英语演讲直播课\" \"已报名:12人\"");
        waitForText(cover, "\"课程安排\" \"英语演讲技巧\" \"系列课报名后可观看全部课程\" \"199元/系列\" \"报名全部课程\"");
        assertEquals(View.VISIBLE, cover.findViewById(R.id.img_not_beginning_live).getVisibility());
        shown(cover, "报名全部课程", 0).performClick();
        Intent buy = shadowOf(cover).getNextStartedActivity();
        assertEquals(AllBDPayActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("isSeries", 0));
    }

    @Test
    public void aTeachersLiveRoomOpensFromTheStripAndItsChatComesBack() {
        WatchTeacherLiveActivity room = strip(liveTab(), 1);
        waitForText(room, "\"王老师\" \"在线人数：\" \"1\"");
        room.findViewById(R.id.img_open_chat).performClick();
        chat(room, R.id.id_push_chat_input, R.id.id_push_chat_send, "老师好", "1001：老师好");
    }

    @Test
    public void theTeachersBroadcastStartsAndShowsItsChat() {
        logIn("teacher1", "teach123");
        // opened from the teacher's real-name screen (RealNameStatusActivity)
        CreateLiveBroadcastActivity create = AppHost.create(CreateLiveBroadcastActivity.class);
        create.findViewById(R.id.btn_live_start).performClick();
        assertEquals("请填写直播间名称", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.et_live_room_name)).setText("三年级二班口语课");
        create.findViewById(R.id.btn_live_start).performClick();
        PlayLiveBroadcastActivity broadcast = AppHost.next(create);
        waitForText(broadcast, "\"三年级二班口语课\"");
        broadcast.findViewById(R.id.btn_sendMsg).performClick();
        chat(broadcast, R.id.id_push_chat_content, R.id.id_push_chat_send, "同学们好", "主讲：同学们好");
    }
}
