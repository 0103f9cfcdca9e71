package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.MainActivity2;
import me.dorbevo.talk.android.phone.activity.SettingActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

/** Jobs A7, A8, H1: settings and the screens it opens, web pages, image viewing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
    }

    /** Logs in as the user and opens the settings screen from the exercise tab's avatar. */
    private static SettingActivity openSettings(String username, String password) {
        long t0 = System.currentTimeMillis();
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(username);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        StudentHomeActivity home = AppHost.next(login);
        System.out.println("T home " + (System.currentTimeMillis() - t0));
        ((android.view.ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("T tab " + (System.currentTimeMillis() - t0));
        home.findViewById(R.id.civ_head).performClick();
        SettingActivity s = AppHost.next(home);
        System.out.println("T settings " + (System.currentTimeMillis() - t0));
        return s;
    }

    @Test
    public void logOutReturnsToLoginAndTheNextStartToo() {
        SettingActivity settings = openSettings("student1", "study123");
        System.out.println(AppHost.describe(settings));
        settings.findViewById(R.id.exit_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.make_sure).performClick();
        assertTrue(AppHost.next(settings) instanceof LoginActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity start = AppHost.create(MainActivity2.class);
        ImageView startImage = start.findViewById(R.id.imaeview);
        AppHost.waitFor(() -> startImage.getDrawable() != null);
        start.findViewById(R.id.tv_count_down).performClick();
        assertTrue(AppHost.next(start) instanceof LoginActivity);
    }
}
