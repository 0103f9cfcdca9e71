package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在滚动布局里的列表：显示全部行，自己不滚动（同 MyScrollList）
 */
public class NoScrollListView extends MyScrollList {

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
