package me.dorbevo.talk.android.phone.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除文件，或递归删除目录
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
