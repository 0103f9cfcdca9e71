package me.dorbevo.talk.android.phone.manager;

import android.content.Context;

/**
 * 与 view.FullyLinearLayoutManager 相同：让嵌套的 RecyclerView 显示全部条目
 */
public class FullyLinearLayoutManager extends me.dorbevo.talk.android.phone.view.FullyLinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
