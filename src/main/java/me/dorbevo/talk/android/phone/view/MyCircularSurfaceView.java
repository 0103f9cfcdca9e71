/*
 * Surface view whose drawing is clipped to a rectangle over its full size with 15 px corner radii,
 * so whatever passes through draw appears with rounded corners.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class MyCircularSurfaceView extends SurfaceView {

    public MyCircularSurfaceView(Context context) {
        super(context);
    }

    public MyCircularSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircularSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        Path clippingPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());

        clippingPath.addRoundRect(rect,15f,15f, Path.Direction.CCW);
        // REPLACE discards the parent's clip instead of intersecting with it, so the rounded shape
        // alone bounds the drawing.
        canvas.clipPath(clippingPath, Region.Op.REPLACE);

        super.draw(canvas);
    }
}
