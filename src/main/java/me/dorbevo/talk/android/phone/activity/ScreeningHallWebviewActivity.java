/*
 * Shows a web page passed in through the intent's h5_url extra, with a title from the titleName
 * extra. Setup registers a client that keeps navigation on the starting page's host and hands
 * links to other hosts to an outside app. It also sets a chrome client that drives the progress
 * bar and a script interface named android, then loads the page. The back key walks the web view's
 * history before closing the screen.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import me.dorbevo.talk.android.phone.utils.JavaScriptMethods;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class ScreeningHallWebviewActivity extends BaseAppCompatActivity {
    @Bind(R.id.live_courrse_web)
    WebView liveCourrseWeb;
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.pro_web)
    ProgressBar proWeb;

    @Bind(R.id.title_student)
    RelativeLayout titleStudent;

    String h5_url;
    String titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.jump_html_course_layout;
    }

    @Override
    protected void toStart() {
        if (PreferencesUtils.getUserInfo().getRole()==1){
            titleStudent.setBackgroundResource(R.color.title_blue);
        }else{
            titleStudent.setBackgroundResource(R.color.green);
        }
        h5_url = getIntent().getStringExtra("h5_url");
        titleName = getIntent().getStringExtra("titleName");
        liveCourrseWeb.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //android 接口只留给 h5_url 的站点，别的站点的链接交给系统浏览器
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(h5_url).getHost())) {
                    // Returning true in both branches means the web view never navigates on its
                    // own, and a link that no app can handle is only logged.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Links on the same host are loaded in this web view; TextUtils.equals also treats
                // two null hosts as equal.
                view.loadUrl(url);
                return true;
            }
        });


        titleTv.setText(titleName);

        liveCourrseWeb.getSettings().setJavaScriptEnabled(true);
        liveCourrseWeb.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden, and any lower value shows it at that percentage, so 40
                // fills it to 40.
                if (progress == 100) {
                    proWeb.setVisibility(View.GONE);

                } else {
                    proWeb.setVisibility(View.VISIBLE);
                    proWeb.setProgress(progress);
                }
            }
        });

        liveCourrseWeb.addJavascriptInterface(new JavaScriptMethods(this),"android");
        // The clients and the interface are set before this load so they already apply to the
        // first page.
        liveCourrseWeb.loadUrl(h5_url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while there is any; otherwise the activity finishes, and
        // the key still goes on to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(liveCourrseWeb.canGoBack() ){
                liveCourrseWeb.goBack();
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
