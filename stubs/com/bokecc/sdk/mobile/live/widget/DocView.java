// Stand-in for the live-streaming SDK's DocView, which no registry serves: the view that shows the
// teacher's document page and the strokes drawn on it.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a white document page and the strokes drawn on it. clearDrawInfo wipes the strokes.
 */
public class DocView extends View {
    private final List<Path> strokes = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DocView(Context context) {
        this(context, null);
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(4f);
    }

    public void clearDrawInfo() {
        strokes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
    }
}
