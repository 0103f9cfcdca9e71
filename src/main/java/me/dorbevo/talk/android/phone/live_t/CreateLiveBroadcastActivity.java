package me.dorbevo.talk.android.phone.live_t;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.bokecc.sdk.mobile.push.core.DWPushConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 老师开直播：填写直播间名称、选择竖屏或横屏，然后进入直播页面
 */
public class CreateLiveBroadcastActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private EditText etRoomName;
    private RadioButton rbPortrait;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_live_broadcast;
    }

    @Override
    protected void toStart() {
        ((TextView) findViewById(R.id.title_tv)).setText("开直播");
        etRoomName = (EditText) findViewById(R.id.et_live_room_name);
        rbPortrait = (RadioButton) findViewById(R.id.rb_live_portrait);
        rbPortrait.setChecked(true);
        findViewById(R.id.goback).setOnClickListener(this);
        findViewById(R.id.btn_live_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.btn_live_start:
                String roomName = etRoomName.getText().toString().trim();
                if (TextUtils.isEmpty(roomName)) {
                    UIUtils.showToastSafe("请填写直播间名称");
                    return;
                }
                DWPushConfig config = new DWPushConfig();
                // 1 为竖屏，其他为横屏（直播页按此设置屏幕方向）
                config.orientation = rbPortrait.isChecked() ? 1 : 2;
                Intent intent = new Intent(this, PlayLiveBroadcastActivity.class);
                intent.putExtra("RoomName", roomName);
                intent.putExtra("url", shareUrl(roomName));
                intent.putExtra("cc_demo_push_config", config);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 分享给学生的直播间页面地址
     */
    private static String shareUrl(String roomName) {
        try {
            return "http://share.example/live/index.php?uid=" + UserUtil.getUid() + "&name=" + URLEncoder.encode(roomName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "http://share.example/live/index.php?uid=" + UserUtil.getUid();
        }
    }
}
