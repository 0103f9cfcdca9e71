package me.dorbevo.talk.android.phone;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests run it (robolectric.properties names it): the app's own App, which at each
 * test's end waits for the answers to the requests that the test's screens made.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppHost.settle();
    }
}
