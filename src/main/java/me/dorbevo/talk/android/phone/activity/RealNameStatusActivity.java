/*
 * Shows the result of a real-name check, passed in as the "status" intent extra, by choosing one
 * of three included panels (auditing, defeated, success) and routing the buttons on those panels
 * onward. toStart runs once the views are bound: it sets the title and switches on the status
 * string. onViewClicked, wired by the binder to the back area and both result buttons, closes this
 * screen or moves on to the next one.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.live_t.CreateLiveBroadcastActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 实名认证状态界面
 */
public class RealNameStatusActivity extends BaseAppCompatActivity {
    @Bind(R.id.btn_title_left_image)
    ImageView btnTitleLeftImage;
    @Bind(R.id.btn_title_left_tv)
    TextView btnTitleLeftTv;
    @Bind(R.id.title_left)
    RelativeLayout titleLeft;
    @Bind(R.id.title_middle)
    TextView titleMiddle;
    @Bind(R.id.image_play_icon)
    ImageView imagePlayIcon;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.image_idea)
    ImageView imageIdea;
    @Bind(R.id.li_search)
    LinearLayout liSearch;
    @Bind(R.id.include_realname_auditing)
    LinearLayout includeRealnameAuditing;
    @Bind(R.id.btn_real_name_success)
    Button btnRealNameSuccess;
    @Bind(R.id.include_realname_success)
    LinearLayout includeRealnameSuccess;
    @Bind(R.id.btn_real_name_defeated)
    Button btnRealNameDefeated;
    @Bind(R.id.include_realname_defeated)
    LinearLayout includeRealnameDefeated;

    /**
     * Holds the raw "status" extra; only the strings "0" to "3" are acted on.
     */
    private String status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_status;
    }

    /**
     * Each panel case makes one panel VISIBLE and hides the other two, so the shown panel does not
     * depend on the layout's initial visibility. A status outside "0" to "3" leaves all three
     * panels as the layout defines them.
     */
    @Override
    protected void toStart() {
        titleMiddle.setText("实名认证");
        status = getIntent().getStringExtra("status");
        switch (status) {
            case "0":
                // Status "0" opens RealNameActivity on top without finishing this screen, and
                // changes no panel visibility.
                startActivity(new Intent(this, RealNameActivity.class));
                break;
            case "1":
                includeRealnameAuditing.setVisibility(View.VISIBLE);
                includeRealnameSuccess.setVisibility(View.GONE);
                includeRealnameDefeated.setVisibility(View.GONE);
                break;
            case "2":
                includeRealnameDefeated.setVisibility(View.VISIBLE);
                includeRealnameSuccess.setVisibility(View.GONE);
                includeRealnameAuditing.setVisibility(View.GONE);
                break;
            case "3":
                includeRealnameSuccess.setVisibility(View.VISIBLE);
                includeRealnameAuditing.setVisibility(View.GONE);
                includeRealnameDefeated.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler serves three views, dispatched on the clicked view's ID; any other ID does
     * nothing.
     */
    @OnClick({R.id.title_left, R.id.btn_real_name_defeated, R.id.btn_real_name_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_real_name_defeated:
                // Finishing after startActivity removes this status screen from the back stack, so
                // backing out of the retry or live-broadcast screen skips it.
                startActivity(new Intent(this, RealNameActivity.class));
                finish();
                break;
            case R.id.btn_real_name_success:
                startActivity(new Intent(this, CreateLiveBroadcastActivity.class));
                finish();
                break;
        }
    }
}
