package me.dorbevo.talk.android.phone.utils;

import android.content.Context;

import com.BRIMELOR.utils.UIUtils;

import java.io.File;

/**
 * 录音文件的存放位置
 */
public class MediaPathUtils {

    /**
     * 一次新录音的文件路径（应用的 record 目录下，以时间命名的 wav）
     */
    public static String getPath() {
        Context context = UIUtils.getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "record");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".wav").getPath();
    }
}
