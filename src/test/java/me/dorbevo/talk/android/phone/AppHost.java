package me.dorbevo.talk.android.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.AppServer;

import butterknife.internal.DebouncingOnClickListener;

import com.BRIMELOR.net.NetworkUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedLooper;

import me.dorbevo.talk.android.phone.activity.SplashActivity;

/**
 * The host's part, for the tests and the start: the stand-in server, the permission answer a user
 * gives at the launcher, and following the app from one screen to the next.
 */
public class AppHost {
    private static AppServer server;
    /** The app's requests (its AsyncTasks) sent and not yet answered. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    /** Starts a fresh stand-in server (its store as data.json seeds it) and points the app at it. */
    public static void startServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        // nothing destroys the screens of an earlier test, and their Timers go on posting into the
        // main looper (the 直播课 tab's countdown ticks every 10 ms), so that it would never be idle:
        // each is cancelled as Timer.cancel does
        try {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().equals("java.util.TimerThread")) {
                    Field queueField = thread.getClass().getDeclaredField("queue");
                    Field open = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
                    queueField.setAccessible(true);
                    open.setAccessible(true);
                    Object queue = queueField.get(thread);
                    Method clear = queue.getClass().getDeclaredMethod("clear");
                    clear.setAccessible(true);
                    synchronized (queue) {
                        open.setBoolean(thread, false);
                        clear.invoke(queue);
                        queue.notify();
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server = new AppServer(0);
        System.setProperty(NetworkUtil.SERVER_PROPERTY, server.getUrl());
        // the app's requests run as AsyncTask does (one after another), counted so that settle can
        // wait for them; Robolectric drops this at each test's end
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            REQUESTS.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    REQUESTS.decrementAndGet();
                }
            });
        });
        // ButterKnife turns taps off after a tap until a message on the main looper turns them on;
        // a test that ended right after a tap took that message with it
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the tasks that the main looper has due. A screen that animates for good (the carousel,
     * the contest countdown) keeps frames coming, and each frame moves the clock on, so it runs a
     * thousand tasks at the most rather than until the looper is idle.
     */
    public static void idle() {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int task = 0; task < 1000 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no request of the app is in flight and the answers have reached its screens, so
     * that none arrives in the test after this one (TestApp calls it as each test ends).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 30000;
        while (REQUESTS.get() > 0 || !deliver()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("a request is still in flight after 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A thread that runs code of the screen's inner classes (a worker that it started), or null. */
    public static Thread threadOf(Class<? extends Activity> screen) {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(screen.getName() + "$")) {
                    return thread.getKey();
                }
            }
        }
        return null;
    }

    /** Runs the main looper; true when that sent no new request. */
    private static boolean deliver() {
        idle();
        return REQUESTS.get() == 0;
    }

    /** Opens the launcher and, when it asks for permissions, grants them as the user would. */
    public static Activity launch() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        while (application.getNextStartedActivity() != null) {
            // screens that earlier screens opened belong to the run before this start
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(shadow.peekNextStartedActivity().getAction())) {
            // the system's permission screen, not one of the app's
            shadow.getNextStartedActivity();
            String[] permissions = shadow.getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            int[] results = new int[permissions.length];
            splash.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, permissions, results);
        }
        return next(splash);
    }

    /** Creates and shows a screen as the app opens it. */
    public static <T extends Activity> T create(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Creates and shows the screen that the given one opened last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What a screen shows: its class and the texts and images that are visible on it (* selected). */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.append(" [").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append(view.isSelected() ? "\"*" : "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.append(" (image)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
