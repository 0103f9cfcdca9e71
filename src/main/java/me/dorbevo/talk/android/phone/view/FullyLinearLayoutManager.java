package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 等可滚动容器里的列表用：高度为 wrap_content 时按全部条目撑开（支持库的 LinearLayoutManager
 * 自动测量每个条目），放在固定高度的容器里时仍可自身滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
