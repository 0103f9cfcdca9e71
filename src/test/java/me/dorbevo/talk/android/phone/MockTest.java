package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.dao.AbstractDao;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import me.dorbevo.talk.android.phone.activity.ChoiceCheckpointActivity;
import me.dorbevo.talk.android.phone.activity.GoldChangeActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.MockHistoryActivity;
import me.dorbevo.talk.android.phone.activity.MoreEducationAssistantBookActiviy_t;
import me.dorbevo.talk.android.phone.activity.NewQuestionParsingActivity;
import me.dorbevo.talk.android.phone.activity.ScoreInfoActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.activity.StudentExerciseDownloadActivity;
import me.dorbevo.talk.android.phone.activity.StudyAndMemorySectionActivity;
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity_t;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * A downloaded section's analysis with its pictures, reference answer and video key,
 * and a mock exam.
 */
@RunWith(RobolectricTestRunner.class)
public class MockTest {
    /** The address of the last file that Android's player was handed. */
    private static String played;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        // the audio files that the downloads leave and the videos play for one second
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = ReflectionHelpers.getField(source, "dataSource");
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // a device without the units that earlier tests downloaded
        for (AbstractDao<?, ?> dao : DaoFactory.getInstence(RuntimeEnvironment.getApplication()).getSesson().getAllDaos()) {
            dao.deleteAll();
        }
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("student1");
        ((TextView) login.findViewById(R.id.et_password)).setText("study123");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
    }

    /** Opens a screen with the extras that its opener passes. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Downloads Unit 1 of the type-8 book on the device as a new user does: the book in the 练习
     * tab's strip, its page's book icon, the unit's round button.
     */
    private static MoreEducationAssistantBookActiviy_t downloadTextUnit(Activity home) {
        LiveListsTest.tab(home, 3, "四年级课文精读（含教辅）");
        View strip = home.findViewById(R.id.recycview_exercise_top);
        AppHost.waitFor(() -> LiveListsTest.find(strip, "四年级课文精读（含教辅）") != null);
        LiveListsTest.tap(strip, "四年级课文精读（含教辅）");
        WatchRecordActivity_t book = AidsTest.book(WatchRecordActivity_t.class, shadowOf(home).getNextStartedActivity());
        book.findViewById(R.id.watch_record_ImageView_books_icon).performClick();
        MoreEducationAssistantBookActiviy_t units = AppHost.next(book);
        AppHost.waitFor(() -> BooksTest.texts(UnitsTest.list(units)).contains("Unit 1 Our school"));
        UnitsTest.download(units, "Unit 1 Our school");
        return units;
    }

    /** The analysis that the screen opened, once it has shown its first question. */
    private static NewQuestionParsingActivity analysis(Activity from) {
        NewQuestionParsingActivity analysis = AppHost.next(from);
        TextView content = analysis.findViewById(R.id.tv_problem_content);
        AppHost.waitFor(() -> content.getText().length() > 0);
        return analysis;
    }

    /** Plays the section's audio to its end. */
    private static void listen(Activity analysis) {
        analysis.findViewById(R.id.img_play_mp3_path).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void downloadedSectionShowsItsPicturesAndItsReferenceAnswerOnceTheAudioIsHeard() {
        MoreEducationAssistantBookActiviy_t units = downloadTextUnit(LiveListsTest.home("student1", "study123"));
        UnitsTest.row(units, "Unit 1 Our school").findViewById(R.id.more_next_cicle).performClick();
        StudyAndMemorySectionActivity sections = AppHost.next(units);
        ((RecyclerView) sections.findViewById(R.id.rly_study_memory_section)).getChildAt(0).performClick();
        NewQuestionParsingActivity analysis = analysis(sections);
        assertEquals("We have a new library.", ((TextView) analysis.findViewById(R.id.tv_problem_content)).getText().toString());
        assertTrue(analysis.findViewById(R.id.tl_picture_question).isShown());
        analysis.findViewById(R.id.see_view_picture).performClick();
        Activity pictures = AppHost.next(analysis);
        assertEquals("MyImageBrowseActivity: \"返回\" \"1/2\"", AppHost.describe(pictures));
        assertFalse(analysis.findViewById(R.id.img_see_pdf).isClickable());

        listen(analysis);
        assertTrue(analysis.findViewById(R.id.img_see_pdf).isClickable());
        analysis.findViewById(R.id.img_see_pdf).performClick();
        Activity answer = AppHost.next(analysis);
        assertTrue(AppHost.describe(answer), AppHost.describe(answer).contains("We have a new library.\n我们有一个新图书馆。"));
    }

    @Test
    public void checkpointOpensTheAnalysisWhoseVideoTakesAKeyBoughtWithCoins() {
        Activity home = LiveListsTest.home("student1", "study123");
        downloadTextUnit(home);
        ChoiceCheckpointActivity map = LiveListsTest.banner(home, ChoiceCheckpointActivity.class);
        ((ViewGroup) map.findViewById(R.id.li_all_view)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_begin_study).performClick();
        NewQuestionParsingActivity analysis = analysis(map);
        listen(analysis);

        // no key yet: the user is sent to exchange coins for one (student1 has 120, a key costs 30)
        analysis.findViewById(R.id.img_gold_lock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        GoldChangeActivity change = AppHost.next(analysis);
        AppHost.waitFor(() -> "120".contentEquals(((TextView) change.findViewById(R.id.tv_gold_change_number)).getText()));
        change.findViewById(R.id.ll_gold_change_pay).performClick();
        AppHost.waitFor(change::isFinishing);
        // five keys cost 120 coins, more than the 90 left: the exchange is not offered
        analysis.findViewById(R.id.img_add_key).performClick();
        GoldChangeActivity more = AppHost.next(analysis);
        TextView coins = more.findViewById(R.id.tv_gold_change_number);
        AppHost.waitFor(() -> "90".contentEquals(coins.getText()));
        ((RecyclerView) more.findViewById(R.id.rc_goldchange_Gold)).getChildAt(1).performClick();
        assertEquals("余额不足，无法支付", ((TextView) more.findViewById(R.id.ll_gold_change_pay)).getText().toString());

        analysis.findViewById(R.id.img_gold_lock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlock).performClick();
        AppHost.waitFor(() -> shadowOf(analysis).peekNextStartedActivity() != null);
        Activity video = AppHost.next(analysis);
        assertTrue(AppHost.describe(video), AppHost.describe(video).contains("\"have 的用法\" \"视频讲解:张老师\""));
        assertTrue(played, played.contains("/video/play/CC1030111.mp4"));
    }

    /** The stand-in server's store. */
    static JSONObject store() throws Exception {
        Field server = AppHost.class.getDeclaredField("server");
        server.setAccessible(true);
        Object appServer = server.get(null);
        Field store = appServer.getClass().getDeclaredField("store");
        store.setAccessible(true);
        return (JSONObject) store.get(appServer);
    }

    /**
     * Downloads unit 10701 of the mock exam book 107 on the book's unit list (as the book's page
     * opens it from the grade's list), then opens the mock exam as the units screen does.
     */
    private static SimulationTestActivity beginMockExam() throws Exception {
        StudentExerciseDownloadActivity units = open(StudentExerciseDownloadActivity.class,
                new Intent().putExtra("bookid", 107).putExtra("price", 0d));
        AppHost.waitFor(() -> BooksTest.texts(UnitsTest.list(units)).contains("Unit 1 模拟考试"));
        UnitsTest.download(units, "Unit 1 模拟考试");
        MockExamDetailsActivity details = open(MockExamDetailsActivity.class, new Intent()
                .putExtra("bookid", 107L).putExtra("source", "download").putExtra("unitid", 10701L));
        assertEquals("Unit 1 模拟考试", ((TextView) details.findViewById(R.id.tv_mock_exam_head)).getText().toString());
        assertEquals("10分钟", ((TextView) details.findViewById(R.id.tv_exam_time)).getText().toString());
        assertEquals("2题", ((TextView) details.findViewById(R.id.tv_topic_num)).getText().toString());
        details.findViewById(R.id.btn_begin_exam).performClick();
        return AppHost.next(details);
    }

    /** Picks the choice at the given row of the question at the given item of the shown part. */
    private static void choose(SimulationTestActivity exam, int item, int choice) {
        ListView questions = exam.findViewById(R.id.simulation_rview);
        ListView choices = questions.getChildAt(item + questions.getHeaderViewsCount()).findViewById(R.id.mock_three_recycle);
        choices.performItemClick(choices.getChildAt(choice), choice, choice);
    }

    @Test
    public void mockExamIsTakenSubmittedAndListedInTheHistory() throws Exception {
        SimulationTestActivity exam = beginMockExam();
        AppHost.waitFor(() -> exam.findViewById(R.id.simulation_rview) != null);
        choose(exam, 0, 0);
        choose(exam, 1, 2);
        // the part's time runs out: the last part ends the exam with the submit dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mock_submit_answer).performClick();
        AppHost.waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        MockHistoryActivity history = AppHost.next(exam);
        ListView list = history.findViewById(R.id.lv_mock_history);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        String latest = AppHost.describe(history);
        assertTrue(latest, latest.contains("\"Unit 1 模拟考试\" \"" ));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("5.0分", ((TextView) row.findViewById(R.id.tv_total_points)).getText().toString());
        // its analysis, the first practice of the day, counts one more day
        row.findViewById(R.id.btn_performance_analysis).performClick();
        AppHost.waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertEquals(1, UserUtil.getExerciseDay(AppHost.next(history)));
    }

    @Test
    public void examTimeEndingAsksToSubmit() throws Exception {
        SimulationTestActivity exam = beginMockExam();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mock_submit_answer).isShown());
    }

    @Test
    public void bannerOpensTheScoreInfo() {
        Activity home = LiveListsTest.home("student1", "study123");
        assertEquals("ScoreInfoActivity: \"每句录音的评分按照A、B、C三种等级划分。\" \"关闭\"",
                AppHost.describe(LiveListsTest.banner(home, ScoreInfoActivity.class)));
    }
}
