package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Picasso 加载图片地址
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path == null || TextUtils.isEmpty(path.toString())) {
            return;
        }
        Picasso.with(context).load(path.toString()).into(imageView);
    }
}
