package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 获取验证码的倒计时按钮：initTimer 后显示剩余秒数，60 秒后恢复原来的文字
 */
public class TimeCountDown extends AppCompatTextView {

    /**
     * 倒计时总秒数
     */
    private static final int TOTAL_SECONDS = 60;

    private CountDownTimer mTimer;
    private CharSequence originalText;
    private OnTimerCountDownListener listener;

    public TimeCountDown(Context context) {
        super(context);
    }

    public TimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时；已在倒计时中则回调 onCountDownError，不重新开始
     */
    public void initTimer() {
        if (mTimer != null) {
            if (listener != null) {
                listener.onCountDownError();
            }
            return;
        }
        originalText = getText();
        mTimer = new CountDownTimer(TOTAL_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                setText(seconds + "s");
                if (listener != null) {
                    listener.onCountDownLoading(seconds);
                }
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(originalText);
                if (listener != null) {
                    listener.onCountDownFinish();
                }
            }
        };
        if (listener != null) {
            listener.onCountDownStart();
        }
        mTimer.start();
    }

    /**
     * 正在倒计时时不为 null
     */
    public CountDownTimer getmTimer() {
        return mTimer;
    }

    /**
     * 停止倒计时并恢复原来的文字
     */
    public void cancels() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(originalText);
        }
    }

    public interface OnTimerCountDownListener {
        /**
         * 每秒回调一次剩余秒数
         */
        void onCountDownLoading(int time);

        /**
         * 倒计时未能开始
         */
        void onCountDownError();

        void onCountDownStart();

        void onCountDownFinish();
    }
}
