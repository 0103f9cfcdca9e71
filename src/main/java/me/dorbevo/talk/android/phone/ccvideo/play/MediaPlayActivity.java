package me.dorbevo.talk.android.phone.ccvideo.play;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.activity.VipIndexActivity;
import me.dorbevo.talk.android.phone.ccvideo.CCVideoAlllMiddle;
import me.dorbevo.talk.android.phone.ccvideo.WeiCourePlayAdapter;
import me.dorbevo.talk.android.phone.ccvideo.WeiCourseDetailBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 微课播放页：播放一节微课，下方列出同系列的课程（系列课）或推荐（单节微课），点击切换。
 * 参数：is_series（"1" 系列，"0" 微课）、series_id、course_id。付费课程只有会员能看。
 */
public class MediaPlayActivity extends BaseAppCompatActivity {
    private VideoView videoView;
    private TextView tvName;
    private TextView tvTeacher;
    private TextView tvIntroduce;
    private TextView tvVipHint;
    private GridView gvRecommend;

    private CCVideoAlllMiddle middle;
    private String isSeries;
    private String seriesId;
    private String courseId;
    private List<WeiCourseDetailBean.DataEntity.Recommend> recommend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_play;
    }

    @Override
    protected void toStart() {
        videoView = (VideoView) findViewById(R.id.vv_media_play);
        tvName = (TextView) findViewById(R.id.tv_media_name);
        tvTeacher = (TextView) findViewById(R.id.tv_media_teacher);
        tvIntroduce = (TextView) findViewById(R.id.tv_media_introduce);
        tvVipHint = (TextView) findViewById(R.id.tv_media_vip_hint);
        gvRecommend = (GridView) findViewById(R.id.gv_media_recommend);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVipHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MediaPlayActivity.this, VipIndexActivity.class));
            }
        });
        gvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("1".equals(isSeries)) {
                    // 系列课：同一系列里换一节
                    load(isSeries, seriesId, recommend.get(0).getCourses().get(position).getCourse_id());
                } else {
                    WeiCourseDetailBean.DataEntity.Recommend item = recommend.get(position);
                    load(item.getIs_series(), item.getSeries_id(), item.getCourses().get(0).getCourse_id());
                }
            }
        });
        middle = new CCVideoAlllMiddle(this, this);
        Intent intent = getIntent();
        load(intent.getStringExtra("is_series"), intent.getStringExtra("series_id"), intent.getStringExtra("course_id"));
    }

    private void load(String isSeries, String seriesId, String courseId) {
        this.isSeries = isSeries == null ? "0" : isSeries;
        this.seriesId = seriesId == null ? "" : seriesId;
        this.courseId = courseId == null ? "" : courseId;
        videoView.stopPlayback();
        showMyprogressDialog();
        middle.getWeiCourseDetail(this.isSeries, this.seriesId, this.courseId);
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag != CCVideoAlllMiddle.WEICOURSEDETAIL) {
            return;
        }
        WeiCourseDetailBean bean = (WeiCourseDetailBean) object;
        if (bean.getStatus() != 1 || bean.getData() == null) {
            tvName.setText(bean.getMsg());
            return;
        }
        WeiCourseDetailBean.DataEntity data = bean.getData();
        ((TextView) findViewById(R.id.title_tv)).setText(data.getName());
        tvName.setText(data.getName());
        tvTeacher.setText("讲师：" + (data.getTeacher() == null ? "" : data.getTeacher()));
        tvIntroduce.setText(data.getIntroduce());
        // 免费课程谁都能看，其它课程只有有效会员能看
        if ("0".equals(data.getIsfree()) || GlobalParams.isVipV2()) {
            tvVipHint.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getVideo())) {
                videoView.setVideoPath(data.getVideo());
                videoView.start();
            }
        } else {
            tvVipHint.setVisibility(View.VISIBLE);
        }
        recommend = data.getRecommend();
        boolean hasList = recommend != null && !recommend.isEmpty()
                && (!"1".equals(isSeries) || recommend.get(0).getCourses() != null);
        if (hasList) {
            gvRecommend.setNumColumns("1".equals(isSeries) ? 2 : 3);
            gvRecommend.setAdapter(new WeiCourePlayAdapter(this, recommend, isSeries, courseId));
        } else {
            gvRecommend.setAdapter(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
