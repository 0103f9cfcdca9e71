// Stand-in for the Weibo SDK's UI helper (com.sina.weibo.sdk.utils.UIUtils): only the toast that the
// app calls, shown with Android's own Toast.
package com.sina.weibo.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
