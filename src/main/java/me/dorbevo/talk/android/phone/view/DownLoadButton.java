package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 下载按钮：显示“下载”“等待”“重试”或下载进度，进度时按百分比填充背景
 */
public class DownLoadButton extends TextView {
    private static final int COLOR = Color.parseColor("#9ed04b");

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * 正在下载时为 0~100，其它状态为 -1
     */
    private int percent = -1;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(COLOR);
        fillPaint.setColor(COLOR);
        fillPaint.setAlpha(0x55);
        setGravity(Gravity.CENTER);
        setTextColor(COLOR);
        setComment();
    }

    /**
     * 下载中，percent 为 0~100
     */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        setText(this.percent + "%");
        invalidate();
    }

    /**
     * 普通状态：可以开始下载
     */
    public void setComment() {
        setState("下载");
    }

    public void setWaitting() {
        setState("等待");
    }

    public void setFail() {
        setState("重试");
    }

    private void setState(String text) {
        percent = -1;
        setText(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        float radius = getHeight() / 2f;
        if (percent > 0) {
            rect.set(half, half, half + (getWidth() - 2 * half) * percent / 100f, getHeight() - half);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        super.onDraw(canvas);
    }
}
