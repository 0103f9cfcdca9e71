package com.jalrevan;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 崩溃日志用到的文件操作
 */
public class FileUtil2 {

    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * 读出文本文件的全部内容；读不了时返回已读到的部分
     */
    public static StringBuilder read(String path) {
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                content.append(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return content;
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * 外部存储是否可写（日志写在应用的 files 目录，外部存储不可用时也不写）
     */
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
