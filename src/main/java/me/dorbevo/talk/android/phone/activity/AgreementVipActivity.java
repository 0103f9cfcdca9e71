package me.dorbevo.talk.android.phone.activity;

/**
 * 会员服务协议：用网页页面显示协议，"version" 指定协议版本（如 v2019），不传时为默认版本
 */
public class AgreementVipActivity extends SkipWebView {

    private static final String AGREEMENT_URL = "http://api.app.example/v4_7_0/agreement/vip";

    @Override
    protected void toStart() {
        String version = getIntent().getStringExtra("version");
        getIntent().putExtra("url", version == null ? AGREEMENT_URL : AGREEMENT_URL + "?version=" + version);
        getIntent().putExtra("title", "会员服务协议");
        super.toStart();
    }
}
