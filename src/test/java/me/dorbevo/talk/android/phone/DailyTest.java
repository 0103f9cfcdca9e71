package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.BRIMELOR.base.engine.BaseActivityIF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import me.dorbevo.talk.android.phone.activity.DailyCatalogActivity;
import me.dorbevo.talk.android.phone.activity.DayDayExercise;
import me.dorbevo.talk.android.phone.activity.DayDayTi;
import me.dorbevo.talk.android.phone.activity.DoDailyActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.HistoryDrillActivity;
import me.dorbevo.talk.android.phone.activity.RankDailyActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorBean;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.newandroid.phone.R;

/** Daily practice, its rank list and the training history. */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {
    private StudentHomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        home = ExamsTest.studentHome();
    }

    /** Today's sentence as the 伴读博士 tab gets it from the server. */
    static DorbeVoDoctorBean.DataBean.SentenceBean today() {
        DorbeVoDoctorBean[] reply = new DorbeVoDoctorBean[1];
        new DorbeVoDoctorMiddle(new BaseActivityIF() {
            public void onSuccess(Object object, int tag) { reply[0] = (DorbeVoDoctorBean) object; }
            public void onFailed(int tag) { }
            public void successFromMid(Object... objects) { }
            public void failedFrom(Object... objects) { }
        }, RuntimeEnvironment.getApplication()).getDayData("1001", "");
        AppHost.waitFor(() -> reply[0] != null);
        return reply[0].getData().getSentence();
    }

    /**
     * Opens today's practice from its card on the 伴读博士 tab; the practice covers the home, whose
     * window the window manager then hides (its tab redraws without end while shown).
     */
    static DayDayExercise openPractice() {
        StudentHomeActivity home = ContestTest.doctorTab();
        home.findViewById(R.id.li_day_day_lian).performClick();
        DayDayExercise practice = AppHost.next(home);
        ReflectionHelpers.callInstanceMethod(home.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ClassParameter.from(boolean.class, false));
        return practice;
    }

    @Test
    public void aSentenceReadAloudIsScoredUploadedRankedAndInTheHistory() {
        DayDayExercise practice = openPractice();
        TextView total = practice.findViewById(R.id.tv_rank_total);
        AppHost.waitFor(() -> total.getText().length() > 0);
        assertEquals("已有2名学生参与练习", total.getText().toString());
        practice.findViewById(R.id.img_begin_exercise).performClick();
        DoDailyActivity doDaily = AppHost.next(practice);
        assertTrue(AppHost.describe(doDaily).contains(today().getSentence_content()));
        ShadowAudioRecord.setSource(ExamsTest.voice(true));
        ExamsTest.record(doDaily.findViewById(R.id.llRecordBtn), 3000);
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView top = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_tront);
        assertEquals("刷新最高得分:", top.getText().toString());
        assertEquals("100.0", today().getMax_score());

        // the popup closed, a silent attempt scores less; the back arrow then hands the best back
        PopupWindow best = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        best.getContentView().findViewById(R.id.img_popup_fork).performClick();
        ShadowAudioRecord.setSource(ExamsTest.voice(false));
        ExamsTest.record(doDaily.findViewById(R.id.llRecordBtn), 1500);
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != best);
        TextView lower = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_tront);
        assertEquals("朗读得分:", lower.getText().toString());
        doDaily.findViewById(R.id.goback).performClick();
        assertTrue(doDaily.isFinishing());
        shadowOf(practice).receiveResult(doDaily.getIntent(), shadowOf(doDaily).getResultCode(), shadowOf(doDaily).getResultIntent());
        assertEquals("100.0", ((TextView) practice.findViewById(R.id.tv_exercise_commit_score)).getText().toString());

        practice.findViewById(R.id.li_go_rank).performClick();
        RankDailyActivity rank = AppHost.next(practice);
        TextView mine = rank.findViewById(R.id.tv_my_rankings);
        AppHost.waitFor(() -> mine.getText().toString().startsWith("最高得分"));
        assertEquals("最高得分100.0,排名1名", mine.getText().toString());
        assertEquals("李小明", ((TextView) rank.findViewById(R.id.tv_rank_one_name)).getText().toString());
        assertEquals(3, ((RecyclerView) rank.findViewById(R.id.ry_rank)).getAdapter().getItemCount());

        HistoryDrillActivity history = AppHost.create(HistoryDrillActivity.class);
        ListView list = history.findViewById(R.id.ll_history);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        assertTrue(AppHost.describe(history).contains(today().getSentence_content() + " 最高100.0分"));
    }

    @Test
    public void tabsDailyQuestionAndPhaseTrainingOpenTheirPractices() {
        StudentHomeActivity home = ContestTest.doctorTab();
        assertEquals("每日一题：情景问答", ((TextView) home.findViewById(R.id.tv_topic_name)).getText().toString());
        assertEquals("阶段训练：第一单元   新 ", ((TextView) home.findViewById(R.id.tv_stage_name)).getText().toString());
        home.findViewById(R.id.li_day_day_ti).performClick();
        DayDayTi question = AppHost.next(home);
        TextView type = question.findViewById(R.id.tv_type);
        AppHost.waitFor(() -> type.getText().length() > 0);
        assertEquals("情景问答 听力 10", type.getText() + " " + ((TextView) question.findViewById(R.id.tv_ti_type)).getText()
                + " " + ((TextView) question.findViewById(R.id.tv_scro)).getText());

        home.findViewById(R.id.li_phase_train).performClick();
        ExamCatalogActivity phase = AppHost.next(home);
        AppHost.waitFor(() -> ((TextView) phase.findViewById(R.id.commit_time)).getText().toString().equals("100.0"));
        assertTrue(AppHost.describe(phase), AppHost.describe(phase).matches("(?s).*\"阶段训练：第一单元\".*\"听音选择\".*\"朗读句子\".*"));
    }

    @Test
    public void aSilentReadingScoresTheLeastAndIsNotUploaded() {
        String best = today().getMax_score();
        DayDayExercise practice = openPractice();
        practice.findViewById(R.id.img_begin_exercise).performClick();
        DoDailyActivity doDaily = AppHost.next(practice);
        ShadowAudioRecord.setSource(ExamsTest.voice(false));
        ExamsTest.record(doDaily.findViewById(R.id.llRecordBtn), 1500);
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView top = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_tront);
        assertEquals("朗读得分:", top.getText().toString());
        assertEquals(best, today().getMax_score());
    }

    @Test
    public void theDailyBannerOpensTodaysPracticeWithItsSentence() {
        openPractice();
        DailyCatalogActivity catalog = LiveListsTest.banner(home, DailyCatalogActivity.class);
        assertEquals("每日一练", ((TextView) catalog.findViewById(R.id.title_tv)).getText().toString());
        catalog.findViewById(R.id.tv_dowork).performClick();
        assertTrue(AppHost.describe(AppHost.next(catalog)).contains(today().getSentence_content()));
    }
}
