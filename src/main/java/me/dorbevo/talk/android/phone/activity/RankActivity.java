package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.bean.DSRankBean;
import me.dorbevo.talk.android.phone.middle.RankMiddle;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 一次作业（测试）的排行榜：自己的成绩、第一名和完整名次
 */
public class RankActivity extends BaseAppCompatActivity {
    private TextView tvUserName;
    private TextView tvMyRankings;
    private TextView tvRankOneName;
    private TextView tvFirstScore;
    private ImageView civHead;
    private ImageView imgRankFirst;
    private RecyclerView ryRank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_daily;
    }

    @Override
    protected void toStart() {
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvMyRankings = (TextView) findViewById(R.id.tv_my_rankings);
        tvRankOneName = (TextView) findViewById(R.id.tv_rank_one_name);
        tvFirstScore = (TextView) findViewById(R.id.tv_first_score);
        civHead = (ImageView) findViewById(R.id.civ_head);
        imgRankFirst = (ImageView) findViewById(R.id.img_rank_first);
        ryRank = (RecyclerView) findViewById(R.id.ry_rank);
        ryRank.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.img_rank_help).setVisibility(View.GONE);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.img_rank_back).setOnClickListener(close);
        findViewById(R.id.li_go_challenge).setOnClickListener(close);
        showMyprogressDialog();
        new RankMiddle(this, this).getJobRank(getIntent().getStringExtra("job_id"));
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag != RankMiddle.JOBRANK) {
            return;
        }
        DSRankBean bean = (DSRankBean) object;
        if (bean.getStatus() != 1 || bean.getData() == null) {
            UIUtils.showToastSafe(bean.getMsg());
            return;
        }
        if (bean.getData().getUserInfo() != null) {
            tvUserName.setText(bean.getData().getUserInfo().getReal_name());
            tvMyRankings.setText("最高得分" + bean.getData().getUserInfo().getScore() + "分");
            loadAvatar(bean.getData().getUserInfo().getAvatar(), civHead);
        }
        ArrayList<DSRankBean.DataBean.ListBean> list = new ArrayList<>();
        if (bean.getData().getList() != null) {
            list.addAll(bean.getData().getList());
        }
        if (list.isEmpty()) {
            tvMyRankings.setText("还没有同学交卷");
        } else {
            tvRankOneName.setText(list.get(0).getReal_name());
            tvFirstScore.setText(list.get(0).getScore() + "分");
            loadAvatar(list.get(0).getAvatar(), imgRankFirst);
        }
        ryRank.setAdapter(new KYRankAdapter(this, list));
    }

    private void loadAvatar(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(view);
        }
    }
}
