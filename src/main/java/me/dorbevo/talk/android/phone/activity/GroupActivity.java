/*
 * Shows a group information page from a bundled HTML asset in a WebView under a titled header. R
 * is imported from com.jelly.mango, so every app resource is written with the full me.dorbevo
 * package name, and only the header id uses the library's R.
 */
package me.dorbevo.talk.android.phone.activity;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jelly.mango.R;

import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;

public class GroupActivity extends BaseAppCompatActivity {

    @Bind(me.dorbevo.talk.newandroid.phone.R.id.title_tv)
    TextView titleTv;
    @Bind(me.dorbevo.talk.newandroid.phone.R.id.webview)
    WebView webView;
    @Bind(R.id.title)
    RelativeLayout title;

    @Override
    protected int getLayoutId() {
        return me.dorbevo.talk.newandroid.phone.R.layout.activity_members;
    }

    @Override
    protected void toStart() {

        titleTv.setText(me.dorbevo.talk.newandroid.phone.R.string.group_info);
        // The header is coloured by role only for logged-in users; otherwise it keeps the layout's
        // own background.
        if (UserUtil.isLogin()) {
            if (PreferencesUtils.getUserInfo().getRole() == 1) {
                title.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.color.title_blue);
            } else {
                title.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.color.green);
            }
        }
        // Scripts are off for the local page, and utf-8 is used when the page declares no
        // encoding.
        webView.getSettings().setJavaScriptEnabled(false);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl("file:///android_asset/group.html");

    }
}
