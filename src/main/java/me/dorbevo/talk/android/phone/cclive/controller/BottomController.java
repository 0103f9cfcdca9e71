package me.dorbevo.talk.android.phone.cclive.controller;

import android.view.View;

/**
 * 播放器底部控制栏：从下方滑入、滑出
 */
public class BottomController extends ControllerManager.Controller {
    public BottomController(View view) {
        super(view, 1);
    }
}
