package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.dorbevo.talk.android.phone.activity.CreatExamPreviewActivity;
import me.dorbevo.talk.android.phone.activity.CreatWorkContentActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.SelectStudentActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

/** The teacher chooses a unit's exam, previews it, picks students and publishes it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
    }

    /** Logs in as teacher1 and opens the content choice from the home's 作业 tab. */
    private static CreatWorkContentActivity openContentChoice() {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("teacher1");
        ((TextView) login.findViewById(R.id.et_password)).setText("teach123");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = AppHost.next(login);
        home.findViewById(R.id.tv_creat_work).performClick();
        CreatWorkContentActivity choice = AppHost.next(home);
        ListView units = choice.findViewById(R.id.lv_units);
        AppHost.waitFor(() -> units.getAdapter() != null && units.getAdapter().getCount() > 0);
        return choice;
    }

    /** Picks the unit at the given row and waits for its quizzes. */
    private static ListView chooseUnit(CreatWorkContentActivity choice, int row) {
        ListView units = choice.findViewById(R.id.lv_units);
        units.performItemClick(null, row, row);
        ListView quizzes = choice.findViewById(R.id.lv_work_content);
        AppHost.waitFor(() -> quizzes.getAdapter() != null && quizzes.getAdapter().getCount() > 0);
        return quizzes;
    }

    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static CreatExamPreviewActivity preview(CreatWorkContentActivity choice) {
        choice.findViewById(R.id.tv_next).performClick();
        CreatExamPreviewActivity preview = AppHost.next(choice);
        TextView name = preview.findViewById(R.id.tv_exam_name);
        AppHost.waitFor(() -> name.getText().length() > 0);
        return preview;
    }

    /** The homework that the stand-in server keeps (the students' homework list). */
    private static JSONArray homework() throws Exception {
        return MockTest.store().getJSONObject("exams").getJSONArray("homework");
    }

    @Test
    public void teacherChoosesPreviewsPicksStudentsAndPublishes() throws Exception {
        CreatWorkContentActivity choice = openContentChoice();
        assertEquals("三年级英语上册 同步跟读", ((TextView) choice.findViewById(R.id.tv_book)).getText().toString());
        ListView quizzes = chooseUnit(choice, 0);
        assertEquals("Let's talk", rowText(quizzes, 0, R.id.tv));
        assertEquals("2句", rowText(quizzes, 0, R.id.tv_sentence_count));

        CreatExamPreviewActivity preview = preview(choice);
        assertEquals("Unit 1 Hello 测评", ((TextView) preview.findViewById(R.id.tv_exam_name)).getText().toString());
        assertEquals("2", ((TextView) preview.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("本次测评总时间为20分钟，总分为100分。",
                ((TextView) preview.findViewById(R.id.tv_time_and_score)).getText().toString());
        TextView students = preview.findViewById(R.id.tv_student);
        assertEquals("默认全选", students.getText().toString());

        preview.findViewById(R.id.linear_studentlist).performClick();
        SelectStudentActivity select = AppHost.next(preview);
        ListView list = select.findViewById(R.id.lv_students);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        CheckBox third = list.getAdapter().getView(2, null, list).findViewById(R.id.cb_student);
        assertEquals("赵小刚", third.getText().toString());
        third.performClick();
        select.findViewById(R.id.tv_select_ok).performClick();
        assertTrue(select.isFinishing());
        shadowOf(preview).receiveResult(new Intent(preview, SelectStudentActivity.class),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("已选：2/3", students.getText().toString());

        preview.findViewById(R.id.creatwork).performClick();
        AppHost.waitFor(preview::isFinishing);
        assertTrue(choice.isFinishing());
        JSONObject job = homework().getJSONObject(0);
        assertEquals("10101", job.getString("unit_id"));
        assertEquals("[\"1001\",\"1002\"]", job.getJSONArray("uids").toJSONString());

        // student1, one of the students picked, finds it on the 作业 tab with the class's homework
        HomeFragmentFactory.cleanFragment();
        Activity home = ExamsTest.studentHome();
        ListView works = home.findViewById(R.id.lv_work);
        AppHost.waitFor(() -> works.getCount() == 5);
        assertEquals("Unit 1 Hello 测评   新 ", rowText(works, 0, R.id.tv_class_name));
    }

    @Test
    public void paidBookShowsTheHintAndContentOpensFromThePreview() {
        CreatWorkContentActivity choice = openContentChoice();
        choice.findViewById(R.id.tv_book).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        ListView units = choice.findViewById(R.id.lv_units);
        AppHost.waitFor(() -> units.getAdapter() != null && units.getAdapter().getCount() > 0);
        chooseUnit(choice, 1);
        CreatExamPreviewActivity preview = preview(choice);
        assertEquals("Unit 2 My school 测评", ((TextView) preview.findViewById(R.id.tv_exam_name)).getText().toString());
        assertEquals("本书为付费内容，未购买的学生不能作答", ((TextView) preview.findViewById(R.id.tv_text)).getText().toString());

        preview.findViewById(R.id.ll_exam_content).performClick();
        CreatWorkContentActivity content = AppHost.next(preview);
        ListView quizzes = content.findViewById(R.id.lv_work_content);
        AppHost.waitFor(() -> quizzes.getAdapter() != null);
        assertEquals("Let's learn", rowText(quizzes, 1, R.id.tv));
        assertEquals("2句", rowText(quizzes, 1, R.id.tv_sentence_count));
    }

    @Test
    public void mistakesAreRefusedBeforePublishing() throws Exception {
        CreatWorkContentActivity choice = openContentChoice();
        choice.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择单元", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(choice).getNextStartedActivity());

        chooseUnit(choice, 1);
        CreatExamPreviewActivity preview = preview(choice);
        preview.findViewById(R.id.linear_studentlist).performClick();
        SelectStudentActivity select = AppHost.next(preview);
        ListView list = select.findViewById(R.id.lv_students);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        select.findViewById(R.id.cb_select_all).performClick();
        select.findViewById(R.id.tv_select_ok).performClick();
        assertEquals("请至少选择一名学生", ShadowToast.getTextOfLatestToast());
        assertTrue(!select.isFinishing());
    }
}
