package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import me.dorbevo.talk.android.phone.activity.GuideActivity1;
import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MainActivity2;
import me.dorbevo.talk.android.phone.activity.SplashActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.TeacherHomeActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/** Launcher, guide, start page, log in, and the homes by role. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
    }

    private static File userFile() {
        Context app = RuntimeEnvironment.getApplication();
        return new File(app.getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user", "user.data");
    }

    /** Logs in on the login screen; returns it once the server has answered. */
    private static LoginActivity logIn(LoginActivity login, String username, String password) {
        ((TextView) login.findViewById(R.id.et_username)).setText(username);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        TextView message = login.findViewById(R.id.tv_login_msg);
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || message.getText().length() > 0);
        return login;
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToLogin() {
        Activity guide = AppHost.launch();
        assertTrue(guide instanceof GuideActivity1);
        View button = guide.findViewById(R.id.btn);
        assertEquals(View.INVISIBLE, button.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(4);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.llayout).getVisibility());
        button.performClick();
        assertTrue(AppHost.next(guide) instanceof LoginActivity);
    }

    @Test
    public void studentLogsInToTheStudentHomeAndTeacherToTheTeacherHome() {
        LoginActivity login = logIn(AppHost.create(LoginActivity.class), "student1", "study123");
        StudentHomeActivity home = AppHost.next(login);
        assertFalse(home instanceof TeacherHomeActivity);
        assertEquals("1001", PreferencesUtils.getUid());
        assertTrue(userFile().exists());
        assertEquals("1", login.getSharedPreferences("IF", Context.MODE_PRIVATE).getString("isfrist", ""));

        login = logIn(AppHost.create(LoginActivity.class), "teacher1", "teach123");
        assertTrue(AppHost.next(login) instanceof TeacherHomeActivity);
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        LoginActivity login = logIn(AppHost.create(LoginActivity.class), "student1", "wrong");
        assertEquals("用户名或密码错误", ((TextView) login.findViewById(R.id.tv_login_msg)).getText().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertFalse(userFile().exists());
    }

    @Test
    public void unreachableServerShowsTheLoginFailure() {
        String server = System.getProperty("dorbevo.server");
        System.setProperty("dorbevo.server", "http://127.0.0.1:1");
        try {
            LoginActivity login = logIn(AppHost.create(LoginActivity.class), "student1", "study123");
            assertEquals(login.getString(R.string.login_failed_info),
                    ((TextView) login.findViewById(R.id.tv_login_msg)).getText().toString());
        } finally {
            System.setProperty("dorbevo.server", server);
        }
    }

    /** Logs the user in, then starts the app again: the start page of the stored user, its image shown. */
    private static Activity startPageOf(String username, String password) {
        AppHost.next(logIn(AppHost.create(LoginActivity.class), username, password));
        Activity start = AppHost.launch();
        assertTrue(start instanceof MainActivity2);
        ImageView startImage = start.findViewById(R.id.imaeview);
        AppHost.waitFor(() -> startImage.getDrawable() != null);
        return start;
    }

    @Test
    public void storedUserGoesFromTheStartPageToItsHome() {
        Activity start = startPageOf("teacher1", "teach123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) start.findViewById(R.id.tv_count_down)).getText().toString().matches("跳过 [1-4]s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppHost.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertTrue(AppHost.next(start) instanceof TeacherHomeActivity);
    }

    @Test
    public void backDuringTheCountdownOpensNoHomeLater() {
        Activity start = startPageOf("student1", "study123");
        // the countdown's last second, before it would go on to the home
        TextView countDown = start.findViewById(R.id.tv_count_down);
        for (int second = 0; second < 6 && !countDown.getText().toString().equals("跳过 0s"); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("跳过 0s", countDown.getText().toString());
        start.onBackPressed();
        assertTrue(start.isFinishing());
        // the system takes the screen that the user left down
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(start);
        instrumentation.callActivityOnStop(start);
        instrumentation.callActivityOnDestroy(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppHost.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backOnTheLauncherOpensNoScreenLater() throws InterruptedException {
        SplashActivity splash = AppHost.create(SplashActivity.class);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // the launcher's wait runs out after the user has left it
        AppHost.waitFor(() -> AppHost.threadOf(SplashActivity.class) != null);
        for (Thread wait; (wait = AppHost.threadOf(SplashActivity.class)) != null; ) {
            wait.join();
        }
        AppHost.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyIsfristWipesTheStoredSession() {
        LoginActivity login = logIn(AppHost.create(LoginActivity.class), "student1", "study123");
        login.getSharedPreferences("IF", Context.MODE_PRIVATE).edit().clear().commit();
        Activity start = AppHost.launch();
        assertTrue(start instanceof MainActivity2);
        assertTrue(AppHost.next(start) instanceof LoginActivity);
        assertFalse(userFile().exists());
        assertEquals("", login.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userinfo", ""));
        assertEquals("301", login.getSharedPreferences("config", Context.MODE_PRIVATE).getString("Cid", ""));
    }

    @Test
    public void flagPicksTheHomeTab() {
        ActivityController<StudentHomeActivity> controller =
                Robolectric.buildActivity(StudentHomeActivity.class, new Intent().putExtra("flag", "3")).setup();
        StudentHomeActivity home = controller.get();
        TextView title = home.findViewById(R.id.title_tv);
        assertEquals("练习", title.getText().toString());
        controller.newIntent(new Intent().putExtra("flag", "6"));
        assertEquals("伴读博士", title.getText().toString());
        home.showLoginDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.next(home) instanceof LoginActivity);
    }
}
