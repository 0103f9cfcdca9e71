package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.content.Intent;

import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.MyImageBrowseActivity;

/**
 * 打开大图浏览页（MyImageBrowseActivity）：先设图片、起始位置与滑动监听，再 open
 */
public class MyMango {

    private static List<MultiplexImage> images;
    private static int position;
    /** 浏览页滑到某张图时通知它，浏览页关闭时清空 */
    public static ImageSelectListener imageSelectListener;

    /**
     * 要浏览的图片；保存的是这个列表本身，open 时按它当时的内容打开
     */
    public static void setImages(List<MultiplexImage> imageList) {
        images = imageList;
    }

    public static void setPosition(int startPosition) {
        position = startPosition;
    }

    public static void setImageSelectListener(ImageSelectListener listener) {
        imageSelectListener = listener;
    }

    /**
     * 打开浏览页；没有图片时什么也不做
     */
    public static void open(Context context) {
        if (images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, MyImageBrowseActivity.class);
        intent.putParcelableArrayListExtra("images", new ArrayList<>(images));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
