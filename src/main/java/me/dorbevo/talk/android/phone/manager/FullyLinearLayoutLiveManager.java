package me.dorbevo.talk.android.phone.manager;

import android.content.Context;

import me.dorbevo.talk.android.phone.view.FullyLinearLayoutManager;

/**
 * 直播提问下方回答列表的布局管理，与 view.FullyLinearLayoutManager 相同
 */
public class FullyLinearLayoutLiveManager extends FullyLinearLayoutManager {
    public FullyLinearLayoutLiveManager(Context context) {
        super(context);
    }
}
