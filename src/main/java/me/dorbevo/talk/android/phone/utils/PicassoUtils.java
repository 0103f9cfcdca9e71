package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 网络图片加载，加载不到时显示占位图
 */
public class PicassoUtils {

    public static void show(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_launcher);
            return;
        }
        Picasso.with(context).load(url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imageView);
    }

    /**
     * 加载中和加载不到时显示给定的占位图
     */
    public static void show(Context context, String url, ImageView imageView, int placeholder) {
        show(context, url, imageView, placeholder, placeholder);
    }

    /**
     * 加载中显示 placeholder，加载不到时显示 error
     */
    public static void show(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(error);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
