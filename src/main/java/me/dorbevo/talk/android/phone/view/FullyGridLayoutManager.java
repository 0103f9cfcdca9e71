package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在可滚动容器或弹窗里的网格列表用：高度为 wrap_content 时按全部条目撑开（GridLayoutManager 自动测量）
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
