package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.utils.UIUtils;

import me.dorbevo.talk.android.phone.bean.AppUpdateBean;
import me.dorbevo.talk.android.phone.middle.AppUpdateMiddle;

/**
 * 应用更新：向服务器查最新版本，比当前版本新时弹框提示；用户点“立即更新”后交给
 * OnUpdataClickListener（由页面检查安装权限后调用 upDataDorbeVo），再用系统下载器下载安装包，下载完成后打开安装界面
 */
public class UpdateDorbevo implements BaseActivityIF {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private static UpdateDorbevo updateDorbevo;

    /** 已是最新版本或检查失败时是否提示用户 */
    private boolean showOff;
    private int screenWidth;
    private int currentVersionCode;
    private Activity activity;
    private AppUpdateBean.DataBean latest;
    private OnUpdataClickListener listener;
    private long downloadId = -1;

    private UpdateDorbevo() {
    }

    public static synchronized UpdateDorbevo getUpdateDorbevo() {
        if (updateDorbevo == null) {
            updateDorbevo = new UpdateDorbevo();
        }
        return updateDorbevo;
    }

    public void setShowOff(boolean showOff) {
        this.showOff = showOff;
    }

    /**
     * 屏幕宽高（px），提示框宽为屏宽的 4/5，高由内容决定
     */
    public void setWidthAndHeight(int width, int height) {
        this.screenWidth = width;
    }

    public void setOnUpdataApkClickListener(OnUpdataClickListener listener) {
        this.listener = listener;
    }

    /**
     * 检查更新
     *
     * @param versionCode 当前安装的版本号
     * @param checkType   1：用户在设置里手动检查，检查时显示加载框；其他：后台检查
     */
    public void update(Activity activity, int versionCode, int checkType) {
        this.activity = activity;
        this.currentVersionCode = versionCode;
        new AppUpdateMiddle(this, checkType == 1 ? activity : null).update(versionCode);
    }

    @Override
    public void onSuccess(Object object, int tag) {
        if (tag != AppUpdateMiddle.VERSIONUPDATE) {
            return;
        }
        AppUpdateBean bean = (AppUpdateBean) object;
        if (bean != null && bean.getStatus() == 1 && bean.getData() != null
                && bean.getData().getVersion_code() > currentVersionCode
                && !TextUtils.isEmpty(bean.getData().getUrl())) {
            latest = bean.getData();
            showUpdateDialog();
        } else if (showOff) {
            UIUtils.showToastSafe("已是最新版本");
        }
    }

    @Override
    public void onFailed(int tag) {
        if (showOff) {
            UIUtils.showToastSafe("检查更新失败，请稍后再试");
        }
    }

    @Override
    public void successFromMid(Object... objects) {
    }

    @Override
    public void failedFrom(Object... objects) {
    }

    private void showUpdateDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean force = latest.getIs_force() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (latest.getVersion_name() == null ? "" : latest.getVersion_name()))
                .setMessage(latest.getContent())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick();
                        } else {
                            upDataDorbeVo();
                        }
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        if (screenWidth > 0) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = screenWidth * 4 / 5;
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * 用系统下载器下载最新安装包，下载完成后打开安装界面；还没查到新版本时什么也不做
     */
    public void upDataDorbeVo() {
        if (latest == null || activity == null) {
            return;
        }
        final Context app = activity.getApplicationContext();
        final DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(latest.getUrl()));
        request.setTitle("下载新版本");
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(app, null, "update_" + latest.getVersion_code() + ".apk");
        final long enqueuedId = dm.enqueue(request);
        downloadId = enqueuedId;
        UIUtils.showToastSafe("正在下载新版本");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != enqueuedId) {
                    return;
                }
                context.unregisterReceiver(this);
                Uri apk = dm.getUriForDownloadedFile(id);
                if (apk == null) {
                    UIUtils.showToastSafe("下载失败，请稍后再试");
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_MIME);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // 下载完成的广播由系统的下载程序发出，API 33 起须声明接收外部广播
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    /**
     * 提示框里点了“立即更新”
     */
    public interface OnUpdataClickListener {
        void onClick();
    }
}
