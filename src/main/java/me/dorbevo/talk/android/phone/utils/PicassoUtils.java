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
}
