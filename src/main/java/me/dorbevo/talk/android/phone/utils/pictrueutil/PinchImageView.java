package me.dorbevo.talk.android.phone.utils.pictrueutil;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放（1 到 4 倍）、放大后拖动、双击在原始大小与 2 倍之间切换；
 * 单击仍交给 OnClickListener。reset 回到居中适应的原始状态
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    /** 用户的缩放与平移，叠加在居中适应的基础矩阵上 */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getUserScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                userMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getUserScale() > 1f) {
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getUserScale() > 1f) {
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }
        });
    }

    private float getUserScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 回到居中适应、未缩放的状态（翻页复用时调用）
     */
    public void reset() {
        userMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix == null) {
            // 父类构造期间（布局里设置了 src）字段尚未初始化
            return;
        }
        userMatrix.reset();
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    /**
     * 基础矩阵把图片居中放进视图，再叠加用户的缩放平移；放大后不让图片边缘离开视图
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix base = new Matrix();
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        drawMatrix.set(base);
        drawMatrix.postConcat(userMatrix);
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.width() > vw) {
            if (bounds.left > 0) dx = -bounds.left;
            else if (bounds.right < vw) dx = vw - bounds.right;
        } else {
            dx = (vw - bounds.width()) / 2 - bounds.left;
        }
        if (bounds.height() > vh) {
            if (bounds.top > 0) dy = -bounds.top;
            else if (bounds.bottom < vh) dy = vh - bounds.bottom;
        } else {
            dy = (vh - bounds.height()) / 2 - bounds.top;
        }
        if (dx != 0 || dy != 0) {
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // 放大或双指时不让外层（ViewPager）截走手势
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getUserScale() > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
