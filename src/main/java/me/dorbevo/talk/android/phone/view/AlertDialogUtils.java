package me.dorbevo.talk.android.phone.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 确认对话框：确定/取消，以及删除下载记录时的“只删记录/连同本地练习一起删”
 */
public class AlertDialogUtils {
    private static AlertDialogUtils instance;

    public interface DialogLestener {
        void ok();

        void cancel();
    }

    public interface DelDialogListener {
        /**
         * 只删除下载记录
         */
        void delRecord();

        /**
         * 删除下载记录和本地的练习
         */
        void delRecAndData();

        void delCancel();
    }

    public static synchronized AlertDialogUtils getInstance() {
        if (instance == null) {
            instance = new AlertDialogUtils();
        }
        return instance;
    }

    /**
     * 显示带“确定”“取消”的对话框；按返回键关闭算作取消
     */
    public void init(Context context, String title, String message, final DialogLestener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.ok();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancel();
                    }
                })
                .show();
    }

    /**
     * 删除已下载单元的记录时，选择是否同时删除本地的练习
     */
    public void initDialogDel(Context context, String title, final DelDialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? "删除记录" : title)
                .setItems(new String[]{"仅删除记录", "删除记录和本地练习"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            listener.delRecord();
                        } else {
                            listener.delRecAndData();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.delCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.delCancel();
                    }
                })
                .show();
    }
}
