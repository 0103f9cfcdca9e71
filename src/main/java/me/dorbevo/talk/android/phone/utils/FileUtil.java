package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 练习下载目录：每个单元一个子目录
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/dorbevo_phone/download/";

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

    /**
     * 清除缓存：递归删除目录
     */
    public static void RecursionDeleteFile(File file) {
        deleteFile(file);
    }

    /**
     * 单元的示范音频目录（以 / 结尾），不存在时创建
     */
    public static String getExerciseExamplePath(Context context, long unitId) {
        File dir = new File(DOWNLOAD_DIR + unitId + "/example/");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 删除一个单元下载的练习文件
     */
    public static void deleteExercise(Context context, long unitId) {
        deleteFile(new File(DOWNLOAD_DIR + unitId));
    }

    /**
     * 把流写到文件，写完关闭流
     */
    public static void copySdcardFile(InputStream in, String toFile) throws IOException {
        File file = new File(toFile);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * 目录（或文件）占用的字节数
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 字节数转成 B、KB、MB、GB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /**
     * 网址最后一段（文件名）
     */
    public static String getUrlName(String url) {
        if (url == null) {
            return "";
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 文本文件的内容，文件不存在时为空串
     */
    public static String getPathByFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        StringBuilder content = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return content.toString();
    }
}
