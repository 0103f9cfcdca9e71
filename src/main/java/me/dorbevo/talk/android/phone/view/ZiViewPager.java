package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度自适应的 ViewPager：高度随当前页的内容变化，切换页面后调用 restHeiht；可用 setScroll 禁止滑动
 */
public class ZiViewPager extends MyViewPager {
    private int current;

    public ZiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按第 position 页的内容重新计算高度
     */
    public void restHeiht(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int pageWidth = MeasureSpec.getSize(widthMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int currentHeight = -1;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            child.measure(widthMeasureSpec, unspecified);
            int h = child.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, h);
            // 页面按 position * (页宽 + 页间距) 横向排开，由此认出当前页
            if (pageWidth > 0 && child.getLeft() == current * (pageWidth + getPageMargin())) {
                currentHeight = h;
            }
        }
        int height = currentHeight >= 0 ? currentHeight : maxHeight;
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
