/*
 * Opens the URL passed in the intent's "url" extra in a TBS WebView for video playback, with a
 * progress bar, a back button and a theme and background chosen by the user's role. Link clicks
 * stay inside the same WebView, and the back key steps through the page history before leaving the
 * screen. onDestroy stops and destroys the WebView.
 */
package me.dorbevo.talk.android.phone.activity;

import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jelly.mango.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.dorbevo.talk.android.phone.utils.APIWebviewTBS;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;

/**
 * 此类用来实现web链接的视屏播放
 */

public class WebviewVideoActivity extends BaseAppCompatActivity {

    private WebView webView;
    private ImageView webview_goback; // 返回按钮
    private ProgressBar progressBar;
    private RelativeLayout rl_webview_video;

    @Override
    protected int getLayoutId() {
        // The theme is chosen here as a side effect of supplying the layout: role 1 gets AppTheme
        // from the com.jelly.mango resources, and any other role gets AppTheme1. setTheme only
        // takes effect if it runs before the layout is inflated.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(me.dorbevo.talk.newandroid.phone.R.style.AppTheme1);
        }
        return me.dorbevo.talk.newandroid.phone.R.layout.activity_webview_video;
    }

    @Override
    protected void toStart() {
        //如果有透明部分设置下面这行代码
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //初始化 TBS
        APIWebviewTBS.getAPIWebview().initTBSActivity(this);
        // If the extra is absent, getStringExtra returns null and that null is what gets loaded.
        loadWebvieUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 加载web网页video视频
     */
    private void loadWebvieUrl(String url) {
        rl_webview_video = (RelativeLayout) findViewById(me.dorbevo.talk.newandroid.phone.R.id.rl_webview_video);
        progressBar = (ProgressBar) findViewById(me.dorbevo.talk.newandroid.phone.R.id.progressBar);
        webView = (WebView) findViewById(me.dorbevo.talk.newandroid.phone.R.id.webview_wechat);
        webview_goback = (ImageView) findViewById(me.dorbevo.talk.newandroid.phone.R.id.webview_goback);
        webview_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The background follows the same role rule as the theme: role 1 is blue, and every other
        // role is green.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            rl_webview_video.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.color.title_blue);
        } else {
            rl_webview_video.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.color.green);
        }


        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // 链接在当前 WebView 中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Each navigation is loaded again in this same view. Returning true tells the
                // WebView that the host handled it, so no outside browser is opened.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // On a load error the bar is hidden first, so it does not stay stuck at a partial
                // value, and then a toast is shown.
                progressBar.setVisibility(View.GONE);
                ToastUtil.show("网页加载失败");
            }
        });
        // 设置进度条显示网页加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, for example 40, shows the bar and
                // sets it to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The null check skips cleanup when the view was never looked up. stopLoading comes before
        // destroy, and the field is cleared so the destroyed view is not reused.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back through the WebView's page history. Only when there is no earlier
        // page does the default handling run, which leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {//按返回键返回上一个页面
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
