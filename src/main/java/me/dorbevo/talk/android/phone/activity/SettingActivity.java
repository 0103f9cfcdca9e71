/*
 * Drives the settings screen: it themes the screen and shows rows by the stored user role, fills
 * in the cache size from a worker thread, and handles every row tap in one onClick that switches
 * on the view id. The same onClick also serves the rows of the popup that chooseEnginePop builds.
 * Those taps write the choice into the static engineType label and into
 * VoiceEngCreateUtils.ENGINE_CHOOSE. Other taps open dialogs or activities: clearing the download
 * folder, logging out, copying an account name and opening another app, and opening the app store.
 * One tap starts an update flow that on API 26 and later detours through the install-permission
 * settings page and returns through onActivityResult.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.utils.UIUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.SystemApplation;
import me.dorbevo.talk.android.phone.utils.UpdateDorbevo;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * Request code for the unknown-sources settings page; onActivityResult acts only on this
     * value.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;

    /**
     * The fields below are filled by the generated binder during ButterKnife.bind in toStart, so
     * they are null until toStart runs. unbind nulls them again.
     */
    @Bind(R.id.engine_set_rl)
    RelativeLayout engineSetRl;
    @Bind(R.id.tv_engine_type)
    TextView engineTypeTv;
    @Bind(R.id.exit_rl)
    RelativeLayout exit_rl;
    @Bind(R.id.follow_weChat_rl)
    RelativeLayout follow_weChat_rl;
    @Bind(R.id.ll_jinbi)
    LinearLayout ll_jinbi;
    @Bind(R.id.marking_rl)
    RelativeLayout marking_rl;
    @Bind(R.id.modify_pass_rl)
    RelativeLayout modifyPassRl;
    @Bind(R.id.modify_pass_tv)
    TextView modifyPassTv;
    @Bind(R.id.personal_scroll)
    ScrollView personal_scroll;
    @Bind(R.id.cache_rl)
    RelativeLayout rlCache;
    @Bind(R.id.title_setting)
    RelativeLayout title_setting;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.update_app_layout)
    RelativeLayout update;

    /**
     * Sets the theme by role as a side effect before returning the layout id. Role 1 gets
     * com.jelly.mango's AppTheme and every other role gets AppTheme1.
     */
    @Override
    protected int getLayoutId() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        } else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_setting;
    }

    @Override
    protected void toStart() {
        // Must come first, because every bound field used below is null until this binding runs.
        ButterKnife.bind(this);
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            title_setting.setBackgroundResource(R.color.title_blue);
        } else {
            title_setting.setBackgroundResource(R.color.green);
        }
        // engineType is static, so a choice made earlier in the process shows again when the
        // screen is reopened.
        engineTypeTv.setText(engineType);
        personal_scroll.smoothScrollBy(0, 0);

        // The folder size is measured off the main thread because it walks the whole download
        // directory. Only the text update is handed back through UIUtils.post.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // getFolderSize measures the directory and getFormatSize turns the result into the
                // display string. The clear-cache handler resets that label to "0.00M" in the same
                // form.
                final String formatSize = FileUtil.getFormatSize(FileUtil.getFolderSize(new File(FileUtil.DOWNLOAD_DIR)));
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        tvSize.setText(formatSize);
                    }
                });
            }
        }.start();


        tv_version.setText(Utils.getAppVersionName(this));
        // Replaces the debouncing listener the binder put on download_rl, so its taps reach
        // onClick directly.
        findViewById(R.id.download_rl).setOnClickListener(this);
        // Role 1 shows logout and the engine row and hides ll_jinbi. Role 2 shows logout and
        // leaves the other rows as the layout set them. Any other role hides logout and ll_jinbi
        // and greys out the password row.
        if (PreferencesUtils.getUserInfo() != null) {
            if (PreferencesUtils.getUserInfo().getRole() == 1) {
                exit_rl.setVisibility(View.VISIBLE);
                engineSetRl.setVisibility(View.VISIBLE);
                ll_jinbi.setVisibility(View.GONE);
                modifyPassRl.setClickable(true);
            } else if (PreferencesUtils.getUserInfo().getRole() == 2) {
                exit_rl.setVisibility(View.VISIBLE);
                modifyPassRl.setClickable(true);
            } else {
                exit_rl.setVisibility(View.GONE);
                ll_jinbi.setVisibility(View.GONE);
                // Must come after binding: the binder's setOnClickListener made the row clickable,
                // and this turns that off so its taps are not delivered.
                modifyPassRl.setClickable(false);
                modifyPassTv.setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Rows of the engine popup, reassigned on every chooseEnginePop call.
     */
    LinearLayout chooseNetll, skEnginell, xsEnginell, dsyEnginell;
    PopupWindow engineChoosePop;
    /**
     * Label for the current engine choice. It is static so it outlives the activity, and its
     * initial text is the one the ll_choose_net case pairs with ENGINE_CHOOSE 0.
     */
    static String engineType = "智能分配";
    /**
     * The clear-cache builder and dialog are created on the first cache tap and reused on later
     * taps for the life of this activity.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    /**
     * These ids must match the listeners the binder attaches. The popup rows are not listed
     * because chooseEnginePop attaches this listener to them directly.
     */
    @OnClick({R.id.feedback_rl, R.id.us_rl, R.id.download_rl, R.id.cache_rl, R.id.modify_pass_rl, R.id.exit_rl, R.id.engine_set_rl, R.id.ll_jinbi, R.id.follow_weChat_rl, R.id.marking_rl, R.id.update_app_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cache_rl:
                // Both null checks make creation one-time, so later taps only show the same dialog
                // again.
                if (builder == null) {
                    builder = new AlertDialog.Builder(this);
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deletes the whole download folder, then sets the label to zero
                            // directly instead of measuring the folder again.
                            FileUtil.RecursionDeleteFile(new File(FileUtil.DOWNLOAD_DIR));
                            tvSize.setText("0.00M");
                        }
                    }).setMessage("\n确定清除缓存吗？\n");

                }
                if (alertDialog == null) {
                    alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(true);
                }
                alertDialog.show();
                break;
            case R.id.modify_pass_rl:
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.download_rl:
                Intent intent2 = new Intent(this, DownloadManagerActivity1.class);
                startActivity(intent2);
                break;
            case R.id.feedback_rl:
                Intent Intent3 = new Intent(this, FeedBackActivity.class);
                startActivity(Intent3);
                break;
            case R.id.us_rl:
                Intent Intent4 = new Intent(this, AboutUsActivity.class);
                startActivity(Intent4);
                break;
            case R.id.follow_weChat_rl:
                // The clipboard is filled before the dialog appears, because the dialog text says
                // the name is already copied.
                copyToClipbord();
                showDialog_Wechat();
                break;
            case R.id.ll_jinbi:
                Intent Intent5 = new Intent(this, GoldAwardActivity.class);
                startActivity(Intent5);
                break;
            case R.id.engine_set_rl:
                chooseEnginePop();
                break;
            case R.id.update_app_layout:
                update();
                break;
            case R.id.marking_rl:
                // A null marketPackageName leaves the choice of store app to the system.
                openApplicationMarket("me.dorbevo.talk.android.phone", null);
                break;
            case R.id.exit_rl:
                showDialog();
                break;
            // The engine cases are reached only from popup rows. Each sets the label, sets the
            // global engine index to 0, 1 or 2, and closes the popup held in engineChoosePop.
            case R.id.ll_choose_net:
                engineType = "智能分配";
                engineTypeTv.setText(engineType);
                VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
                engineChoosePop.dismiss();
                break;
            case R.id.ll_sk_engine:
                engineType = "1号引擎";
                engineTypeTv.setText(engineType);
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
                engineChoosePop.dismiss();
                break;
            case R.id.ll_dsy_engine:
                engineType = "2号引擎";
                engineTypeTv.setText(engineType);
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
                engineChoosePop.dismiss();
                break;


            default:
                break;
        }
    }

    /**
     * Inflates a new popup on every call and points its rows at this activity's onClick, which
     * dismisses the popup once a row is chosen.
     */
    private void chooseEnginePop() {
        View view = getLayoutInflater().inflate(R.layout.popup_choose_engine, null);
        chooseNetll = (LinearLayout) view.findViewById(R.id.ll_choose_net);
        skEnginell = (LinearLayout) view.findViewById(R.id.ll_sk_engine);
        xsEnginell = (LinearLayout) view.findViewById(R.id.ll_xs_engine);
        dsyEnginell = (LinearLayout) view.findViewById(R.id.ll_dsy_engine);

        chooseNetll.setOnClickListener(this);
        skEnginell.setOnClickListener(this);
        xsEnginell.setOnClickListener(this);
        dsyEnginell.setOnClickListener(this);
        engineChoosePop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Because the popup is focusable and has a background drawable, the back key and touches
        // outside it also close it, not only a row choice.
        engineChoosePop.setFocusable(true);
        engineChoosePop.setBackgroundDrawable(new BitmapDrawable());
        engineChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        engineChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom of the window, full width with wrapped height.
        engineChoosePop.showAtLocation(chooseNetll, Gravity.BOTTOM, 0, 0);


    }


    /**
     * Sets up the UpdateDorbevo singleton with the screen size and the installed versionCode. On API
     * 26 and later the download starts only if the app may install packages. Otherwise the system
     * settings page is opened and onActivityResult calls this method again.
     */
    private void update() {

        try {
            final UpdateDorbevo updateDorbevo = UpdateDorbevo.getUpdateDorbevo();
            updateDorbevo.setShowOff(true);
            Point outSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(outSize);
            // getPackageInfo declares NameNotFoundException. If it throws, the lines after it are
            // skipped and the catch below only logs the error.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            updateDorbevo.setWidthAndHeight(outSize.x,outSize.y);
            updateDorbevo.update(this, versionCode, 1);
            updateDorbevo.setOnUpdataApkClickListener(new UpdateDorbevo.OnUpdataClickListener() {
                @Override
                public void onClick() {
                    // Before API 26 there is no per-app install grant to check, so the download
                    // starts at once.
                    if(Build.VERSION.SDK_INT>=26){
                        if(getPackageManager().canRequestPackageInstalls()){
                            updateDorbevo.upDataDorbeVo();
                        }else {
                            UIUtils.showToastSafe("请您同意权限申请");
                            Intent unknownSourcesIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            // The settings page returns to onActivityResult with
                            // REQUEST_CODE_UNKNOWN_APP.
                            startActivityForResult(unknownSourcesIntent,REQUEST_CODE_UNKNOWN_APP);
                        }

                    }else {
                        updateDorbevo.upDataDorbeVo();
                    }
                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Logout confirmation. The confirm handler's order matters: values that live in
     * PreferencesUtils are read before clean wipes them.
     */
    public void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        //使用AlertDialog弹出Dialog
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();

        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The push alias is removed while the uid is still stored, since
                // PreferencesUtils.clean runs further down.
                PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
                mPushAgent.removeAlias(PreferencesUtils.getUid(), "uid", new UTrack.ICallBack() {

                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.i("message", s);
                    }
                });
                SharedPreferences sp = getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
                // For role 2, the class details and uid are copied to the separate "config" file
                // before clean, so they survive logout. commit writes the file synchronously.
                if (PreferencesUtils.getUserInfo().getRole() == 2) {
                    sp.edit().putString("Cid", PreferencesUtils.getUserInfo().getCid())
                            .putString("cName", PreferencesUtils.getUserInfo().getClass_name())
                            .putString("cState", PreferencesUtils.getUserInfo().getState())
                            .putString("cUid", PreferencesUtils.getUid())
                            .commit();
                }
                PreferencesUtils.clean();
                PreferencesUtils.cleanVoice();
                GlobalParams.userInfo = null;
                //清空userinfo
                String path = getApplicationContext().getDir("user", MODE_PRIVATE).getAbsolutePath() + "/user";
                File file = new File(path, "user.data");
                FileUtil.deleteFile(file);
                SystemApplation.getInstance().exit(true);
                PreferencesUtils.cleanliveUid();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                HomeFragmentFactory.cleanFragment();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Puts a fixed plain-text account name, labelled "text", on the clipboard and replaces
     * whatever was there.
     */
    public void copyToClipbord() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", "sampleaccount");
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Reuses the logout dialog layout with its buttons relabelled. make_sure becomes the plain
     * dismiss button, and cancel becomes the one that opens the other app.
     */
    private void showDialog_Wechat() {
        View view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        //使用AlertDialog弹出Dialog
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();

        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        TextView msgTv = (TextView) view.findViewById(R.id.msg);
        msgTv.setText("公众号\"sampleaccount\"已复制。\n您可以在微信中直接粘贴搜索。");
        msgTv.setTextSize(Utils.dip2px(this, 6));
        TextView makeSureTv = (TextView) view.findViewById(R.id.make_sure);
        makeSureTv.setText("取消");
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        cancelTv.setText("去微信");
        makeSureTv.setTextColor(getResources().getColor(R.color.blue));
        cancelTv.setTextColor(getResources().getColor(R.color.blue));
        makeSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // A launcher-style intent aimed at one fixed component; FLAG_ACTIVITY_NEW_TASK
                    // starts it in its own task.
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    UIUtils.showToastSafe("请先安装微信");
                }
            }
        });

        dialog.show();
    }

    /**
     * Returns null when there is no application context, no meta-data block, or the package lookup
     * fails. Otherwise it returns the meta-data string lookup's result.
     */
    public String getChannelName() {
        if (getApplicationContext() == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("");
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * appPackageName only gates the early return; the details URI is built from this app's own
     * package name.
     */
    private void openApplicationMarket(String appPackageName, String marketPackageName) {
        try {
            if (TextUtils.isEmpty(appPackageName)) {
                return;
            }

            String channelName = getChannelName();


            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackageName)) { // 如果指定了应用商店
                intent.setPackage(marketPackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not used. The grant is checked again directly and update runs again
        // only if the grant now holds; otherwise nothing happens.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            if(Build.VERSION.SDK_INT>=26){
                if(getPackageManager().canRequestPackageInstalls()){
                    UIUtils.showToastSafe("获取成功");
                    update();
                }
            }

        }
    }
}
