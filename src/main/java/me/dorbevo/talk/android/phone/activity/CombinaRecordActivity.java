package me.dorbevo.talk.android.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;

import java.io.File;

import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 合成录音的播放页：播放 "path"（本地文件或网址）给出的一段合成后的录音，标题为 "title"。
 * 页面打开期间 data 为这段录音的地址，分享回调（BaseUiListener）据此知道分享来自这里
 */
public class CombinaRecordActivity extends BaseAppCompatActivity implements New_VoiceUtils.VoiceListener {

    /** 当前打开的合成录音地址，页面关闭后为 null */
    public static String data;

    private TextView tvPlay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combina_record;
    }

    @Override
    protected void toStart() {
        data = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(title) ? "我的录音" : title);
        tvPlay = (TextView) findViewById(R.id.tv_combina_play);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (New_VoiceUtils.isPlaying()) {
                    New_VoiceUtils.stopVoice();
                } else if (TextUtils.isEmpty(data)) {
                    UIUtils.showToastSafe("没有可播放的录音");
                } else if (data.startsWith("/")) {
                    New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(data), CombinaRecordActivity.this);
                } else {
                    New_VoiceUtils.getInstance().startVoiceWithCacheListener(CombinaRecordActivity.this, data, CombinaRecordActivity.this);
                }
            }
        });
    }

    @Override
    public void startVoice(String url) {
        tvPlay.setText("停止");
    }

    @Override
    public void endVoice(String url) {
        tvPlay.setText("播放");
    }

    @Override
    public void error(Exception e) {
        tvPlay.setText("播放");
        UIUtils.showToastSafe("录音播放失败");
    }

    @Override
    protected void onDestroy() {
        New_VoiceUtils.stopVoice();
        data = null;
        super.onDestroy();
    }
}
