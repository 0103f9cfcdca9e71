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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import me.dorbevo.talk.android.phone.activity.GoldChangeActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.MockHistoryActivity;
import me.dorbevo.talk.android.phone.activity.NewQuestionParsingActivity;
import me.dorbevo.talk.android.phone.activity.ScoreInfoActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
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

    /** Unit 10103 of book 101, a mock exam of one "choose answer" part, as its download leaves it. */
    private static void downloadedMockExam() throws Exception {
        DaoSession db = DaoFactory.getInstence(RuntimeEnvironment.getApplication()).getSesson();
        UnitBean unit = new UnitBean();
        unit.setUnit_id(10103L);
        unit.setUnit_name("Unit 3 模拟考试");
        unit.setTextbook_id(101);
        unit.setAllow_time("10");
        unit.setPractice_id("9101");
        db.getUnitBeanDao().insertOrReplace(unit);
        LessonBean lesson = new LessonBean();
        lesson.setLesson_id(10103L);
        lesson.setLesson_name("模拟考试");
        lesson.setUnit_id(10103L);
        db.getLessonBeanDao().insertOrReplace(lesson);
        PartBean part = new PartBean();
        part.setPart_id(101031L);
        part.setPart_name("听录音选答案");
        part.setLesson_id(10103L);
        part.setQuiz_type("choose answer");
        part.setScore_proportion(10);
        part.setDescription("听录音，选择正确的答案。");
        db.getPartBeanDao().insertOrReplace(part);
        String[] questions = {"What colour is the sky?#A.blue#B.red#C.green", "What do you see?#A.a cat#B.a dog#C.a bird"};
        for (int n = 1; n <= 2; n++) {
            CentenceBean sentence = new CentenceBean();
            sentence.setCentence_id(1010310L + n);
            sentence.setPart_id(101031L);
            sentence.setEnglish(questions[n - 1]);
            sentence.setAnswer("A");
            sentence.setUrl_exemple(file("m" + n + ".mp3", "mp3"));
            sentence.setImg_path("");
            sentence.setSeconds(0);
            sentence.setMokeTime(2);
            sentence.setAnswer_time("5");
            db.getCentenceBeanDao().insertOrReplace(sentence);
        }
    }

    private static SimulationTestActivity beginMockExam() throws Exception {
        downloadedMockExam();
        MockExamDetailsActivity details = open(MockExamDetailsActivity.class, new Intent()
                .putExtra("bookid", 101L).putExtra("source", "download").putExtra("unitid", 10103L));
        assertEquals("Unit 3 模拟考试", ((TextView) details.findViewById(R.id.tv_mock_exam_head)).getText().toString());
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
        assertTrue(latest, latest.contains("\"Unit 3 模拟考试\" \"" ));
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
