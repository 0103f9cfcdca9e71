package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音时跳动的声波条：startChange 开始跳动，stopChange 停下并压平
 */
public class LoudView extends View {
    private static final int BARS = 9;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean changing;
    private long startTime;

    public LoudView(Context context) {
        this(context, null);
    }

    public LoudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#9ed04b"));
    }

    public void startChange() {
        changing = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopChange() {
        changing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float slot = w / (float) BARS;
        float barWidth = slot * 0.5f;
        long t = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < BARS; i++) {
            // 每根条以不同相位起伏，中间的条最高
            float peak = 1f - Math.abs(i - BARS / 2) / (float) BARS;
            float level = changing ? (float) (0.5 + 0.5 * Math.sin(t / 120.0 + i * 0.9)) * peak : 0.05f;
            float barHeight = Math.max(h * 0.05f, h * level);
            float left = i * slot + (slot - barWidth) / 2;
            float top = (h - barHeight) / 2;
            canvas.drawRect(left, top, left + barWidth, top + barHeight, paint);
        }
        if (changing) {
            postInvalidateDelayed(60);
        }
    }
}
