package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理
 */
public class BitmapUtil {

    /**
     * 把图片缩放到 newWidth × newHeight 像素（分享缩略图用）
     */
    public static Bitmap zoomImage(Context context, Bitmap bitmap, double newWidth, double newHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }
}
