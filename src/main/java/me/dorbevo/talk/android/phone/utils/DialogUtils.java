package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.BRIMELOR.prompt.dialog.MyProgressDialog;

import me.dorbevo.talk.android.phone.activity.LoginActivity;

/**
 * 提示对话框
 */
public class DialogUtils {

    /**
     * 没有用户信息：提示重新登录
     */
    public static void showUserDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("用户信息已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * 没有录音权限：引导到应用设置
     */
    public static void userRefusePermissionsDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("口语练习需要录音权限，请在设置中允许后重新打开应用")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    private static MyProgressDialog progressDialog;

    /**
     * 学校或班级还没有填写：提示先补充资料
     */
    public static void showMsgDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请先补充学校和班级信息")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 没有登录：提示去登录
     */
    public static void showLoginDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还没有登录，请先登录")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 列表中发起请求时的加载框
     */
    public static void showMyprogressDialog(Context context, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = MyProgressDialog.createProgressDialog(context, "加载中...");
        }
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void hideMyprogressDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 放开加载框，下次在当前页面重新创建
     */
    public static void cleanMyprogressDialog() {
        progressDialog = null;
    }
}
