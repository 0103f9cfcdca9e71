package me.dorbevo.talk.android.phone.view.widget;

/**
 * 为列表的一行建立侧滑菜单的按钮
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu, int position);
}
