/*
 * Shows a web page in an activity whose URL, title and optional left and right labels come from
 * intent extras. JavaScript is on and pages can call JavaScriptMethods under the name "android".
 * An int extra "souce" chooses how the title bar looks and what back does: 1 shows both title
 * controls, 2 sends back to a home screen picked by the role in the saved user file, and any other
 * value just closes. The back key and the goback view share onClick. The WebViewClient closes the
 * page two seconds after an apply-success URL and sends links on other hosts to an outside app.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;

import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.utils.JavaScriptMethods;
import me.dorbevo.talk.android.phone.utils.SaveBeanToFile;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class SkipWebView extends BaseAppCompatActivity {

    @Bind(R.id.wv_zb_skip)
    WebView wvZbSkip;
    @Bind(R.id.title_student)
    View title_student;
    @Bind(R.id.tv_go_back)
    TextView mTvLeft;
    @Bind(R.id.more)
    TextView mMore;
    @Bind(R.id.goback)
    View view;
    @Bind(R.id.title_right)
    View mTitleRight;
    /**
     * Defaults to 0 when the extra is missing; only 1 and 2 get special handling in onClick.
     */
    private int mSouce;
    /**
     * Read from the serialized user file; a null value sends back navigation to LoginActivity.
     */
    LoginBean.DataEntity info;
    /**
     * Holds the URL that the "more" button opens in a new SkipWebView.
     */
    private String mRight;
    private String mLeft;

    @Override
    protected int getLayoutId() {
        ToastUtil.setTheme(this);
        return R.layout.activity_skip_webview;
    }

    @Override
    protected void toStart() {
        // getDir gives the private "user" directory, and the file sits in its "user" subfolder as
        // user.data, the same path SplashActivity checks.
        String absolutePath = getDir("user", Context.MODE_PRIVATE).getAbsolutePath();

        //从文件中反序列化取出user对象
        info = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(absolutePath + "/user", "user.data"));
        ToastUtil.setTitleColor(title_student);
        String router = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        mLeft = getIntent().getStringExtra("left");
        mRight = getIntent().getStringExtra("right");
        mSouce = getIntent().getIntExtra("souce", 0);
        // Mode 1 shows both title controls and relabels the "more" button.
        if (mSouce == 1) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTitleRight.setVisibility(View.VISIBLE);
            mMore.setText("大赛详情");
        }
        // A non-empty "left" extra shows that text, and it also makes goback just finish.
        if (!TextUtils.isEmpty(mLeft)) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(mLeft);
        }
        title_tv.setText(title);
        WebSettings webSetting = wvZbSkip.getSettings();
        webSetting.setJavaScriptEnabled(true);
        wvZbSkip.setWebViewClient(new MyWebViewClient());
        // The bridge is exposed to every page this WebView loads, but MyWebViewClient keeps pages
        // on other hosts out of it.
        wvZbSkip.addJavascriptInterface(new JavaScriptMethods(this), "android");
        wvZbSkip.loadUrl(router);
    }

    @OnClick({R.id.goback, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback:
                // The check order matters: mode 1 or a left label wins over mode 2, so souce 2
                // with left "x" simply finishes.
                if (mSouce == 1 || !TextUtils.isEmpty(mLeft)) {
                    finish();
                } else if (mSouce == 2) {//跳到登入页
                    Intent intent = null;
                    if (info != null) {
                        // Role 1 opens TeacherHomeActivity and role 2 opens StudentHomeActivity.
                        // Any other role, or a missing user file, opens LoginActivity.
                        if (info.getRole() == 1) {//老师
                            intent = new Intent(this, TeacherHomeActivity.class);
                        } else if (info.getRole() == 2) {//学生
                            intent = new Intent(this, StudentHomeActivity.class);
                        } else {
                            intent = new Intent(this, LoginActivity.class);
                        }
                    } else {
                        intent = new Intent(this, LoginActivity.class);
                    }
                    startActivity(intent);
                    finish();
                } else
                    finish();
                break;
            case R.id.more:
                // The new page gets souce 3 and no "left" extra, so its back action falls through
                // to a plain finish.
                Intent intent = new Intent(this, SkipWebView.class);
                intent.putExtra("url", mRight);
                intent.putExtra("title", "大赛详情");
                intent.putExtra("souce", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the goback case, so back follows the same mode rules as the
        // title button.
        onClick(view);
    }

    //获取webview回掉
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is a substring match. The Handler is created on the thread running this
            // callback, and after 2000 ms it posts the event string and finishes. The method does
            // not return early here, so the page load still goes on.
            if (url != null && url.contains("competition/apply_success")) {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post("competition/apply_success");
                        finish();
                    }
                }, 2000);
            }
            //android 接口只留给启动时打开的站点，别的站点的链接交给系统浏览器
            if (url != null && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Same-host links take the default path and load inside the WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
