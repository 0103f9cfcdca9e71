package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * 调用系统程序：相册选图与图片裁剪，结果回到调用页面的 onActivityResult
 */
public class SystemProgramUtils {

    /**
     * 相册选图的请求码
     */
    public static final int REQUEST_CODE_ZHAOPIAN = 2;
    /**
     * 裁剪的请求码
     */
    public static final int REQUEST_CODE_CAIQIE = 3;

    /**
     * 打开系统相册选一张图片
     */
    public static void zhaopian(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_ZHAOPIAN);
    }

    /**
     * 把 uri 指向的图片裁剪成 width x height，写入 outFile
     */
    public static void Caiqie(Activity activity, Uri uri, File outFile, int width, int height) {
        File dir = outFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CODE_CAIQIE);
    }
}
