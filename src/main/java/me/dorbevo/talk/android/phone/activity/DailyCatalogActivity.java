/*
 * Shows one daily practice record, loaded from the local database by the id passed in the intent.
 * The screen shows its best score and image, its upload state and when it was last uploaded. The
 * user can start the practice, upload the score, or open the ranking. toStart reads daily_id,
 * loads the record and closes the screen if there is none. onClick then sends the rank button
 * either to an upload through WorkCatalogMiddle or to RankDailyActivity. The upload result returns
 * in successFromMid, which saves the record and refreshes the views. onResume reloads the record
 * each time the screen comes back.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.utils.LogUtils;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.dao.DailyBean;
import me.dorbevo.talk.android.phone.dao.DaoUtils;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.Animation3DUtil;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.WorkCatalogUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 每日作业的管理界面
 */
public class DailyCatalogActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * These fields are filled by the ViewBinder when the activity binds, and are null again after
     * unbind.
     */
    @Bind(R.id.title_right)
    RelativeLayout title_right;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.tv_dowork)
    TextView tv_dowork;
    @Bind(R.id.tv_rank)
    TextView tv_rank;
    @Bind(R.id.tv_last)
    TextView tv_last;
    @Bind(R.id.commit_image)
    ImageView commit_image;
    @Bind(R.id.commit_score)
    TextView commit_score;
    @Bind(R.id.last_time)
    TextView last_time;
    @Bind(R.id.commit_icon)
    RelativeLayout layout;

    public static final int DOWORK_CODE = 101;

    /**
     * Created in toStart. Results of its requests come back through successFromMid and failed.
     */
    private WorkCatalogMiddle middle;
    /**
     * Stays 0 when the intent has no daily_id extra. The record that queryDaily returns for it
     * drives the whole screen.
     */
    private long daily_id;
    private DailyBean dailyBean;

    private int voiceEngineOption = -1;

    @Override
    protected int getLayoutId() {
        // The theme depends on the user's role: role 1 gets the mango library's AppTheme, and
        // every other role gets AppTheme1.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        } else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_daily_catalog;
    }

    @Override
    protected void toStart() {
        middle = new WorkCatalogMiddle(this, this);

        title_tv.setText("每日一练");
        title_right.setVisibility(View.INVISIBLE);
        // The container, image and score views are registered with the shared Animation3DUtil
        // instance. This must happen first, because the later imageStart and textStart calls act
        // on whichever views were registered.
        Animation3DUtil.getInstance().setView(layout, commit_image, commit_score);
        Animation3DUtil.getInstance().textStart();

        Intent i = getIntent();
        if (i != null) {
            daily_id = i.getLongExtra("daily_id", 0L);
        }

        // If no record matches daily_id, the screen closes instead of showing empty values.
        dailyBean = DaoUtils.getInstance().queryDaily(daily_id);
        if (dailyBean != null) {
            setScore();
        } else {
            finish();
        }
    }

    @Override
    @OnClick({R.id.tv_rank, R.id.tv_dowork, R.id.commit_image, R.id.commit_score})
    public void onClick(View v) {
        switch (v.getId()) {
            // The rank button does nothing until the record is done. A null isdone counts as not
            // done, because only Boolean.TRUE matches. If the score is not yet uploaded, the
            // button uploads it; otherwise it opens the ranking.
            case R.id.tv_rank:
                if (Boolean.TRUE.equals(dailyBean.getIsdone())) {
                    if (!Boolean.TRUE.equals(dailyBean.getIsupload())) {
                        //上传
                        submitBut();
                    } else {
                        //排行榜
                        Intent li = new Intent(this, RankDailyActivity.class);
                        li.putExtra("type", 0);
                        startActivity(li);
                    }
                }
                break;
            case R.id.tv_dowork:
                //去做作业
                Intent i = new Intent(this, DoDailyActivity.class);
                // The record's own id is forwarded, and this screen closes. The practice screen
                // therefore replaces it instead of sitting above it.
                i.putExtra("daily_id", dailyBean.getDaily_id());
                startActivity(i);
                finish();
                break;
            case R.id.commit_image:
                Animation3DUtil.getInstance().imageStart();
                break;
            case R.id.commit_score:
                Animation3DUtil.getInstance().textStart();
                break;
        }
    }

    public void setScore() {
        // Views change only for a completed record; otherwise they keep their layout values. The
        // image and score use the best score when it is positive, and 1 otherwise. For example,
        // null or 0 gives 1, and 87 gives 87.
        if (Boolean.TRUE.equals(dailyBean.getIsdone())) {
            commit_score.setText(String.valueOf(dailyBean.getScore_best() != null && dailyBean.getScore_best() > 0 ? dailyBean.getScore_best() : 1));
            commit_image.setImageResource(WorkCatalogUtils.getScoreImage(dailyBean.getScore_best() != null && dailyBean.getScore_best() > 0 ? dailyBean.getScore_best() : 1));

            // The rank button reads "submit score" until the record is marked uploaded, then
            // "ranking".
            if (!Boolean.TRUE.equals(dailyBean.getIsupload())) {
                tv_rank.setText("提交成绩");
            } else {
                tv_rank.setText("排行榜");
            }

            // With no upload time, the label is hidden and a "no upload record yet" placeholder is
            // shown.
            if (dailyBean.getUpload_time() != null) {
                tv_last.setVisibility(View.VISIBLE);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                last_time.setText(dateFormat.format(dailyBean.getUpload_time()));
            } else {
                tv_last.setVisibility(View.GONE);
                last_time.setText("暂无上传记录");
            }
        }
    }

    /**
     * Builds the parameters for the upload request. The format is taken from the last three
     * characters of the audio URL. For example, "a.wav" gives "wav", and any other ending, such as
     * "a.mp3", gives "mp3".
     */
    public Map<String, Object> getDataMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUserInfo().getUid());
        map.put("cid", PreferencesUtils.getVipClass());
        map.put("sentence_id", dailyBean.getDaily_id());
        map.put("sentence_score", dailyBean.getScore_best());
        map.put("words_socre", dailyBean.getWords_score());
        map.put("mp3", dailyBean.getMp3_url());
        if ("wav".equals(dailyBean.getMp3_url().substring(dailyBean.getMp3_url().length() - 3))) {
            map.put("format", "wav");
        } else {
            map.put("format", "mp3");
        }
        map.put("spend_time", dailyBean.getMp3_time());

        LogUtils.i("提交的作业是   =  " + new JSONObject(map).toString());
        return map;
    }

    //提交text模式的作业
    public void submitBut() {
        // Skips the request when the record is already marked uploaded, so the same score is not
        // sent twice.
        if (!Boolean.TRUE.equals(dailyBean.getIsupload())) {
            showMyprogressDialog();
            middle.DailyUploadText(getDataMap());
        }
    }

    @Override
    public void successFromMid(Object... obj) {
        // obj[1] holds the request type, unboxed to an int. Only DAILY_UPLOAD is handled here.
        switch ((int) obj[1]) {
            case WorkCatalogMiddle.DAILY_UPLOAD:
                hideMyprogressDialog();
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                // The record is marked uploaded, stamped with the current time and saved locally.
                // setScore then switches the button to the ranking and shows the time.
                dailyBean.setIsupload(true);
                dailyBean.setUpload_time(new Date());
                DaoUtils.getInstance().updataDaily(dailyBean);
                setScore();
                break;
        }
    }

    @Override
    public void failed(int resultCode) {
        super.failed(resultCode);
        // The base class handles the failure first, then the progress dialog opened by submitBut
        // is dismissed.
        hideMyprogressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is reloaded each time the screen resumes, but only the rank button label is
        // updated. If the record no longer exists, the screen closes.
        dailyBean = DaoUtils.getInstance().queryDaily(daily_id);
        if (dailyBean != null) {
            if (!Boolean.TRUE.equals(dailyBean.getIsupload())) {
                tv_rank.setText("提交成绩");
            } else {
                tv_rank.setText("排行榜");
            }
        } else {
            finish();
        }
    }
}
