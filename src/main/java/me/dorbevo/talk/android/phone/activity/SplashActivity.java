/*
 * Launch screen that fades in an image, waits three seconds on a worker thread, then asks for a
 * fixed set of runtime permissions before moving on. Once they are granted, it opens
 * GuideActivity1 when the "isInstall" cache is not "1" and no saved user file exists, and
 * MainActivity2 otherwise. requestPermission stores the listener, the finish flag and the
 * permission list in fields. onRequestPermissionsResult and onActivityResult use those fields to
 * go on after the system dialog or the settings screen returns. onSuccess stores version data in
 * GlobalParams.versionInfo only when the server reports a newer version code.
 */
package me.dorbevo.talk.android.phone.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.R;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.VersionBean;
import me.dorbevo.talk.android.phone.impl.PermissionsResultListener;
import me.dorbevo.talk.android.phone.utils.CacheUtils;
import me.dorbevo.talk.android.phone.utils.ImageLoaderOption;
import me.dorbevo.talk.android.phone.utils.Utils;

public class SplashActivity extends BaseAppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Tells the system permission callback apart from the return from app settings, handled in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    public static final int SETTINGS_REQUEST_CODE = 200;

    /**
     * Double-brace initializer that fills an anonymous ArrayList subclass. The same seven entries
     * are requested at startup and used as the required set in onRequestPermissionsResult.
     */
    protected static final ArrayList<String> FORCE_REQUIRE_PERMISSIONS = new ArrayList<String>() {
        {
            add(Manifest.permission.INTERNET);
            add(Manifest.permission.READ_EXTERNAL_STORAGE);
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            add(Manifest.permission.ACCESS_FINE_LOCATION);
            add(Manifest.permission.ACCESS_COARSE_LOCATION);
            add(Manifest.permission.RECORD_AUDIO);
            add(Manifest.permission.CAMERA);
        }
    };

    /**
     * These three fields are overwritten on every requestPermission call and reused as-is when the
     * settings screen returns.
     */
    private PermissionsResultListener mListener;
    private boolean mNeedFinish = false;
    private ArrayList<String> mPermissionsList = new ArrayList<>();

    protected Context mContext;

    @Bind(R.id.image)
    ImageView imageView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the flag check in toStart, see this newer
        // intent.
        if (intent != null) {
            setIntent(intent);
            mContext = this;
        }
    }


    @Override
    protected int getLayoutId() {
        // Locks the screen to portrait and keeps the soft keyboard hidden when the window opens.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mContext = this;
        return me.dorbevo.talk.newandroid.phone.R.layout.activity_splash;
    }

    @Override
    protected void toStart() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task is being brought forward, so the
        // splash closes instead of playing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        initView();
    }

    public void initView() {
        // Fades from fully transparent to opaque over 2000 ms, and fillAfter keeps the image
        // opaque once it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        imageView.setAnimation(alphaAnimation);
        ImageLoader.getInstance().displayImage("drawable://2130903623", imageView, ImageLoaderOption.getOptions2());
        alphaAnimation.startNow();

        // Sleeping on a separate thread keeps the UI thread free. The 3000 ms delay outlasts the
        // 2000 ms fade.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    String isInstall = CacheUtils.getInstance().getStringCache(SplashActivity.this, "isInstall");
                    // Same user.data path that SkipWebView reads, so any saved login counts as a
                    // returning user.
                    File file = new File(getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user", "user.data");
                    boolean hasUserInfo = file.exists();

                    //授权完成后进入首页；用户已离开启动页时不再申请权限，也不再跳转
                    if (!isFinishing()) requestPermission(FORCE_REQUIRE_PERMISSIONS, true, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Either the "1" cache value or an existing user file is enough for
                            // MainActivity2; only when both are missing does the guide open.
                            if (!"1".equals(isInstall) && !hasUserInfo) {
                                startActivity(new Intent(SplashActivity.this, GuideActivity1.class));
                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, MainActivity2.class));
                                finish();
                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                            UIUtils.showToastSafe("拒绝申请权限");
                        }
                    });
                }
            }
        }).start();

    }


    @Override
    public void onSuccess(Object object, int tag) {
        // A newer server version, for example 12 against an installed 11, is kept for later use.
        // An equal or older one clears it to null. A status other than 1 leaves the global value
        // as it was.
        VersionBean versionBean = (VersionBean) object;
        if (versionBean != null && versionBean.getStatus() == 1) {
            int verCode = Utils.getVerCode(SplashActivity.this);
            if (versionBean.getData().getVersion() > verCode) {
                GlobalParams.versionInfo = versionBean.getData();
            } else {
                GlobalParams.versionInfo = null;
            }
        }

    }

    @Override
    public void onFailed(int tag) {
        super.onFailed(tag);
    }

    @Override
    public void init() {
        // 透明导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared because setStatusBarColor and
            // setNavigationBarColor apply only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // those flags off.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    //******************************动态权限弹窗处理******************************
    protected void requestPermission(ArrayList<String> permissions, boolean mNeedFinish, PermissionsResultListener l) {
        // An empty or null list returns without calling the listener, so neither result callback
        // fires.
        if (permissions == null || permissions.size() == 0) {
            return;
        }
        this.mNeedFinish = mNeedFinish;
        this.mListener = l;
        this.mPermissionsList = permissions;
        // Below Android M, permissions are granted at install time, so the listener is told right
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> needRequestPermissionList = checkEachSelfPermission(permissions);
            if (needRequestPermissionList.size() > 0) {
                // Only permissions not yet granted are requested. If all are granted, the listener
                // fires right away.
                final String[] requestPermissions = needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
                requestEachPermissions(requestPermissions);
            } else {
                if (null != this.mListener) mListener.onPermissionGranted();
            }
        } else {
            if (null != this.mListener) mListener.onPermissionGranted();
        }
    }

    private void requestEachPermissions(final String[] permissions) {
        // One permission that needs a rationale is enough to show the explanation dialog before
        // the system prompt.
        if (shouldShowRequestPermissionRationale(permissions)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRationaleDialog(permissions);
                }
            });
        } else {
            ActivityCompat.requestPermissions(SplashActivity.this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    /**
     * Confirm sends the same array to the system prompt. Cancel closes the splash when mNeedFinish
     * is set, without calling either listener method.
     */
    private void showRationaleDialog(final String[] permissions) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("为了应用可以正常使用，请您点击确认申请权限。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(SplashActivity.this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mNeedFinish) {
                            finish();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Returns the permissions from the input that are not granted, in their original order.
     */
    private ArrayList<String> checkEachSelfPermission(ArrayList<String> permissions) {
        ArrayList<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses checkSelfPermission again rather than grantResults. For example, if CAMERA and
        // RECORD_AUDIO were requested and only CAMERA was granted, the denied list is
        // [RECORD_AUDIO].
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && permissions != null) {
            ArrayList<String> deniedPermission = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermission.add(p);
                }
            }
            // Only denials that are in the required list count. If any exist, the settings dialog
            // is shown when mNeedFinish is set, and otherwise the listener hears of the denial.
            ArrayList<String> forceDeniedPermission = checkForceRequirePermissionDenied(FORCE_REQUIRE_PERMISSIONS, deniedPermission);
            if ((forceDeniedPermission != null) && forceDeniedPermission.size() > 0) {
                if (mNeedFinish) {
                    showPermissionSettingDialog();
                } else if (null != mListener) mListener.onPermissionDenied();
            } else {
                if (null != mListener) mListener.onPermissionGranted();
            }
        }
    }

    /**
     * Returns false at the first result that is not granted. An empty array returns true.
     */
    private boolean checkEachPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            // Verify that each required permission has been granted, otherwise return false.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the required permissions found in the denied list, in the order of the required
     * list. If either list is null or empty, the result is an empty list.
     */
    private ArrayList<String> checkForceRequirePermissionDenied(final ArrayList<String> needRequirePermissions, final ArrayList<String> dennyPermissions) {
        ArrayList<String> result = new ArrayList<>();
        if (needRequirePermissions == null || needRequirePermissions.size() <= 0 || dennyPermissions == null || dennyPermissions.size() <= 0) {
            return result;
        }
        for (String checkPermission : needRequirePermissions) {
            if (dennyPermissions.contains(checkPermission)) {
                result.add(checkPermission);
            }
        }
        return result;
    }

    private void showPermissionSettingDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("必要的权限被拒绝,请您允许权限申请，否则无法正常使用伴读app")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package URI for this app so the settings screen opens on its
                        // details page.
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        // Starting for a result makes onActivityResult run the permission check
                        // again when the user returns.
                        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mNeedFinish) {
                            // When mNeedFinish is set, cancel calls Utils.restart after closing
                            // the dialog.
                            Utils.restart(SplashActivity.this);
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings the whole request runs again with the stored fields, whatever
        // resultCode is. The settings dialog comes back while a required permission is still
        // denied.
        if (requestCode == SETTINGS_REQUEST_CODE) {
            requestPermission(mPermissionsList, mNeedFinish, mListener);
        }
    }


}
