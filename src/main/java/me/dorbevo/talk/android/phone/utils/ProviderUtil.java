/*
 * Builds a provider authority string: the app's package name plus ".provider".
 */
package me.dorbevo.talk.android.phone.utils;

import android.content.Context;

public class ProviderUtil {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
