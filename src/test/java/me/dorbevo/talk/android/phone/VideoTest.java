package me.dorbevo.talk.android.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import me.dorbevo.talk.android.phone.activity.LoginActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 0));
    }

    static Activity home(String user, String password) {
        LoginActivity login = AppHost.create(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.next(login);
    }

    static void settle() {
        for (int i = 0; i < 10; i++) {
            try { Thread.sleep(200); } catch (Exception e) {}
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void scratch() {
        Activity home = home("student1", "study123");
        String[] names = {
            "ccvideo.MoreNetClassActivity", "ccvideo.LanMuDailActivity", "ccvideo.play.MediaPlayActivity",
            "activity.NewCourseActivity", "activity.NewVideoPlayActivity"};
        for (String n : names) {
            try {
                Class t = Class.forName("me.dorbevo.talk.android.phone." + n);
                Intent in = new Intent(home, t).putExtra("series_id", "801").putExtra("series_id_id", "1")
                    .putExtra("h5_url", "http://h5.example/x.html").putExtra("titleName", "T").putExtra("url", "http://h5.example/v.html")
                    .putExtra("keyword", "全部").putExtra("is_series", "1").putExtra("course_id", "90101")
                    .putExtra("path", "http://127.0.0.1/video/file/tutorial-1.mp4");
                if (n.endsWith("MediaPlayActivity")) in.putExtra("series_id", "901");
                Activity a = (Activity) Robolectric.buildActivity(t, in).setup().get();
                settle();
                System.out.println(AppHost.describe(a));
            } catch (Throwable e) { e.printStackTrace(); }
        }
    }
}
