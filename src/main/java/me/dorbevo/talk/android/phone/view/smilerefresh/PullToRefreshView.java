package me.dorbevo.talk.android.phone.view.smilerefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 下拉刷新：刷新时在顶部画一个转动的笑脸（线宽、颜色、插值器、时长可设）
 */
public class PullToRefreshView extends SwipeRefreshLayout {
    private final Paint smilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF smileBounds = new RectF();
    private int[] colors = {Color.parseColor("#9ed04b")};
    private Interpolator smileInterpolator = new LinearInterpolator();
    private long smileDuration = 1000;
    private ValueAnimator animator;
    private float progress;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        smilePaint.setStyle(Paint.Style.STROKE);
        smilePaint.setStrokeCap(Paint.Cap.ROUND);
        smilePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    @Override
    public void setColorSchemeColors(int... colors) {
        super.setColorSchemeColors(colors);
        if (colors.length > 0) {
            this.colors = colors;
        }
    }

    public void setSmileStrokeWidth(int width) {
        smilePaint.setStrokeWidth(width);
    }

    public void setSmileInterpolator(Interpolator interpolator) {
        smileInterpolator = interpolator;
    }

    public void setSmileAnimationDuration(int duration) {
        smileDuration = duration;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        updateSmile();
    }

    /**
     * 由下拉手势开始刷新时也要转动笑脸
     */
    @Override
    public void setOnRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateSmile();
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    private void updateSmile() {
        if (isRefreshing()) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        progress = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
            }
            animator.setDuration(smileDuration);
            animator.setInterpolator(smileInterpolator);
            if (!animator.isStarted()) {
                animator.start();
            }
        } else if (animator != null) {
            animator.cancel();
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!isRefreshing()) {
            return;
        }
        float size = 24 * getResources().getDisplayMetrics().density;
        float top = 16 * getResources().getDisplayMetrics().density;
        smileBounds.set(getWidth() / 2f - size / 2, top, getWidth() / 2f + size / 2, top + size);
        smilePaint.setColor(colors[(int) (progress * colors.length) % colors.length]);
        // 嘴：随动画转动的半圆；眼：两个点
        canvas.drawArc(smileBounds, 20 + progress * 360, 140, false, smilePaint);
        float eyeY = smileBounds.top + size / 3;
        canvas.drawPoint(smileBounds.left + size / 3, eyeY, smilePaint);
        canvas.drawPoint(smileBounds.right - size / 3, eyeY, smilePaint);
    }

    /**
     * 下拉刷新的回调
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
