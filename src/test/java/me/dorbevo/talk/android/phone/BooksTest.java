package me.dorbevo.talk.android.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("student1");
        ((TextView) login.findViewById(R.id.et_password)).setText("study123");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void explore() {
        StudentHomeActivity home = Robolectric.buildActivity(StudentHomeActivity.class, new Intent().putExtra("flag", "3")).setup().get();
        for (int i = 0; i < 20; i++) { AppHost.waitFor(() -> true); try { Thread.sleep(100);} catch (Exception e) {} shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("DESCRIBE " + AppHost.describe(home));
    }
}
