/*
 * List view that measures with an AT_MOST height of Integer.MAX_VALUE >> 2 in place of the
 * parent's height spec, so it measures all its rows and takes their total height instead of
 * scrolling.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

public class MyScrollList extends ListView {
    public MyScrollList(Context context) {
        super(context);
    }

    public MyScrollList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this three-argument constructor sets MATCH_PARENT list layout params. Inflation
        // from XML goes through the two-argument constructor and does not set them.
        setLayoutParams( new AbsListView.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMs = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,heightMs);
    }
}
