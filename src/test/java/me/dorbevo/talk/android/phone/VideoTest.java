package me.dorbevo.talk.android.phone;

import static me.dorbevo.talk.android.phone.LiveListsTest.assertShows;
import static me.dorbevo.talk.android.phone.LiveListsTest.find;
import static me.dorbevo.talk.android.phone.LiveListsTest.hall;
import static me.dorbevo.talk.android.phone.LiveListsTest.home;
import static me.dorbevo.talk.android.phone.LiveListsTest.opened;
import static me.dorbevo.talk.android.phone.LiveListsTest.tab;
import static me.dorbevo.talk.android.phone.LiveListsTest.tap;
import static me.dorbevo.talk.android.phone.LiveListsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.activity.NewCourseActivity;
import me.dorbevo.talk.android.phone.activity.NewVideoPlayActivity;
import me.dorbevo.talk.android.phone.activity.ScreeningHallRecordActivity;
import me.dorbevo.talk.android.phone.activity.ScreeningHallWebviewActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeworkCheckinActivity;
import me.dorbevo.talk.android.phone.activity.VipIndexActivity;
import me.dorbevo.talk.android.phone.activity.WebviewVideoActivity;
import me.dorbevo.talk.android.phone.ccvideo.LanMuDailActivity;
import me.dorbevo.talk.android.phone.ccvideo.MoreNetClassActivity;
import me.dorbevo.talk.android.phone.ccvideo.play.MediaPlayActivity;
import me.dorbevo.talk.newandroid.phone.R;

/** On-demand play, watch records and web video, micro classes, beginner tutorial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VideoTest {
    /** The address of the last video that Android's player was handed. */
    private static String played;

    @Before
    public void setUp() throws Exception {
        new LiveListsTest().setUp();
        // the host's part: every video that the player opens lasts five minutes
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = read(source);
            return new ShadowMediaPlayer.MediaInfo(300000, 0);
        });
    }

    private static String read(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens on-demand play the way the hall's course rows do. */
    private static ActivityController<DemandPlayAcvity> play(Activity from, String course) {
        tap(from, course);
        Intent intent = opened(from, DemandPlayAcvity.class);
        ActivityController<DemandPlayAcvity> controller = Robolectric.buildActivity(DemandPlayAcvity.class, intent).setup();
        AppHost.waitFor(() -> "暂停".equals(((TextView) controller.get().findViewById(R.id.tv_play_pause)).getText().toString()));
        return controller;
    }

    @Test
    public void onDemandCourseShowsDetailsAndChaptersAndPlaysThem() {
        DemandPlayAcvity play = play(hall(), "少儿英语启蒙").get();
        assertShows(play, "少儿英语启蒙", "第1课 字母歌", "第2课 颜色", "------2集全------");
        assertTrue(played.contains("/video/play/CC80101.mp4"));

        tap(play, "第2课 颜色");
        AppHost.waitFor(() -> played.contains("/video/play/CC80102.mp4"));
        assertEquals("第2课 颜色", ((TextView) play.findViewById(R.id.tv_video_name)).getText().toString());

        tap(play, "详情");
        waitForText(play, "张老师\n专注少儿英语启蒙");
        assertShows(play, "已购买：120人", "启蒙");
    }

    @Test
    public void lockedChapterDoesNotPlayForAStudentWhoIsNoMember() {
        DemandPlayAcvity play = play(hall(), "自然拼读进阶").get();
        TextView locked = find(play.getWindow().getDecorView(), "第2课 长元音");
        ImageView icon = ((View) locked.getParent().getParent()).findViewById(R.id.iv_play);
        assertEquals(R.mipmap.suotou, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tap(play, "第2课 长元音");
        Intent course = opened(play, DemandPlayAcvity.class);
        assertEquals("80202", course.getStringExtra("course_id"));
        assertTrue(played.contains("/video/play/CC80201.mp4"));
        played = null;
        DemandPlayAcvity one = Robolectric.buildActivity(DemandPlayAcvity.class, course).setup().get();
        waitForText(one, "李老师\n拼读教学十年");
        assertShows(one, "第2课 长元音", "已购买：12人", "字母组合与长短元音。");
        assertNull(played);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        opened(one, VipIndexActivity.class);
        tap(play, "第1课免费试看，其余需开通会员");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        opened(play, VipIndexActivity.class);
    }

    @Test
    public void watchRecordsListWhatWasWatchedAndResumeIt() {
        Activity home = hall();
        ActivityController<DemandPlayAcvity> watching = play(home, "点餐");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        watching.pause();

        LiveListsTest.tapBanner(home.findViewById(R.id.banner), 0);
        ScreeningHallRecordActivity records = AppHost.next(home);
        waitForText(records, "点餐 点餐");
        String shown = AppHost.describe(records);
        assertTrue(shown.indexOf("\"今天\"") < shown.indexOf("\"点餐 点餐\""));
        assertTrue(shown.indexOf("\"点餐 点餐\"") < shown.indexOf("\"更早\""));
        assertTrue(shown.indexOf("\"更早\"") < shown.indexOf("\"问路 问路\""));
        assertShows(records, "已观看10%", "已观看25%");

        tap(records, "点餐 点餐");
        Intent resume = opened(records, DemandPlayAcvity.class);
        assertEquals("30", resume.getStringExtra("initialTime"));
        DemandPlayAcvity again = Robolectric.buildActivity(DemandPlayAcvity.class, resume).setup().get();
        AppHost.waitFor(() -> "暂停".equals(((TextView) again.findViewById(R.id.tv_play_pause)).getText().toString()));
        assertTrue(played.contains("/video/play/CC80401.mp4"));

        // a record of a series' second chapter
        tap(records, "少儿英语启蒙 第2课 颜色");
        DemandPlayAcvity second = Robolectric.buildActivity(DemandPlayAcvity.class, opened(records, DemandPlayAcvity.class)).setup().get();
        AppHost.waitFor(() -> "暂停".equals(((TextView) second.findViewById(R.id.tv_play_pause)).getText().toString()));
        assertTrue(played.contains("/video/play/CC80102.mp4"));
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(second, "player").getCurrentPosition() >= 30000);
    }

    @Test
    public void webVideoPagesLoadTheirAddress() {
        // the check-in screen's ad for a teacher is a web page
        Activity home = home("teacher1", "teach123");
        StudentHomeworkCheckinActivity checkin = LiveListsTest.banner(home, StudentHomeworkCheckinActivity.class);
        waitForText(checkin, "连续签到7天，金币和红包拿不停");
        checkin.findViewById(R.id.ll_ad_img_container).performClick();
        ScreeningHallWebviewActivity page = AppHost.next(checkin);
        assertEquals("暑期课程", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://h5.example/hall/summer.html", shadowOf((WebView) page.findViewById(R.id.live_courrse_web)).getLastLoadedUrl());
        // a link on the page's own site opens in it; one to another site opens in the browser
        WebView hall = page.findViewById(R.id.live_courrse_web);
        shadowOf(hall).getWebViewClient().shouldOverrideUrlLoading(hall, "http://h5.example/hall/autumn.html");
        shadowOf(hall).getWebViewClient().shouldOverrideUrlLoading(hall, "http://other.example/summer.html");
        assertEquals("http://h5.example/hall/autumn.html", shadowOf(hall).getLastLoadedUrl());
        assertEquals("http://other.example/summer.html", shadowOf(page).getNextStartedActivity().getDataString());

        // the live room of a course the user has, from its details in the 直播课 tab's timetable
        tab(home, 1, "英语演讲技巧");
        AppHost.waitFor(() -> home.findViewById(R.id.horizontalListView) != null
                && find(home.findViewById(R.id.horizontalListView), "自然拼读入门") != null);
        tap(home.findViewById(R.id.horizontalListView), "自然拼读入门");
        CourseDetailActivity details = AppHost.next(home);
        waitForText(details, "进入直播间");
        tap(details, "进入直播间");
        WebviewVideoActivity video = AppHost.next(details);
        WebView web = video.findViewById(R.id.webview_wechat);
        assertEquals("http://h5.example/live/501.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, video.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void microClassColumnListsItsClassesAndOnePlays() {
        MoreNetClassActivity more = microClasses();
        waitForText(more, "一般现在时");
        assertShows(more, "口语", "语法", "日常口语");
        tap(more, "口语");
        LanMuDailActivity column = AppHost.next(more);
        waitForText(column, "日常口语");
        assertFalse(AppHost.describe(column).contains("\"一般现在时\""));

        tap(column, "日常口语");
        MediaPlayActivity play = AppHost.next(column);
        waitForText(play, "道别");
        VideoView video = play.findViewById(R.id.vv_media_play);
        assertEquals(System.getProperty("dorbevo.server") + "/video/file/90101.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        tap(play, "道别");
        AppHost.waitFor(() -> shadowOf(video).getVideoPath().endsWith("/video/file/90102.mp4"));
    }

    @Test
    public void paidMicroClassAsksAStudentWhoIsNoMemberToJoin() {
        MoreNetClassActivity more = microClasses();
        waitForText(more, "一般现在时");
        tap(more, "一般现在时");
        MediaPlayActivity play = AppHost.next(more);
        waitForText(play, "一般现在时的用法（会员课程）。");
        assertEquals(View.VISIBLE, play.findViewById(R.id.tv_media_vip_hint).getVisibility());
        assertNull(shadowOf((VideoView) play.findViewById(R.id.vv_media_play)).getVideoPath());
        play.findViewById(R.id.tv_media_vip_hint).performClick();
        opened(play, VipIndexActivity.class);
    }

    @Test
    public void tutorialListsItsVideosAndPlaysOneAfterAskingOnAMobileNetwork() {
        Activity home = hall();
        tap(home, "新手教程");
        NewCourseActivity tutorial = AppHost.next(home);
        waitForText(tutorial, "怎样跟读评分");
        tap(tutorial, "怎样完成作业");
        NewVideoPlayActivity play = AppHost.next(tutorial);
        tap(play, "点击播放");
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.make_sure);
        VideoView video = (VideoView) ((android.view.ViewGroup) play.findViewById(R.id.task_catalog_video_video)).getChildAt(0);
        assertFalse(video.isPlaying());
        dialog.performClick();
        assertTrue(video.isPlaying());
        assertEquals(System.getProperty("dorbevo.server") + "/video/file/tutorial-1.mp4", shadowOf(video).getVideoURIString());
    }

    /** The micro classes, from 更多微课 on the 伴读博士 tab. */
    private static MoreNetClassActivity microClasses() {
        StudentHomeActivity home = ContestTest.doctorTab();
        home.findViewById(R.id.li_more_micro_lessons).performClick();
        return AppHost.next(home);
    }
}
