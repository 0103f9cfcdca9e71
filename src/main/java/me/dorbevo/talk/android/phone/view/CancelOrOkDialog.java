package me.dorbevo.talk.android.phone.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 带“取消”和“确定”两个按钮的提示框；点确定时调用 ok()，子类重写 ok() 做自己的事
 */
public class CancelOrOkDialog extends Dialog {

    public CancelOrOkDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_or_ok);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok();
            }
        });
    }

    /**
     * 点击“确定”；默认关闭提示框
     */
    public void ok() {
        dismiss();
    }
}
