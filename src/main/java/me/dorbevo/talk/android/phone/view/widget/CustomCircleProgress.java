package me.dorbevo.talk.android.phone.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 单元的圆形下载按钮（学生绿色）。start 未下载，画向下的箭头；starting 下载中，画进度圆弧和百分比；
 * Stop 已暂停，画进度圆弧和暂停符号；End 已下载，画进入的箭头
 */
public class CustomCircleProgress extends View {

    public enum Status {
        start, starting, Stop, End
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private Status status = Status.start;
    private int progress;

    public CustomCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, Color.parseColor("#9ed04b"));
    }

    protected CustomCircleProgress(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.parseColor("#dddddd"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(color);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(2 * density);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setColor(color);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    /**
     * 下载进度 0~100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float icon = radius * 0.45f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, status == Status.End ? progressPaint : ringPaint);
        path.reset();
        switch (status) {
            case start:
                // 向下的箭头
                canvas.drawLine(cx, cy - icon, cx, cy + icon, iconPaint);
                path.moveTo(cx - icon * 0.6f, cy + icon * 0.4f);
                path.lineTo(cx, cy + icon);
                path.lineTo(cx + icon * 0.6f, cy + icon * 0.4f);
                canvas.drawPath(path, iconPaint);
                break;
            case starting:
                canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                canvas.drawText(progress + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
                break;
            case Stop:
                // 暂停：两条竖线
                canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
                canvas.drawLine(cx - icon * 0.4f, cy - icon * 0.6f, cx - icon * 0.4f, cy + icon * 0.6f, iconPaint);
                canvas.drawLine(cx + icon * 0.4f, cy - icon * 0.6f, cx + icon * 0.4f, cy + icon * 0.6f, iconPaint);
                break;
            case End:
                // 进入：向右的箭头
                path.moveTo(cx - icon * 0.3f, cy - icon * 0.7f);
                path.lineTo(cx + icon * 0.4f, cy);
                path.lineTo(cx - icon * 0.3f, cy + icon * 0.7f);
                canvas.drawPath(path, iconPaint);
                break;
        }
    }
}
