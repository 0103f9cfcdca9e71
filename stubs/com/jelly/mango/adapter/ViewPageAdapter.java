// Stand-in for the Mango image browser's ViewPageAdapter (com.jelly.mango.adapter), which no
// registry serves: the pages of the image browser, one zoomable picture per page, loaded with
// Picasso (a URL, or a local file for a path starting with "/"). Pinch or double-tap zooms a page;
// updatePhotoView puts a page back to its normal size once the user has swiped away from it.
package com.jelly.mango.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jelly.mango.MultiplexImage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ViewPageAdapter extends PagerAdapter {

    private static final float MAX_SCALE = 4f;

    private final Context context;
    private final List<MultiplexImage> images;
    private final SparseArray<ImageView> pages = new SparseArray<>();
    private int position;
    private int prePosition;

    public ViewPageAdapter(Context context, List<MultiplexImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String path = images.get(position).getOriginalPath();
        if (path != null && path.startsWith("/")) {
            Picasso.with(context).load(new File(path)).into(imageView);
        } else if (path != null && !path.isEmpty()) {
            Picasso.with(context).load(path).into(imageView);
        }
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        setScale(imageView, imageView.getScaleX() * detector.getScaleFactor());
                        return true;
                    }
                });
        final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(imageView, imageView.getScaleX() > 1f ? 1f : 2f);
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                tapDetector.onTouchEvent(event);
                // While zoomed the page keeps the gesture, so the pager does not swipe away.
                v.getParent().requestDisallowInterceptTouchEvent(imageView.getScaleX() > 1f || event.getPointerCount() > 1);
                return true;
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pages.put(position, imageView);
        return imageView;
    }

    private static void setScale(ImageView imageView, float scale) {
        float s = Math.max(1f, Math.min(MAX_SCALE, scale));
        imageView.setScaleX(s);
        imageView.setScaleY(s);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pages.remove(position);
    }

    /** The page now shown; the one shown before it becomes the previous position. */
    public void setPosition(int position) {
        this.prePosition = this.position;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getPrePosition() {
        return prePosition;
    }

    /** Puts the page at this position back to its normal size. */
    public void updatePhotoView(int position) {
        ImageView imageView = pages.get(position);
        if (imageView != null) {
            setScale(imageView, 1f);
        }
    }
}
