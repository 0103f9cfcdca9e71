package me.dorbevo.talk.android.phone.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 图片加载选项
 */
public class ImageLoaderOption {

    /**
     * 本地大图：不缓存到内存，失败时显示应用图标
     */
    public static DisplayImageOptions getOptions2() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .showImageOnFail(R.drawable.ic_launcher)
                .build();
    }

    /**
     * 头像等网络图片：内存与磁盘缓存，加载失败时显示应用图标
     */
    public static DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.ic_launcher)
                .build();
    }
}
