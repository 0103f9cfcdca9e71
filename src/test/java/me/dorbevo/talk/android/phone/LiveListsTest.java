package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.activity.EnrolmentCourseActivity;
import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.android.phone.activity.LiveMoreCurriculumActivity;
import me.dorbevo.talk.android.phone.activity.LiveSeriesOneCourseActivity;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MoreLiveBroadcastActivity;
import me.dorbevo.talk.android.phone.activity.MyLiveCurriculumActivity;
import me.dorbevo.talk.android.phone.activity.ScreeningHallRecordActivity;
import me.dorbevo.talk.android.phone.adapter.MyLiveCurriculumAdapter;
import me.dorbevo.talk.android.phone.fragment.LiveFragment2;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/** The live-course and screening-hall tabs and the course lists they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LiveListsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        // each test is a new start of the app: the live tab's per-process state starts over
        LiveFragment2.grade_id = 0;
        LiveFragment2.gradeName = "全部";
        Field payRecord = LiveFragment2.class.getDeclaredField("PayRecord");
        payRecord.setAccessible(true);
        payRecord.set(null, false);
    }

    /** Logs in, then starts the app again: the start page's live login leads to the home. */
    static Activity home(String user, String password) {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeFragmentFactory.cleanFragment();
        return startAgain();
    }

    /** Starts the app again: the start page's live login leads to the home. */
    static Activity startAgain() {
        Activity start = AppHost.launch();
        start.findViewById(R.id.tv_count_down).performClick();
        AppHost.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        return AppHost.next(start);
    }

    /** Shows a home tab and waits until it shows the given text. */
    static void tab(Activity home, int position, String text) {
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(position).performClick();
        waitForText(home, text);
    }

    /** The screening hall of a student that is logged in. */
    static Activity hall() {
        Activity home = home("student1", "study123");
        tab(home, 2, "问路");
        return home;
    }

    static void assertShows(Activity activity, String... texts) {
        String shown = AppHost.describe(activity);
        for (String text : texts) {
            assertTrue(text, shown.contains("\"" + text + "\""));
        }
    }

    static void waitForText(Activity activity, String text) {
        AppHost.waitFor(() -> AppHost.describe(activity).contains("\"" + text + "\""));
    }

    /** The visible text view that shows exactly this text. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: its row in a list, else the nearest view that takes taps. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            assertTrue(text + " takes no taps", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        AppHost.idle();
    }

    /** Taps a banner's page (the pager keeps the page of each of its children in the child's layout params). */
    static void tapBanner(Banner banner, int page) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(page, false);
        AppHost.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (ReflectionHelpers.<Integer>getField(pager.getChildAt(i).getLayoutParams(), "position") == page) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Opens a screen the way the app opens screens from server data: the home's 放映厅 tab, and
     * the page of its carousel that the server serves for that screen, tapped (the user goes
     * through the pages until that one).
     */
    static <T extends Activity> T banner(Activity home, Class<T> screen) {
        tab(home, 2, "问路");
        Banner banner = home.findViewById(R.id.banner);
        for (int page = 0; page < ((ViewPager) banner.getChildAt(0)).getAdapter().getCount(); page++) {
            tapBanner(banner, page);
            Intent intent = shadowOf(home).getNextStartedActivity();
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        }
        throw new AssertionError("no banner opens " + screen.getSimpleName());
    }

    /** The screen that the given one opened last, checked for its class. */
    static Intent opened(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void liveCourseTabShowsBannersTypesCoursesTimetableAndUnpaidOrders() {
        Activity home = home("student1", "study123");
        tab(home, 1, "英语演讲技巧");
        assertShows(home, "口语", "听力", "阅读", "写作", "自然拼读入门", "日常口语对话", "￥129.00", "待支付订单：");
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_pay_num)).getText().toString());

        tapBanner(home.findViewById(R.id.banner), 0);
        assertEquals(501, opened(home, CourseDetailActivity.class).getIntExtra("course_id", 0));
        tap(home, "日常口语对话");
        assertEquals(502, opened(home, CourseDetailActivity.class).getIntExtra("course_id", 0));

        // a pull to refresh with no network ends
        LiveFragment2 live = (LiveFragment2) HomeFragmentFactory.createFragment(HomeFragmentFactory.ROLE_STUDENT, 1);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShopTest.refresh(live.getView().findViewById(R.id.swipe_frash));
    }

    @Test
    public void liveCourseTabShowsItsCoursesAgainWhenTheAppStartsAgain() {
        Activity home = home("student1", "study123");
        tab(home, 1, "英语演讲技巧");
        // header rows and courses, each course once
        int count = ((ListView) home.findViewById(R.id.lv_list_class)).getAdapter().getCount();
        // back leaves the home; the next start shows the tab that the home factory kept
        home.onBackPressed();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnDestroy(home);
        Activity again = startAgain();
        tab(again, 1, "英语演讲技巧");
        assertShows(again, "自然拼读入门", "日常口语对话");
        ListView courses = again.findViewById(R.id.lv_list_class);
        assertEquals(count, courses.getAdapter().getCount());
    }

    @Test
    public void gradeFilterAndCartFollowTheServer() {
        Activity home = home("student1", "study123");
        tab(home, 1, "英语演讲技巧");
        // the grade list takes taps once the grades have come
        AppHost.waitFor(() -> home.findViewById(R.id.ll_allClass).hasOnClickListeners());
        home.findViewById(R.id.ll_allClass).performClick();
        ListView grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_listview);
        grades.performItemClick(null, 2, 0);
        AppHost.waitFor(() -> find(home.getWindow().getDecorView(), "日常口语对话") == null);
        assertEquals("四年级", ((TextView) home.findViewById(R.id.tv_year)).getText().toString());
        assertNotNull(find(home.getWindow().getDecorView(), "英语演讲技巧"));

        home.findViewById(R.id.tv_state_class).performClick();
        TextView badge = home.findViewById(R.id.tv_addNum);
        AppHost.waitFor(() -> "1".equals(badge.getText().toString()));
        home.findViewById(R.id.tv_state_class).performClick();
        AppHost.waitFor(() -> "购物车中已有该课程".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void screeningHallTabShowsItsBannerLivesAndVideosAndOpensTheirScreens() {
        Activity home = hall();
        assertShows(home, "新手教程", "观看记录", "自然拼读入门", "上课", "阅读分享", "已预约", "精品点播",
                "少儿英语启蒙", "自然拼读进阶", "口语小课堂", "点餐", "购物");
        assertFalse(AppHost.describe(home).contains("\"阅读理解方法\""));
        // a section after the first has the server's button text, and the button opens that section's list
        tap(home, "更多口语小课");
        assertEquals("2", opened(home, LiveMoreCurriculumActivity.class).getStringExtra("place_id"));

        tapBanner(home.findViewById(R.id.banner), 0);
        opened(home, ScreeningHallRecordActivity.class);
        tap(home, "新手教程");
        assertEquals("me.dorbevo.talk.android.phone.activity.NewCourseActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, "上课");
        opened(home, LiveDetailsControllerActivity.class);
        assertEquals("601", PreferencesUtils.getLiveSID());

        tap(home, "换一批");
        waitForText(home, "看病");
        assertFalse(AppHost.describe(home).contains("\"购物\""));
    }

    @Test
    public void teacherTabsShowTheStudioAndTheLiveShop() {
        Activity home = home("teacher1", "teach123");
        tab(home, 1, "英语演讲技巧");
        tab(home, 2, "问路");
        View hall = HomeFragmentFactory.createFragment(HomeFragmentFactory.ROLE_TEACHER, 2).getView();
        assertEquals("演播室", ((TextView) hall.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void moreCoursesOfAPlaceListThemByKindUpToTheLastPage() {
        Activity home = hall();
        tap(home, "更多课程");
        LiveMoreCurriculumActivity more = AppHost.next(home);
        waitForText(more, "自然拼读进阶");
        assertShows(more, "少儿英语启蒙", "没有更多了");
        tap(more, "少儿英语启蒙");
        assertEquals("801", opened(more, DemandPlayAcvity.class).getStringExtra("series_id"));
    }

    @Test
    public void myLiveRoomListsOnlyWhatTheUserBought() {
        Activity home = hall();
        home.findViewById(R.id.tv_add_book).performClick();
        MyLiveCurriculumActivity mine = AppHost.next(home);
        waitForText(mine, "自然拼读入门");
        assertFalse(AppHost.describe(mine).contains("\"日常口语对话\""));
        ViewPager pages = mine.findViewById(R.id.viewpager_my_live);
        pages.setCurrentItem(1);
        View booked = ((MyLiveCurriculumAdapter) pages.getAdapter()).getItem(1).getView();
        AppHost.waitFor(() -> booked.findViewById(R.id.rl_my_course_empty).getVisibility() == View.VISIBLE);
        booked.findViewById(R.id.btn_buy_my_course).performClick();
        opened(mine, MoreLiveBroadcastActivity.class);
    }

    @Test
    public void seriesCourseShowsItsPlanAndEnrolmentCountsWhatIsLeftToBuy() {
        Activity home = hall();
        tap(home, "更多直播课");
        MoreLiveBroadcastActivity more = AppHost.next(home);
        waitForText(more, "少儿口语直播课");
        assertShows(more, "英语演讲直播课", "49.80元/系列");
        tap(more, "报名");
        Intent series = opened(more, LiveDetailsControllerActivity.class);
        assertEquals("0", series.getStringExtra("isRecord"));
        assertEquals("601", PreferencesUtils.getLiveSID());
        LiveDetailsControllerActivity cover = Robolectric.buildActivity(LiveDetailsControllerActivity.class, series).setup().get();
        waitForText(cover, "日常口语对话");
        tap(cover, "日常口语对话");
        LiveSeriesOneCourseActivity course = AppHost.next(cover);
        waitForText(course, "日常口语对话");
        assertShows(course, "购买本课程￥129.00", "王老师", "从事少儿英语口语教学十年");
        tap(course, "选购其他课程");
        EnrolmentCourseActivity enrol = AppHost.next(course);
        waitForText(enrol, "已选1节￥129.0");
        assertShows(enrol, "自然拼读入门", "已购买");
        tap(enrol, "取消全选");
        assertEquals("已选0节￥0.0", ((TextView) enrol.findViewById(R.id.tv_selected_num)).getText().toString());
        assertFalse(enrol.findViewById(R.id.tv_course_coin_pay).isClickable());
    }
}
