package me.dorbevo.talk.android.phone.utils;

import android.app.Dialog;
import android.content.Context;

import com.BRIMELOR.prompt.dialog.MyProgressDialog;

/**
 * 资源同步等耗时操作时显示的加载框
 */
public class ResourcesDialogUtils {

    private static ResourcesDialogUtils instance;

    private ResourcesDialogUtils() {
    }

    public static synchronized ResourcesDialogUtils getInstance() {
        if (instance == null) {
            instance = new ResourcesDialogUtils();
        }
        return instance;
    }

    /**
     * 显示一个带文字、点外面不消失的加载框并返回它，供 closeDialog 关闭
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        MyProgressDialog dialog = MyProgressDialog.createProgressDialog(context, msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 关闭加载框；null 或已关闭时什么也不做
     */
    public void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
