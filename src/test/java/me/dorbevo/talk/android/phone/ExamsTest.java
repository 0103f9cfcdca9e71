package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;

import me.dorbevo.talk.android.phone.activity.DeviceTestActivity;
import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

/** Jobs C1 and C2: the homework tab, the test catalog, the microphone check and doing a test. */
@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        HomeFragmentFactory.cleanFragment();
    }

    /** Logs in as student1 and returns the home, its homework tab loaded. */
    static StudentHomeActivity studentHome() {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("student1");
        ((TextView) login.findViewById(R.id.et_password)).setText("study123");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.next(login);
    }

    @Test
    public void homeworkTabListsTheClassHomeworkAndOpensItsCatalog() {
        StudentHomeActivity home = studentHome();
        ListView works = home.findViewById(R.id.lv_work);
        AppHost.waitFor(() -> works.getCount() == 2);
        System.out.println(AppHost.describe(home));
        shadowOf(works).performItemClick(0);
        ExamCatalogActivity catalog = AppHost.next(home);
        AppHost.waitFor(() -> ((ListView) catalog.findViewById(R.id.listview)).getCount() > 0);
        System.out.println(AppHost.describe(catalog));
        catalog.findViewById(R.id.tv_start_answer).performClick();
        DeviceTestActivity test = AppHost.next(catalog);
        System.out.println(AppHost.describe(test));
        ShadowAudioRecord.setSource(voice(true));
        record(test.findViewById(R.id.rl_record_voice), 2000);
        TextView result = test.findViewById(R.id.tv_test_result);
        AppHost.waitFor(() -> result.getText().length() > 0);
        System.out.println(AppHost.describe(test));
        test.findViewById(R.id.btn_start_test).performClick();
        DoExamActivity exam = AppHost.next(test);
        System.out.println(AppHost.describe(exam));
        ListView options = exam.findViewById(R.id.lv_do_exam_item_three_item);
        shadowOf(options).performItemClick(0);
        ViewPager pages = exam.findViewById(R.id.vp_do_exam);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View reading = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        ListView sentences = reading.findViewById(R.id.lv_do_exam);
        System.out.println(AppHost.describe(exam));
        sentences.getChildAt(1).findViewById(R.id.rlItem).performClick();
        record(reading.findViewById(R.id.llRecordBtn), 2000);
        AppHost.waitFor(() -> ExamCatalogActivity.submitTask.stream().anyMatch(b -> b.getSentenceID() == 700121 && b.getMyNumDouble() > 0));
        System.out.println(AppHost.describe(exam));
        exam.findViewById(R.id.tv_exam_submit).performClick();
        AppHost.waitFor(() -> exam.isFinishing());
        System.out.println(AppHost.describe(catalog));
    }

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
                return size;
            }
        };
    }

    /** Presses a record button for the given milliseconds of speech, then lets it go. */
    static void record(View button, long millis) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
