package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

/** Jobs E1 to E5: the course shop, from the 直播课 tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        HomeFragmentFactory.cleanFragment();
    }

    /** Logs student1 in and opens the 直播课 tab once its course list has come. */
    private static StudentHomeActivity liveTab() {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("student1");
        ((TextView) login.findViewById(R.id.et_password)).setText("study123");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        StudentHomeActivity home = AppHost.next(login);
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(1).performClick();
        AppHost.waitFor(() -> {
            ListView list = home.findViewById(R.id.lv_list_class);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 3;
        });
        return home;
    }

    @Test
    public void explore() {
        StudentHomeActivity home = liveTab();
        System.out.println("DESCRIBE " + AppHost.describe(home));
    }
}
