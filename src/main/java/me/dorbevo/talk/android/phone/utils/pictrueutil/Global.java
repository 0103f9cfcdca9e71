/*
 * Keeps static image data for the picture viewer: an ImageSource array built from URLs and a fixed
 * URL list. It also returns the Universal Image Loader singleton, initialising it with defaults on
 * first use. setImageSource must run before getTestImage or getTestImagesCount, because
 * sTestImages starts as null.
 */
package me.dorbevo.talk.android.phone.utils.pictrueutil;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Global {

	private static String[] imgur = new String[]{
			"http://images.example/Public/Uploads/2017/06/27/59527eaed9ac2.jpg"
	};

	private static ImageSource[] sTestImages;

	/**
	 * Replaces the whole array. Each entry uses the same URL for both of its image slots, with the
	 * fixed sizes 800x1200 and 53x80.
	 */
	public static void setImageSource(String[] img){
		sTestImages = new ImageSource[img.length];
		for (int i = 0 ;i < img.length ; i ++){
			sTestImages[i] = new FengNiaoImageSource(img[i], 800, 1200,
					img[i], 53, 80);
		}
	}
	/**
	 * An out-of-range index returns null here, while getUrl returns an empty string.
	 */
	public static ImageSource getTestImage(int index) {
		if(index < 0 || index >= sTestImages.length) {
			return null;
		}
		return sTestImages[index];
	}

	public static String getUrl(int index) {
		if(index < 0 || index >= imgur.length) {
			return "";
		}
		return imgur[index];
	}

	public static int getTestImagesCount() {
		return sTestImages.length;
	}

	public static ImageLoader getImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if(!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
		return imageLoader;
	}
}
