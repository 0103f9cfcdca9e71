package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.dao.AbstractDao;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowToast;

import me.dorbevo.talk.android.phone.activity.GoldChangeActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.MockHistoryActivity;
import me.dorbevo.talk.android.phone.activity.NewQuestionParsingActivity;
import me.dorbevo.talk.android.phone.activity.ScoreInfoActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.activity.StudentExerciseDownloadActivity;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.dao.DaoSession;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/** Jobs C5 and C6: a question's analysis with its reference answer and video key, and a mock exam. */
@RunWith(RobolectricTestRunner.class)
public class MockTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        // the audio files that the downloads leave play for one second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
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

    private static String file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file.getPath();
    }

    /** Part 101041 of the type-8 book 101 as its download leaves it in the tables. */
    private static void downloadedAnalysis() throws Exception {
        DaoSession db = DaoFactory.getInstence(RuntimeEnvironment.getApplication()).getSesson();
        for (long n = 1; n <= 2; n++) {
            BookTypeSentence sentence = new BookTypeSentence();
            sentence.setId(1010410 + n);
            sentence.setBooktype_id(1010410 + n);
            sentence.setUnit_id(10104L);
            sentence.setPart_id(101041L);
            sentence.setContent("Question " + n + ": What colour is the sky?");
            sentence.setMp3_path(file("q" + n + ".mp3", "mp3"));
            sentence.setPdf_path(file("answer" + n + ".txt", "参考答案" + n + "：It's blue."));
            sentence.setImg_path("[]");
            sentence.setMd5_code("md5-" + n);
            sentence.setVideo_title("解析" + n);
            db.getBookTypeSentenceDao().insertOrReplace(sentence);
        }
    }

    private static NewQuestionParsingActivity openAnalysis() throws Exception {
        downloadedAnalysis();
        NewQuestionParsingActivity analysis = open(NewQuestionParsingActivity.class,
                new Intent().putExtra("quiz_id", 101041L));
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
    public void analysisShowsTheReferenceAnswerOnceTheAudioIsHeard() throws Exception {
        NewQuestionParsingActivity analysis = openAnalysis();
        assertEquals("Question 1: What colour is the sky?",
                ((TextView) analysis.findViewById(R.id.tv_problem_content)).getText().toString());
        assertFalse(analysis.findViewById(R.id.img_see_pdf).isClickable());

        listen(analysis);
        assertTrue(analysis.findViewById(R.id.img_see_pdf).isClickable());
        analysis.findViewById(R.id.img_see_pdf).performClick();
        Activity answer = AppHost.next(analysis);
        assertTrue(AppHost.describe(answer), AppHost.describe(answer).contains("参考答案1：It's blue."));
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

    @Test
    public void buyingAKeyWithTooFewCoinsIsRefusedWithTheServersMessage() throws Exception {
        GoldChangeActivity change = open(GoldChangeActivity.class, new Intent());
        TextView coins = change.findViewById(R.id.tv_gold_change_number);
        AppHost.waitFor(() -> coins.getText().length() > 0);
        assertEquals("120", coins.getText().toString());
        // spent elsewhere since the screen showed them: 10 coins left, the key costs 30
        JSONObject wallet = store().getJSONObject("vip").getJSONArray("wallets").getJSONObject(0);
        assertEquals("1001", wallet.getString("uid"));
        wallet.put("coin", 10);
        change.findViewById(R.id.ll_gold_change_pay).performClick();
        AppHost.waitFor(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals(0, store().getJSONArray("users").getJSONObject(0).getIntValue("key_num"));
    }

    @Test
    public void videoWithoutKeysOffersTheKeyExchange() throws Exception {
        PreferencesUtils.saveKeyNum(0);
        NewQuestionParsingActivity analysis = openAnalysis();
        listen(analysis);
        analysis.findViewById(R.id.img_gold_lock).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(GoldChangeActivity.class.getName(),
                shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());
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
        assertEquals("5.0分", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_total_points)).getText().toString());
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
