/*
 * Shows a tap-through guide as a 400x400 application window added through WindowManager. Each tap
 * advances to the next image resource, and a tap on the last image removes the window and fires
 * the optional Callback. curr_position is one static index shared by every call and reset to 0 by
 * each showView.
 */
package me.dorbevo.talk.android.phone.utils.pictrueutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

 public class UserFirstUse {
	public interface Callback {
		public void onClose();
	}
	static int curr_position;

	/**
	 * Same as the three-argument form with no close callback.
	 */
	public static void showView(Context context,int[] imageResIDs) {
		showView(context,imageResIDs,null);
	}


	/**
	 * Adds a 400×400 px overlay that steps through imageResIDs on each tap. imageResIDs must not
	 * be empty. On the last image a tap removes the view and calls callback when it is non-null.
	 */
	public static void showView(final Context context,final int[] imageResIDs,final Callback callback) {
		curr_position = 0;

		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(400, 400);
		// An application-type window needs an activity's window token, so context should be an
		// Activity.
		layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		layoutParams.format = PixelFormat.RGBA_8888;

		final ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(imageResIDs[curr_position]);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With three images, the first two taps move to indices 1 and 2. The third tap
				// finds index 2 equal to length - 1 and removes the view.
				if(curr_position == imageResIDs.length-1){
					windowManager.removeView(imageView);
					if(callback != null)
						callback.onClose();
				}else{
					curr_position = curr_position+1;
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// Only the images after the first are decoded here, as RGB_565 at two bytes
					// per pixel. The first image is loaded by setImageResource.
					opt.inPreferredConfig = Bitmap.Config.RGB_565;
					opt.inPurgeable = true;
					opt.inInputShareable = true;
					InputStream is = context.getResources().openRawResource(imageResIDs[curr_position]);
					Bitmap bm;
					try {
						bm = BitmapFactory.decodeStream(is, null, opt);
					} finally {
						// The stream is closed even if decoding throws, and close errors are
						// ignored. If the image cannot be decoded, decodeStream returns null and
						// the view is cleared.
						try {
							is.close();
						} catch (IOException ignored) {
						}
					}
					imageView.setImageBitmap(bm);
				}
			}
		});

		windowManager.addView(imageView, layoutParams);


	}

	public static void removeView() {

	}

}
