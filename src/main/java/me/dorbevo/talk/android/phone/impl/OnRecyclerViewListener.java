package me.dorbevo.talk.android.phone.impl;

/**
 * 列表被拖动或手指抬起时，通知关闭列表上弹出的窗口
 */
public interface OnRecyclerViewListener {
    void dismissPopupWindow();
}
