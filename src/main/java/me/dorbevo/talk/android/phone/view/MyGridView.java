/*
 * Grid view that always measures with an AT_MOST height of Integer.MAX_VALUE >> 2 instead of the
 * parent's height, so it takes the full height of all its rows rather than scrolling.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size inside the 30 bits a MeasureSpec has for size; the top two bits
        // hold the mode.
        int heightMs = View.MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMs);
    }
}
