/*
 * Sizes an ImageView to fit its drawable's aspect ratio inside the screen, keeping one side at
 * screen size and shrinking the other, then sets these as the layout params.
 */
package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageViewUtil {
	static public void matchAll(Context context,ImageView imageView){
		// 获取屏幕的宽和高
		WindowManager wm = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int w_screen = outMetrics.widthPixels;
		int h_screen = outMetrics.heightPixels;

		// 获取图片的宽和高
		Drawable drawable = imageView.getDrawable();
		int w_mm = drawable.getIntrinsicWidth();
		int h_mm = drawable.getIntrinsicHeight();

		// 获取的屏幕的宽长比，和图片的宽长比
		float rate_s = (float)(w_screen) / h_screen;
		float rate_m = (float)(w_mm) / h_mm;
		//如果屏幕的宽长比 大于 图片的宽长比；按屏幕高度缩放图片宽度
		if (rate_s > rate_m) {
			// The image is relatively taller, so the height stays at screen height and the width
			// becomes image width times screen height over image height.
			w_screen = (int)(w_mm / (h_mm / (float)h_screen));
		}
		//如果屏幕的宽长比 小于 图片的宽长比；按屏幕宽度缩放图片高度
		else if (rate_s < rate_m) {
			// Example: a 1080x1920 screen (0.5625) with a 1000x1000 image (1.0) keeps width 1080,
			// and the height becomes 1000/(1000/1080)=1080; equal ratios keep the full screen
			// size.
			h_screen = (int)(h_mm / (w_mm / (float)w_screen));
		}

		// 给ImageView重设宽和高
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(w_screen, h_screen));
	}
}
