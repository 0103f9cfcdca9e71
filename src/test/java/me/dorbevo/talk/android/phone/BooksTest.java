package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.BRIMELOR.net.NetworkUtil;

import de.greenrobot.dao.AbstractDao;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MoreBookActivity_t;
import me.dorbevo.talk.android.phone.activity.StudentExerciseDownloadActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.StudentTextbookChoseActivity;
import me.dorbevo.talk.android.phone.activity.TeachingAuxiliaryActivity;
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity;
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity_t;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.newandroid.phone.R;

/** The exercise tab (books by grade), my books, one book. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private static final int[] NAMES = {R.id.item_exercise_bottom_bookname1, R.id.item_exercise_bottom_bookname2,
            R.id.item_exercise_bottom_bookname3};
    private static final int[] SLOTS = {R.id.item_exercise_bottom_list_rl1, R.id.item_exercise_bottom_list_rl2,
            R.id.item_exercise_bottom_list_rl3};

    /** A server of its own for each test, so that what one test changes (shelf, read books) stays there. */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = logIn();
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds; fails after ten seconds.
     * Frames wait for the clock (the screens here animate without end, which would keep an
     * unpaused choreographer busy for ever).
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts a fresh stand-in server, points the app at it and logs in as student1 there. */
    static AppServer logIn() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // a device without the books and units of earlier tests (the database stays open in the JVM)
        for (AbstractDao<?, ?> dao : DaoFactory.getInstence(RuntimeEnvironment.getApplication()).getSesson().getAllDaos()) {
            dao.deleteAll();
        }
        AppServer server = new AppServer(0);
        System.setProperty(NetworkUtil.SERVER_PROPERTY, server.getUrl());
        HomeFragmentFactory.cleanFragment();
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("student1");
        ((TextView) login.findViewById(R.id.et_password)).setText("study123");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the home that the login opens: each test opens the screens it needs
        }
        return server;
    }

    /** The visible texts under a view, in order, each in quotes. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append('"').append(((TextView) view).getText()).append("\" ");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** The student home on its 练习 tab, once the tab's first page shows its books. */
    static StudentHomeActivity exerciseTab() {
        StudentHomeActivity home = Robolectric.buildActivity(StudentHomeActivity.class,
                new Intent().putExtra("flag", "3")).setup().get();
        waitFor(() -> page(home, "推荐") != null && texts(page(home, "推荐")).contains("适用于"));
        return home;
    }

    /** The book list of the tab's page of this name, or null before it is made. */
    private static View page(Activity home, String name) {
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && name.equals(fragment.getArguments().getString("name"))) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Chooses a page of the tab as the user does (its button over the pages); the page once its list has come. */
    static View choose(Activity home, String name) {
        RadioGroup buttons = home.findViewById(R.id.fragment_exercise_radiogroup);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (name.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
        waitFor(() -> page(home, name) != null && texts(page(home, name)).contains("适用于"));
        return page(home, name);
    }

    /** Taps a book of a page by its name. */
    static void tapBook(View page, String name) {
        RecyclerView list = findList(page);
        for (int row = 0; row < list.getChildCount(); row++) {
            for (int slot = 0; slot < 3; slot++) {
                TextView title = list.getChildAt(row).findViewById(NAMES[slot]);
                if (title != null && name.contentEquals(title.getText())) {
                    list.getChildAt(row).findViewById(SLOTS[slot]).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no book " + name + " in " + texts(page));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tabListsTheBooksOfAGradeAndSortsThem() {
        StudentHomeActivity home = exerciseTab();
        String recommended = texts(page(home, "推荐"));
        assertTrue(recommended.contains("三年级英语上册 同步跟读") && recommended.contains("四年级课文精读（含教辅）"));
        assertFalse(recommended.contains("四年级英语听力"));

        View grade4 = choose(home, "四年级");
        String shown = texts(grade4);
        assertTrue(shown, shown.indexOf("四年级课文精读") < shown.indexOf("四年级英语听力"));
        assertFalse(shown.contains("三年级"));
        // the first tap on 热度 asks for the order it shows; the second puts the most studied first
        View hot = grade4.findViewById(R.id.exercise_head_body_hot_rb);
        hot.performClick();
        hot.performClick();
        waitFor(() -> texts(grade4).indexOf("四年级英语听力") < texts(grade4).indexOf("四年级课文精读"));
    }

    @Test
    public void textbookChooserListsACategoryAndOpensABookOfIt() {
        StudentHomeActivity home = exerciseTab();
        home.findViewById(R.id.ll_layout_exercise_head_search).performClick();
        StudentTextbookChoseActivity chooser = AppHost.next(home);
        View books = chooser.findViewById(R.id.fl_textbook_list);
        waitFor(() -> texts(books).contains("三年级英语上册 同步跟读"));
        RadioGroup categories = chooser.findViewById(R.id.rg_textbook_category);
        assertEquals("\"推荐\" \"三年级\" \"四年级\" \"五年级\" ", texts(categories));
        categories.getChildAt(3).performClick();
        waitFor(() -> texts(books).contains("五年级英语阅读") && !texts(books).contains("三年级"));
        tapBook(books, "五年级英语写作");
        WatchRecordActivity book = AppHost.next(chooser);
        waitFor(() -> texts(book.findViewById(R.id.watch_price)).contains("免费"));
        assertEquals("五年级英语写作", ((TextView) book.findViewById(R.id.watch_record_TextView_books_name)).getText().toString());
    }

    @Test
    public void readFilterKeepsTheOpenedBooksAndCanLeaveTheListEmpty() {
        StudentHomeActivity home = exerciseTab();
        View grade4 = choose(home, "四年级");
        View filter = grade4.findViewById(R.id.is_look_book);
        filter.performClick();
        waitFor(() -> !texts(grade4).contains("适用于"));

        filter.performClick();
        waitFor(() -> texts(grade4).contains("四年级英语听力"));
        tapBook(grade4, "四年级英语听力");
        WatchRecordActivity_t book = AppHost.next(home);
        waitFor(() -> ((TextView) book.findViewById(R.id.watch_price)).getText().length() > 0);
        filter.performClick();
        waitFor(() -> texts(grade4).contains("四年级英语听力") && !texts(grade4).contains("四年级课文精读"));
    }

    @Test
    public void myBooksListsTheBooksOnTheDeviceAndDeletesOneWithItsUnits() throws Exception {
        StudentHomeActivity home = exerciseTab();
        // the shelf synced from the server and the sample book: more than the strip shows
        RecyclerView strip = home.findViewById(R.id.recycview_exercise_top);
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 6);
        strip.scrollToPosition(5);
        waitFor(() -> home.findViewById(R.id.tips) != null && home.findViewById(R.id.tips).isShown());
        UnitBean unit = new UnitBean();
        unit.setUnit_id(10501L);
        unit.setTextbook_id(105);
        new MUnitDao(home).addData(unit);
        File audio = new File(FileUtil.getExerciseExamplePath(home, 10501), "1050111.mp3");
        assertTrue(audio.createNewFile());

        home.findViewById(R.id.tips).performClick();
        MoreBookActivity_t myBooks = AppHost.next(home);
        RecyclerView grid = myBooks.findViewById(R.id.more_book_recyc);
        waitFor(() -> texts(grid).contains("五年级英语阅读"));
        assertEquals(6, grid.getAdapter().getItemCount());

        myBooks.findViewById(R.id.more).performClick();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains("五年级英语阅读")) {
                grid.getChildAt(i).findViewById(R.id.item_exercise_more_book_iv_cancle).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(grid).contains("五年级英语阅读"));
        assertEquals(5, grid.getAdapter().getItemCount());
        assertFalse(new MBookDao(myBooks).hasKey(105));
        assertFalse(new MUnitDao(myBooks).hasKey(10501));
        assertFalse(audio.exists());
    }

    @Test
    public void oneBookShowsItsPriceAndWhetherItIsLocked() {
        StudentHomeActivity home = exerciseTab();
        View grade3 = choose(home, "三年级");
        tapBook(grade3, "三年级英语下册 口语精讲");
        WatchRecordActivity_t paid = AppHost.next(home);
        TextView price = paid.findViewById(R.id.watch_price);
        waitFor(() -> price.getText().length() > 0);
        assertEquals("价格：12.8元", price.getText().toString());
        assertEquals("87次学习", ((TextView) paid.findViewById(R.id.watch_record_TextView_learn_number)).getText().toString());
        assertEquals("解锁教辅书", ((TextView) paid.findViewById(R.id.watch_lockbook)).getText().toString());
        View lock = paid.findViewById(R.id.watch_record_ImageView_locked);
        assertTrue(lock.isShown() && lock.isEnabled());
        lock.performClick();
        Intent unlock = shadowOf(paid).getNextStartedActivity();
        assertEquals(TeachingAuxiliaryActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(102, unlock.getIntExtra("bookid", 0));

        tapBook(grade3, "三年级英语上册 同步跟读");
        WatchRecordActivity_t free = AppHost.next(home);
        waitFor(() -> ((TextView) free.findViewById(R.id.watch_price)).getText().length() > 0);
        assertEquals("价格：免费", ((TextView) free.findViewById(R.id.watch_price)).getText().toString());
        assertFalse(free.findViewById(R.id.watch_record_ImageView_locked).isShown());
        free.findViewById(R.id.watch_record_ImageView_books_icon).performClick();
        Intent units = shadowOf(free).getNextStartedActivity();
        assertEquals(StudentExerciseDownloadActivity.class.getName(), units.getComponent().getClassName());
        assertEquals(101, units.getIntExtra("bookid", 0));
    }
}
