package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import me.dorbevo.talk.android.phone.bean.GoldAwardBean;
import me.dorbevo.talk.android.phone.middle.GoldAwardMiddle;
import me.dorbevo.talk.android.phone.utils.mohu.BlurredActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 我的金币：金币数（GoldAwardMiddle.getGoldCount），有待看的金币奖励通知时弹出奖励框（BlurredActivity）
 */
public class GoldAwardActivity extends BaseAppCompatActivity {

    /** 奖励通知的类别：打开“我的金币”时领取的奖励 */
    private static final int NOTIFY_TYPE = 1;

    private TextView tvGold;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_award;
    }

    @Override
    protected void toStart() {
        title_tv.setText("我的金币");
        tvGold = (TextView) findViewById(R.id.tv_gold_count);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GoldAwardMiddle middle = new GoldAwardMiddle(this, this);
        middle.getGoldCount();
        middle.getGoldTui(NOTIFY_TYPE);
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == GoldAwardMiddle.GOLDCOUNT) {
            JSONObject result = JSON.parseObject((String) object);
            if (result.getIntValue("status") == 1) {
                tvGold.setText(result.getJSONObject("data").getIntValue("gold") + " 金币");
            } else {
                tvGold.setText(result.getString("msg"));
            }
        } else if (tag == GoldAwardMiddle.GOLDCTUI) {
            GoldAwardBean bean = (GoldAwardBean) object;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                startActivity(new Intent(this, BlurredActivity.class).putExtra("bean", bean));
            }
        }
    }
}
