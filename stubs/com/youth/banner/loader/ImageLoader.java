// Stand-in for the banner library's ImageLoader, which no registry serves: makes the ImageView of a
// Banner page and loads one image path into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * How a Banner shows its images; the app's loaders hand the work to an image library.
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
