// Stand-in for the push SDK's LogUtil, which no registry serves: hands on to android.util.Log.
package com.bokecc.sdk.mobile.push.tools;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
