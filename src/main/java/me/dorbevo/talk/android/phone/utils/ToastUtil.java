/*
 * Holds UI helpers that depend on the user's role: a centered short toast, plus theme and color
 * setters. The setters pick one style when the stored user's role is 1 and another for any other
 * role.
 */
package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jelly.mango.R;

import me.dorbevo.talk.android.phone.App;

public class ToastUtil {

    public static void show(Object str) {
        // Concatenating with "" turns a null argument into the text "null".
        Toast toast = Toast.makeText(App.getApplication(), str + "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * 设置标题栏主题
     *
     * @param activity
     */
    public static void setTheme(Context activity) {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            activity.setTheme(R.style.AppTheme);
        } else {
            activity.setTheme(me.dorbevo.talk.newandroid.phone.R.style.AppTheme1);
        }
    }

    /**
     * Returns silently on a null view; setTextColor and setViewColor have no such check.
     */
    public static void setTitleColor(View view) {
        if (view == null) return;
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            view.setBackgroundColor(Color.parseColor("#3bade5"));
        } else {
            view.setBackgroundColor(Color.parseColor("#9ed04b"));
        }
    }


    public static void setTextColor(TextView tv) {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            tv.setTextColor(Color.parseColor("#3bade5"));
        } else {
            tv.setTextColor(Color.parseColor("#9ed04b"));
        }
    }

    /**
     * color1 and color2 are passed to setBackgroundResource, so they are resource ids, not color
     * values.
     */
    public static void setViewColor(View view, int color1, int color2) {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            view.setBackgroundResource(color1);
        } else {
            view.setBackgroundResource(color2);
        }
    }

}
