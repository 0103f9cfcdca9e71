/*
 * Shows a web page inside the app under a title bar with a back button. toStart picks the URL and
 * title from the intent, sets up the web view and then loads the page.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import me.dorbevo.talk.android.phone.view.ProgressWebView;
import me.dorbevo.talk.newandroid.phone.R;

public class ContestWebview extends BaseAppCompatActivity {
    String  titleName,state,url;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.contest_pro_webview)
    ProgressWebView contest_pro_webview;
    @Override
    protected void toStart() {
        titleName = getIntent().getStringExtra("name");
        state=getIntent().getStringExtra("state");
        // The "state" extra must be present: "1" loads the "contestDetail" URL under a fixed
        // title, and any other value loads "url" with the "name" extra as title.
        if(state.equals("1")){
            url=getIntent().getStringExtra("contestDetail");
            title_tv.setText("大赛详情");
        }else{
            url=getIntent().getStringExtra("url");
            title_tv.setText(titleName);
        }
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Scripts may run and open new windows; the settings are applied before loadUrl so they
        // cover the first page.
        contest_pro_webview.getSettings().setJavaScriptEnabled(true);
        contest_pro_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contest_pro_webview.getSettings().setSupportMultipleWindows(true);
        // A plain WebViewClient makes link taps load inside this web view instead of being passed
        // to another app.
        contest_pro_webview.setWebViewClient(new WebViewClient());
        contest_pro_webview.setWebChromeClient(new WebChromeClient());
        contest_pro_webview.loadUrl(url);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contest_webview;
    }

}
