/*
 * Shows the gold coin screen. toStart sets the title text and calls initView, which makes the
 * activity the back button's click listener, and onClick closes the screen when that button is
 * tapped.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 我的金币
 */
public class MyGoldCoinActivity extends BaseStudentActivity implements View.OnClickListener {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goback;

    @Override
    public void setData() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initView() {
        goback.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gold;
    }

    @Override
    protected void toStart() {
        titleTv.setText("我的金币");
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button's id is handled, as it is the only view given this listener.
            case R.id.goback:
                finish();//关闭当前页面
                break;
        }
    }
}
