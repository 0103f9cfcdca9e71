package me.dorbevo.talk.android.phone.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.dorbevo.talk.android.phone.view.LoadMoreListView;

/**
 * 下载记录的列表：滑到底部加载更多（LoadMoreListView），每行的操作由长按弹出的 PopupList 完成
 */
public class LoadMoreSwipeMenuListView extends LoadMoreListView {

    public LoadMoreSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
