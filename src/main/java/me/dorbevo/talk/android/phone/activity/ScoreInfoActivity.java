/*
 * Shows a fixed note that each recorded sentence is graded in three levels, A, B and C, with the
 * letters coloured red through HTML font markup, and closes when closebtn is tapped.
 */
package me.dorbevo.talk.android.phone.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import me.dorbevo.talk.newandroid.phone.R;

public class ScoreInfoActivity extends BaseAppCompatActivity {
    @Bind(R.id.main_tv)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_info;
    }

    @Override
    protected void toStart() {

        tv.setText(Html.fromHtml("每句录音的评分按照<font color='red'>A、B、C</font>三种等级划分。"), TextView.BufferType.SPANNABLE);

    }

    @OnClick(R.id.closebtn)
    void click() {
        finish();
    }
}
