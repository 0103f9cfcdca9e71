package me.dorbevo.talk.android.phone.impl;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 的展开 / 折叠状态：状态变化时回调 onStateChanged，每次偏移都回调 onStateChangedScoll
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
        onStateChangedScoll(appBarLayout, verticalOffset);
    }

    /**
     * 进入展开、折叠或中间状态时
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    /**
     * 每次偏移变化时
     */
    public abstract void onStateChangedScoll(AppBarLayout appBarLayout, int verticalOffset);
}
