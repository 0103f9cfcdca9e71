package me.dorbevo.talk.android.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * The start: the stand-in server and the app from its launcher, followed to each screen that it
 * opens, printing what each shows. Run with: mvn -B -q test -Dtest=Start [-Dstart.user=… -Dstart.password=…]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        AppHost.startServer();
        String user = System.getProperty("start.user", "student1");
        String password = System.getProperty("start.password", "study123");

        System.out.println("== first start");
        Activity guide = AppHost.launch();
        show(guide);
        ViewPager pages = guide.findViewById(R.id.viewpager);
        for (int page = 1; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page);
        }
        show(guide);
        guide.findViewById(R.id.btn).performClick();
        LoginActivity login = AppHost.next(guide);
        show(login);
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        show(login);
        login.findViewById(R.id.btn_login).performClick();
        TextView message = login.findViewById(R.id.tv_login_msg);
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || message.getText().length() > 0);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            show(login);
            return;
        }
        show(AppHost.next(login));

        System.out.println("== second start");
        Activity start = AppHost.launch();
        ImageView image = start.findViewById(R.id.imaeview);
        AppHost.waitFor(() -> image.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppHost.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        show(AppHost.next(start));
    }

    private static void show(Activity activity) {
        System.out.println(AppHost.describe(activity));
    }
}
