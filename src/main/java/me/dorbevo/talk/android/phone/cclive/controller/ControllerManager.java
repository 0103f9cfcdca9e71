package me.dorbevo.talk.android.phone.cclive.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理播放器上下控制栏：点击视频时一起显示或隐藏，显示后无操作 5 秒自动隐藏
 */
public class ControllerManager {
    /**
     * 控制栏显示后自动隐藏的时间（毫秒）
     */
    private static final long HIDE_DELAY = 5000;
    private final List<Controller> controllers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isShowing;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public ControllerManager addController(Controller controller) {
        controllers.add(controller);
        return this;
    }

    /**
     * 开始工作：先显示控制栏，到时自动隐藏
     */
    public void startWorking() {
        show();
    }

    /**
     * 显示时隐藏，隐藏时显示
     */
    public void switchState() {
        if (isShowing) {
            hide();
        } else {
            show();
        }
    }

    private void show() {
        isShowing = true;
        for (Controller controller : controllers) {
            controller.show();
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    private void hide() {
        isShowing = false;
        handler.removeCallbacks(hideRunnable);
        for (Controller controller : controllers) {
            controller.hide();
        }
    }

    /**
     * 一个控制栏：显示时从屏幕边缘滑入，隐藏时滑出
     */
    public abstract static class Controller {
        private static final long DURATION = 300;
        private final View view;
        /**
         * 隐藏时所在的位置，以自身高度计：-1 在上方，1 在下方
         */
        private final float hiddenY;

        protected Controller(View view, float hiddenY) {
            this.view = view;
            this.hiddenY = hiddenY;
        }

        void show() {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            view.setVisibility(View.VISIBLE);
            slide(hiddenY, 0);
        }

        void hide() {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            slide(0, hiddenY);
            view.setVisibility(View.GONE);
        }

        private void slide(float fromY, float toY) {
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, fromY, TranslateAnimation.RELATIVE_TO_SELF, toY);
            animation.setDuration(DURATION);
            view.startAnimation(animation);
        }
    }
}
