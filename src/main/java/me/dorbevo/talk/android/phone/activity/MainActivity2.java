/*
 * Splash screen that shows a start-page image with a skip countdown, then routes the user. toStart
 * either clears the stored session and sends the user to LoginActivity, or asks StartPageMiddle
 * for the start page and loads the cached user from file. onSuccess with what 1229 shows the
 * image, wires the tap handlers and starts the countdown. login then either sends a live login
 * request, whose result comes back through onSuccess's other branch and opens the teacher or
 * student home, or opens the page's link. isWeb, isWebview and isJumpBack carry the user's choices
 * between these callbacks and onResume.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.sina.weibo.sdk.utils.UIUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.StartPageBean;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.StartPageMiddle;
import me.dorbevo.talk.android.phone.utils.AudioPermissionCheckUtils;
import me.dorbevo.talk.android.phone.utils.DialogUtils;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.JumpControlUtils;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.SaveBeanToFile;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

public class MainActivity2 extends BaseAppCompatActivity {
    @Bind(R.id.imaeview)
    ImageView imaeview;
    @Bind(R.id.tv_count_down)
    TextView tv_count_down;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.tv_domain_name)
    TextView tvDomainName;

    /**
     * Seconds left on the countdown; the handler lowers it by one per tick.
     */
    int time = 5;
    /**
     * Start-page response kept for later, so login and the live login result can open its link.
     */
    StartPageBean bean;
    //记录是否是活动页面点进来的
    private boolean isWebview = false;
    /**
     * User loaded from the user.data file in toStart; null when the file could not be read.
     */
    LoginBean.DataEntity info;

    /**
     * Read when the activity object is built, before toStart runs, so it reflects the preferences
     * as they were at launch.
     */
    private LoginBean.DataEntity uerInfo = PreferencesUtils.getUserInfo();
    // 记录跳转回来
    private boolean isJumpBack;

    /**
     * Stored login flag read in toStart; it is one of the four signals login accepts.
     */
    boolean isLogin;

    /**
     * Drives the countdown; cleared and set to null once routing starts or the activity is
     * destroyed, so later ticks cannot call login again.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message code is not checked, so every message counts as a tick. Trace: time
            // starts at 5; ticks one to five show 4 down to 0 and reschedule. The sixth tick finds
            // time at 0 and calls login, about six seconds after onSuccess posts the first one.
            if (time > 0) {
                time--;
                tv_count_down.setText("跳过 " + time + "s");
                handler.sendEmptyMessageDelayed(291, 1000);

            } else {
                login();
            }
        }
    };
    boolean isWeb = false;

    /**
     * The label picks one of three environment names by matching the API address literal; with the
     * shown literal the third case applies and the label shows "v" plus the version.
     */
    @Override
    protected void toStart() {
        // 根据接口地址显示当前环境
        switch ("http://api.example/") {
            case "http://test.api.example/":
                tvDomainName.setText("内网" + Utils.getAppVersionName(this));
                break;
            case "http://gray.api.example/":
                tvDomainName.setText("灰度" + Utils.getAppVersionName(this));
                break;
            case "http://api.example/":
                tvDomainName.setText("v" + Utils.getAppVersionName(this));
                break;
        }

        SharedPreferences isfrist = getSharedPreferences("IF", MODE_PRIVATE);
        // An empty value under "isfrist" in the "IF" file means the session must be reset and the
        // user sent to LoginActivity instead of showing the splash.
        if (TextUtils.isEmpty(isfrist.getString("isfrist", ""))) {
            PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
            // Unbinds the current uid from push messages before the stored uid is cleared a few
            // lines below.
            mPushAgent.removeAlias(PreferencesUtils.getUid(), "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("message", s);
                }
            });
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("config", MODE_PRIVATE);
            // For a user with role 2, the class id, name, state and uid are copied into "config"
            // first, because clean() below wipes the user preferences they come from.
            if (PreferencesUtils.getUserInfo() != null && PreferencesUtils.getUserInfo().getRole() == 2) {
                preferences.edit()
                        .putString("Cid", PreferencesUtils.getUserInfo().getCid())
                        .putString("cName", PreferencesUtils.getUserInfo().getClass_name())
                        .putString("cState", PreferencesUtils.getUserInfo().getState())
                        .putString("cUid", PreferencesUtils.getUid())
                        .commit();
            }
            PreferencesUtils.clean();
            PreferencesUtils.cleanVoice();
            GlobalParams.userInfo = null;
            // Same path that the else branch reads from, so the cached user cannot be reloaded on
            // a later launch.
            String filePath = getApplicationContext().getDir("user", MODE_PRIVATE).getAbsolutePath() + "/user";
            FileUtil.deleteFile(new File(filePath, "user.data"));

            PreferencesUtils.cleanliveUid();
            HomeFragmentFactory.cleanFragment();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // Its result arrives in onSuccess with what 1229, and only then does the countdown
            // start.
            new StartPageMiddle(this, this).getHtmlAdv();
            isLogin = getSharedPreferences("userInfo", MODE_PRIVATE).getBoolean("isLogin", false);
            // A missing or unreadable file lands in the catch, which leaves info null; login then
            // treats the user as not cached.
            try {
                String filePath = getDir("user", MODE_PRIVATE).getAbsolutePath() + "/user";
                info = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(filePath, "user.data"));
                // Copies the file's user into preferences, so login's getUserInfo check sees it as
                // well.
                PreferencesUtils.saveUserInfo(info);
                PreferencesUtils.setUid(info.getUid());
            } catch (Exception e) {
                info = null;
            }
            // Skipping calls login at once; the handler may still tick until login clears it on
            // one of its paths.
            tv_count_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                }
            });
        }
    }

    /**
     * Checks audio permission first, then whether a user was stored at launch, and only then
     * decides between live login, the start page's link and the login screen.
     */
    private void login() {
        boolean hasPermission = AudioPermissionCheckUtils.checkAudioPermission(this);
        if (hasPermission) {
            // No user stored at launch shows a dialog instead of routing.
            if (uerInfo != null) {
                if (!(PreferencesUtils.getLiveUid().equals("") && PreferencesUtils.getLiveUid().equals("0"))) {
                    LoginBean.DataEntity userInfo = PreferencesUtils.getUserInfo();
                    // Any one of these four signals allows routing; with none of them the user
                    // goes to LoginActivity.
                    if (isLogin || info != null || userInfo != null || !PreferencesUtils.getTrueClass().equals("")) {
                        // Only when both the file's user and the stored one exist is a live login
                        // sent; onSuccess handles its result and does the routing.
                        if (info != null && userInfo != null) {
                            info.setIs_first_login(false);
                            GlobalParams.userInfo = info;
                            new LiveLoginMiddle(this, this).liveloginV39(info.getUid(), Utils.getAPPInfo(this));
                        } else {
                            // isWeb is set when the user tapped the start page; without a live
                            // login the link is opened directly.
                            if (isWeb) {
                                // Type "1" opens the link in the in-app web view; any other type
                                // goes through JumpControlUtils with the Android class and
                                // parameter from the page.
                                if (bean.getData().getType().equals("1")) {
                                    Intent intent = new Intent(this, SkipWebView.class);
                                    intent.putExtra("url", bean.getData().getLink());
                                    intent.putExtra("title", bean.getData().getTitle());
                                    intent.putExtra("souce", 2);
                                    startActivity(intent);
                                } else {
                                    JumpControlUtils.getInstance().jumpControl(MainActivity2.this, bean.getData().getClass_android(), bean.getData().getParameter_android(), bean.getData().getTitle(), bean.getData().getLink(), bean.getData().getType());
                                }
                                // This branch does not finish the activity, so stopping the
                                // handler keeps the countdown from calling login again behind the
                                // opened page.
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                    handler = null;
                                }

                            } else {
                                startActivity(new Intent(MainActivity2.this, LoginActivity.class));
                                finish();
                            }

                        }
                    } else {
                        startActivity(new Intent(MainActivity2.this, LoginActivity.class));
                        finish();
                    }
                } else {
                    // This path starts LoginActivity without calling finish, so the splash stays
                    // on the back stack.
                    startActivity(new Intent(this, LoginActivity.class));
                }
            } else {
                DialogUtils.showUserDialog(this);
            }
        } else {
            // Without audio permission nothing is routed; only the refusal dialog is shown.
            DialogUtils.userRefusePermissionsDialog(this);
        }
    }

    /**
     * On API 21 and above, the window lays its content out behind transparent status and
     * navigation bars, so the start-page image fills the screen.
     */
    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 启动页与自动登陆回调
     */
    @Override
    public void onSuccess(Object data, int what) {
        // 1229 is the start-page request from toStart; every other code is treated as the live
        // login result from login.
        if (what == 1229) {
            bean = (StartPageBean) data;
            // Any other status shows no image and does not start the countdown, so only the skip
            // button calls login.
            if (bean.getStatus() == 1) {
                PicassoUtils.show(this, bean.getData().getImage(), imaeview);
                // For type "3" with a link, touching the image opens the link through ACTION_VIEW
                // and sets isWebview. The listener returns false, so the touch is not consumed.
                if (bean.getData().getType().equals("3") && bean.getData().getLink() != null && !bean.getData().getLink().equals("")) {
                    imaeview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == event.ACTION_DOWN) {
                                Intent intent = new Intent();// 创建Intent对象
                                intent.setData(Uri.parse(bean.getData().getLink()));// 为Intent设置数据
                                intent.setAction(Intent.ACTION_VIEW);// 为Intent设置动作
                                startActivity(intent);
                                isWebview = true;
                            }
                            return false;
                        }
                    });

                }
                // With any non-empty link, clicking the overlay view marks isWeb and routes at
                // once, so login opens the link.
                if (bean.getData().getLink() != null && !bean.getData().getLink().equals("")) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isWeb = true;
                            login();
                        }
                    });

                }

                // Skipped if routing already set the handler to null.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(291, 1000);
                }


            }
        } else {
            // This local bean shadows the field, so the start-page response is reached below
            // through MainActivity2.this.bean.
            LiveLoginBean bean = (LiveLoginBean) data;
            // info is dereferenced here without a null check; this branch is only reached after
            // login sent the request with info non-null.
            PreferencesUtils.setUid(info.getUid());
            // VIP and live account data are taken from the first data entry and its first user; an
            // empty or null data list leaves the stored values unchanged.
            if (bean.getData() != null && bean.getData().size() > 0) {
                GlobalParams.isVip = bean.getData().get(0).getIsVip();
                PreferencesUtils.saveLiveUserInfo(bean);
                PreferencesUtils.setliveUid(bean.getData().get(0).getUser().get(0).getLive_id(), bean.getData().get(0).getUser().get(0).getTrueclass());
                PreferencesUtils.saveKeyNum(bean.getData().get(0).getUser().get(0).getKey_num());
                PreferencesUtils.setVip(bean.getData().get(0).getIsVip());
                // With no VIP dates, the global VIP date and the stored VIP info, class and ways
                // are reset, so values from an earlier account do not linger.
                if (bean.getData().get(0).getVip_date().size() > 0) {
                    GlobalParams.vipDate = bean.getData().get(0).getVip_date().get(0);
                    PreferencesUtils.saveVipInfo(bean.getData().get(0).getVip_date().get(0));
                    PreferencesUtils.setVipClass(bean.getData().get(0).getVip_date().get(0).getVip_class());
                    PreferencesUtils.setVipWays(bean.getData().get(0).getVip_date().get(0).getVip_ways());
                } else {
                    GlobalParams.vipDate = null;
                    PreferencesUtils.saveVipInfo(null);
                    PreferencesUtils.setVipClass("");
                    PreferencesUtils.setVipWays("");
                }
            }
            // A start-page tap takes priority over the home screen.
            if (isWeb) {
                if (MainActivity2.this.bean.getData().getType().equals("1")) {
                    Intent intent = new Intent(MainActivity2.this, SkipWebView.class);
                    intent.putExtra("url", MainActivity2.this.bean.getData().getLink());
                    intent.putExtra("title", MainActivity2.this.bean.getData().getTitle());
                    intent.putExtra("souce", 2);
                    startActivity(intent);
                    // Only the web view case finishes here. The jump case sets isJumpBack, so
                    // onResume opens the home screen when the user comes back.
                    finish();
                } else {
                    JumpControlUtils.getInstance().jumpControl(MainActivity2.this, MainActivity2.this.bean.getData().getClass_android(), MainActivity2.this.bean.getData().getParameter_android(), MainActivity2.this.bean.getData().getTitle(), MainActivity2.this.bean.getData().getLink(), MainActivity2.this.bean.getData().getType());
                    isJumpBack = true;
                }
            } else {
                // Role 1 goes to TeacherHomeActivity and role 2 to StudentHomeActivity; any other
                // role goes back to LoginActivity.
                if (info.getRole() == 1) {
                    // If the image link was already opened in another app, the splash just
                    // finishes instead of opening the home screen over it.
                    if (!isWebview) {
                        startActivity(new Intent(MainActivity2.this, TeacherHomeActivity.class));
                        finish();
                    } else {
                        finish();
                    }

                } else if (info.getRole() == 2) {
                    if (!isWebview) {
                        startActivity(new Intent(MainActivity2.this, StudentHomeActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    startActivity(new Intent(MainActivity2.this, LoginActivity.class));
                    finish();
                }
            }

            // Binds the uid as a push alias, once as a plain alias and once as an exclusive one.
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.addAlias(info.getUid(), "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("message", s);
                }
            });
            mPushAgent.addExclusiveAlias(info.getUid(), "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("message", s);
                }
            });
            // Routing is done, so the countdown is stopped and cannot call login again.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

        }
    }


    /**
     * Any failed request shows the login failure toast after the base handling.
     */
    @Override
    public void onFailed(int what) {


        super.onFailed(what);
        UIUtils.showToast(context, getString(R.string.login_failed_info), Toast.LENGTH_SHORT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only after a live login followed by a JumpControlUtils jump. The flag is cleared
        // first so the routing runs once; for a role other than 1 or 2 with info present, nothing
        // is opened.
        if (isJumpBack) {
            isJumpBack = false;
            if (info != null) {
                if (info.getRole() == 1) {
                    startActivity(new Intent(MainActivity2.this, TeacherHomeActivity.class));
                    finish();

                } else if (info.getRole() == 2) {
                    startActivity(new Intent(MainActivity2.this, StudentHomeActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(MainActivity2.this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks before destruction; otherwise a queued message could call login
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Layout whose ids the generated view binder binds to the four fields.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }
}
