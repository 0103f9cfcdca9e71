package me.dorbevo.talk.android.phone.cclive.controller;

import android.view.View;

/**
 * 播放器顶部控制栏：从上方滑入、滑出
 */
public class TopController extends ControllerManager.Controller {
    public TopController(View view) {
        super(view, -1);
    }
}
