package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.BRIMELOR.utils.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;

import me.dorbevo.talk.android.phone.activity.DeviceTestActivity;
import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.ExerciseMoreSet;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.RankActivity;
import me.dorbevo.talk.android.phone.activity.StudentExerciseDownloadActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.adapter.DoExamAllBaseAdapter;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

/** The homework tab, the test catalog, the microphone check and doing a test. */
@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
        GlobalParams.needGetVipRestrictFlag = true;
        // a fresh install: no test of this device answered yet
        UIUtils.getContext().getSharedPreferences("anser", 0).edit().clear().commit();
    }

    /** Logs in as student1 and returns the home. */
    static StudentHomeActivity studentHome() {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("student1");
        ((TextView) login.findViewById(R.id.et_password)).setText("study123");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.next(login);
    }

    /** Opens the homework at the given row of the 作业 tab. */
    static ExamCatalogActivity catalog(int row) {
        HomeFragmentFactory.cleanFragment();
        StudentHomeActivity home = studentHome();
        ListView works = home.findViewById(R.id.lv_work);
        AppHost.waitFor(() -> works.getCount() == 4);
        shadowOf(works).performItemClick(row);
        ExamCatalogActivity catalog = AppHost.next(home);
        AppHost.waitFor(() -> ((TextView) catalog.findViewById(R.id.commit_time)).getText().toString().equals("100.0"));
        return catalog;
    }

    /** From the catalog of an open homework through a passed microphone check to the test. */
    static DoExamActivity startTest(int row) {
        ExamCatalogActivity catalog = catalog(row);
        catalog.findViewById(R.id.tv_start_answer).performClick();
        DeviceTestActivity check = AppHost.next(catalog);
        ShadowAudioRecord.setSource(voice(true));
        record(check.findViewById(R.id.rl_record_voice), 1500);
        AppHost.waitFor(() -> ((TextView) check.findViewById(R.id.tv_test_result)).getText().length() > 0);
        check.findViewById(R.id.btn_start_test).performClick();
        return AppHost.next(check);
    }

    /** Bytes of audio that the voice source has handed to the recorder since the last record. */
    private static final AtomicLong delivered = new AtomicLong();

    /** A microphone that hears a voice (a loud tone) or silence, in real time. */
    static ShadowAudioRecord.AudioRecordSource voice(boolean loud) {
        return new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) {
                    short v = (short) (loud ? ((i / 2) % 40 < 20 ? 8000 : -8000) : 0);
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                delivered.addAndGet(size);
                return size;
            }
        };
    }

    /**
     * Presses a record button until the voice source has given the recorder the given milliseconds
     * of speech (16 kHz, 16 bit), however slowly the machine runs, then lets it go.
     */
    static void record(View button, long millis) {
        delivered.set(0);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        long end = System.currentTimeMillis() + 60000;
        try {
            while (delivered.get() < millis * 32 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The answer to a sentence that the test will submit. */
    static BestSentenceBean answer(long sentenceId) {
        return ExamCatalogActivity.submitTask.stream().filter(b -> b.getSentenceID() == sentenceId).findFirst().orElse(null);
    }

    /** Turns to the reading part of the test and reads its first sentence aloud. */
    static void readFirstSentence(DoExamActivity exam, boolean loud) {
        ViewPager pages = exam.findViewById(R.id.vp_do_exam);
        pages.setCurrentItem(1);
        AppHost.idle();
        View reading = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        ((ListView) reading.findViewById(R.id.lv_do_exam)).getChildAt(1).findViewById(R.id.rlItem).performClick();
        AppHost.waitFor(() -> !GlobalParams.needGetVipRestrictFlag);
        ShadowAudioRecord.setSource(voice(loud));
        record(reading.findViewById(R.id.llRecordBtn), 2000);
    }

    @Test
    public void homeworkTabListsTheClassHomeworkAndAClosedOneOpensAsResults() {
        StudentHomeActivity home = studentHome();
        ListView works = home.findViewById(R.id.lv_work);
        AppHost.waitFor(() -> works.getCount() == 4);
        assertTrue(AppHost.describe(home).matches(".*\"Unit 1 口语测试   新 \".*\"Unit 2 期中口语测试\".*"));
        shadowOf(works).performItemClick(1);
        ExamCatalogActivity closed = AppHost.next(home);
        assertEquals("作业结果", ((TextView) closed.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void catalogsRankListsTheClassBestScoresFirst() {
        StudentHomeActivity home = studentHome();
        ListView works = home.findViewById(R.id.lv_work);
        AppHost.waitFor(() -> works.getCount() == 4);
        shadowOf(works).performItemClick(1);
        ExamCatalogActivity closed = AppHost.next(home);
        TextView upload = closed.findViewById(R.id.tv_upload);
        assertEquals("查看排名", upload.getText().toString());
        upload.performClick();
        RankActivity rank = AppHost.next(closed);
        RecyclerView list = rank.findViewById(R.id.ry_rank);
        AppHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("赵小刚 92.5分", ((TextView) rank.findViewById(R.id.tv_rank_one_name)).getText() + " "
                + ((TextView) rank.findViewById(R.id.tv_first_score)).getText());
    }

    @Test
    public void catalogListsTheTestsParts() {
        ExamCatalogActivity catalog = catalog(0);
        assertTrue(AppHost.describe(catalog).matches("(?s).*\"测试题目录\" \"Unit 1 口语测试\".* \"听音选择\".*\"朗读句子\".*"));
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.tv_start_answer).getVisibility());
    }

    @Test
    public void aDownloadedUnitsCatalogKeepsItsMoreSettings() {
        studentHome();
        StudentExerciseDownloadActivity units = Robolectric.buildActivity(StudentExerciseDownloadActivity.class,
                new Intent().putExtra("bookid", 108).putExtra("price", 0d)).setup().get();
        AppHost.waitFor(() -> BooksTest.texts(UnitsTest.list(units)).contains("Unit 1 单元测评"));
        UnitsTest.download(units, "Unit 1 单元测评");
        // a unit of a test book (type 4), opened as the units screen opens it
        ExamCatalogActivity catalog = Robolectric.buildActivity(ExamCatalogActivity.class, new Intent()
                .putExtra("unitid", 10801L).putExtra("practice_id", "9201").putExtra("subject", 4)
                .putExtra("bookid", 108L).putExtra("source", "download")).setup().get();
        AppHost.waitFor(() -> AppHost.describe(catalog).contains("\"Unit 1 单元测评\" \"听音选择\""));
        assertTrue(AppHost.describe(catalog).startsWith("ExamCatalogActivity: \"练习目录\" \"更多设置\""));
        catalog.findViewById(R.id.more).performClick();
        ExerciseMoreSet settings = AppHost.next(catalog);
        int minutes = Integer.parseInt(((TextView) settings.findViewById(R.id.tv_exercise_time)).getText().toString());
        settings.findViewById(R.id.iv_exeri_add).performClick();
        AppHost.idle();
        settings.findViewById(R.id.goback).performClick();
        AppHost.idle();
        assertEquals(String.valueOf(minutes + 5), new MUnitDao(catalog).<UnitBean>getDataById(10801).getAllow_time());
        catalog.findViewById(R.id.more).performClick();
        ExerciseMoreSet again = AppHost.next(catalog);
        assertEquals(String.valueOf(minutes + 5), ((TextView) again.findViewById(R.id.tv_exercise_time)).getText().toString());

        // a unit's practice is no student's homework: the test opens with no student job id
        catalog.findViewById(R.id.tv_start_answer).performClick();
        Intent exam = shadowOf(catalog).getNextStartedActivity();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(0L, exam.getLongExtra("stu_job_id", -1));
    }

    @Test
    public void microphoneCheckPassesOnlyOnAVoiceAndThenOpensTheTest() {
        ExamCatalogActivity catalog = catalog(0);
        catalog.findViewById(R.id.tv_start_answer).performClick();
        DeviceTestActivity check = AppHost.next(catalog);
        TextView result = check.findViewById(R.id.tv_test_result);
        ShadowAudioRecord.setSource(voice(false));
        record(check.findViewById(R.id.rl_record_voice), 1500);
        AppHost.waitFor(() -> result.getText().length() > 0);
        assertEquals("测试不通过，请检查设备后重新测试。", result.getText().toString());
        check.findViewById(R.id.btn_start_test).performClick();
        assertNull(shadowOf(check).getNextStartedActivity());

        ShadowAudioRecord.setSource(voice(true));
        record(check.findViewById(R.id.rl_record_voice), 1500);
        AppHost.waitFor(() -> result.getText().toString().startsWith("测试通过"));
        check.findViewById(R.id.btn_start_test).performClick();
        DoExamActivity exam = AppHost.next(check);
        assertTrue(AppHost.describe(exam).contains("本题为听音选择"));
    }

    @Test
    public void aVideoQuestionPlaysTheServersVideo() {
        DoExamActivity exam = startTest(3);
        View page = ((FragmentPagerAdapter) ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getAdapter()).getItem(0).getView();
        ListView sentences = page.findViewById(R.id.task_catalog_video_lsitview);
        AppHost.waitFor(() -> sentences.getAdapter().getCount() == 2 && !GlobalParams.needGetVipRestrictFlag);
        VideoView video = (VideoView) ((ViewGroup) page.findViewById(R.id.task_catalog_video_video)).getChildAt(0);
        ((ViewGroup) page.findViewById(R.id.task_catalog_video_video)).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.make_sure).performClick();
        assertTrue(video.isPlaying());
        assertEquals(System.getProperty("dorbevo.server") + "/video/file/dubbing-70041.mp4", shadowOf(video).getVideoURIString());
    }

    // the xs and the DSY engine, as a user picks them in the settings; a screen tall enough to show
    // the sentences under the video
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void dubbingBothSentencesWithTheXsEngineLeavesNoneToDo() {
        dubBothSentences(1);
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void dubbingBothSentencesWithTheDsyEngineLeavesNoneToDo() {
        dubBothSentences(2);
    }

    /**
     * Dubs the video's two sentences in turn with the engine that the settings chose: after the
     * last one no sentence is left selected.
     */
    private static void dubBothSentences(int engine) {
        VoiceEngCreateUtils.ENGINE_CHOOSE = engine;
        try {
            DoExamActivity exam = startTest(3);
            View page = ((FragmentPagerAdapter) ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getAdapter()).getItem(0).getView();
            AppHost.waitFor(() -> !GlobalParams.needGetVipRestrictFlag);
            page.findViewById(R.id.task_catalog_video_but).performClick();
            ListView sentences = page.findViewById(R.id.lv_do_exam);
            AppHost.idle();
            sentences.getChildAt(1).findViewById(R.id.rlItem).performClick();
            ShadowAudioRecord.setSource(voice(true));
            record(page.findViewById(R.id.llRecordBtn), 2000);
            AppHost.waitFor(() -> answer(700411) != null && answer(700411).isDone());
            record(page.findViewById(R.id.llRecordBtn), 2000);
            AppHost.waitFor(() -> answer(700412) != null && answer(700412).isDone());
            AppHost.idle();
            DoExamAllBaseAdapter dubbing = (DoExamAllBaseAdapter) ((HeaderViewListAdapter) sentences.getAdapter()).getWrappedAdapter();
            assertEquals(-1, dubbing.getCurrPosition());
        } finally {
            // the tests after this one choose their engine as a fresh install does
            VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
        }
    }

    @Test
    public void aTestIsAnsweredScoredSubmittedAndKept() {
        DoExamActivity exam = startTest(2);
        shadowOf((ListView) exam.findViewById(R.id.lv_do_exam_item_three_item)).performItemClick(0);
        readFirstSentence(exam, true);
        AppHost.waitFor(() -> answer(700321) != null && answer(700321).getMyNumDouble() > 0);
        assertEquals(20.0, answer(700311).getMyNumDouble(), 0);
        assertEquals(30.0, answer(700321).getMyNumDouble(), 0);
        exam.findViewById(R.id.tv_exam_submit).performClick();
        AppHost.waitFor(exam::isFinishing);

        ExamCatalogActivity again = catalog(2);
        assertEquals("50.0", ((TextView) again.findViewById(R.id.commit_score)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_start_answer).getVisibility());
    }

    @Test
    public void aWrongChoiceAndASilentReadingScoreNothing() {
        DoExamActivity exam = startTest(0);
        shadowOf((ListView) exam.findViewById(R.id.lv_do_exam_item_three_item)).performItemClick(1);
        assertEquals(0.0, answer(700111).getMyNumDouble(), 0);
        assertEquals("[{\"stu_answer\":\"B\",\"score\":0}]", answer(700111).getTextColor());
        readFirstSentence(exam, false);
        AppHost.waitFor(() -> answer(700121) != null && answer(700121).isDone());
        assertEquals(0.0, answer(700121).getMyNumDouble(), 0);
    }

    @Test
    public void withNoScoringLeftTodayAReadingIsNotScored() {
        DoExamActivity exam = startTest(0);
        AppHost.waitFor(() -> !GlobalParams.needGetVipRestrictFlag);
        GlobalParams.setTodayRestTimes(0);
        readFirstSentence(exam, true);
        long end = System.currentTimeMillis() + 3000;
        AppHost.waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(AppHost.describe(exam).contains("今日剩余评分次数为0"));
        assertNull(answer(700121));
    }

    @Test
    public void aFailedSubmitKeepsTheTestOpen() {
        DoExamActivity exam = startTest(0);
        String server = System.getProperty("dorbevo.server");
        System.setProperty("dorbevo.server", "http://127.0.0.1:1");
        try {
            exam.findViewById(R.id.tv_exam_submit).performClick();
            AppHost.waitFor(() -> "交卷失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(exam.isFinishing());
        } finally {
            System.setProperty("dorbevo.server", server);
        }
    }
}
