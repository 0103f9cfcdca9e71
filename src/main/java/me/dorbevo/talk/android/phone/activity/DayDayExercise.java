/*
 * Shows the daily-exercise screen: the item's best score and last submission time from the
 * launching intent, plus a rank summary fetched through EveryDayExerciseMiddle. toStart reads the
 * extras, keeps the one locally stored daily record and the preference id in step with the
 * incoming id, fills the labels and wires three clicks. The rank reply arrives in onSuccess, which
 * fills the participant count and up to three avatars. Results from the exercise and rank screens
 * come back through onActivityResult.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.EveryDayExerciseBean;
import me.dorbevo.talk.android.phone.dao.DailyBean;
import me.dorbevo.talk.android.phone.dao.DaoUtils;
import me.dorbevo.talk.android.phone.middle.EveryDayExerciseMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 每日一练主界面
 */
public class DayDayExercise extends BaseAppCompatActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.tv_exercise_commit_score)
    TextView tv_exercise_commit_score;
    @Bind(R.id.tv_exercise_commit_time)
    TextView tv_exercise_commit_time;
    @Bind(R.id.img_begin_exercise)
    ImageView img_begin_exercise;
    @Bind(R.id.tv_rank_total)
    TextView tv_rank_total;
    @Bind(R.id.roundImage_two_border1)
    ImageView roundImage_two_border1;
    @Bind(R.id.roundImage_two_border2)
    ImageView roundImage_two_border2;
    @Bind(R.id.roundImage_two_border3)
    ImageView roundImage_two_border3;
    @Bind(R.id.rl_one_head_portrait)
    RelativeLayout rl_one_head_portrait;
    @Bind(R.id.rl_two_head_portrait)
    RelativeLayout rl_two_head_portrait;
    @Bind(R.id.rl_three_head_portrait)
    RelativeLayout rl_three_head_portrait;
    @Bind(R.id.tv_no_data)
    TextView tv_no_data;
    @Bind(R.id.li_go_rank)
    LinearLayout li_go_rank;
    @Bind(R.id.tv_every_hint)
    TextView tv_every_hint;

    private DailyBean dailyBean;

    /**
     * Starts as the intent extra and is then reread from preferences; both clicks pass it through
     * Long.parseLong, so it must hold a decimal number.
     */
    private String daily_id;
    private String max_score_time;
    /**
     * Either a score string or "暂无"; the start click may overwrite it with "54", and a successful
     * result replaces it with the returned maxscore.
     */
    private String max_score;
    private String sentence_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_day_exercise;
    }

    @Override
    protected void toStart() {
        max_score_time = getIntent().getStringExtra("max_score_time");
        max_score = getIntent().getStringExtra("max_score");
        sentence_content = getIntent().getStringExtra("sentence_content");
        daily_id = getIntent().getStringExtra("daily_id");
        new EveryDayExerciseMiddle(DayDayExercise.this, this).getRankData(UserUtil.getUid(), PreferencesUtils.getVipClass(), 0);

        dailyBean = new DailyBean();
        // Preferences hold either "false", meaning nothing is stored, or the id of the one item
        // kept locally. Example: with "12" stored and "15" incoming, record 12 is deleted, 15 is
        // saved and inserted; with "15" stored, a record is inserted only if the query finds none.
        if (PreferencesUtils.getDayExercise().equals("false")) {
            PreferencesUtils.saveDayExercise(daily_id);
            dailyBean.setDaily_id(Long.parseLong(daily_id));
            dailyBean.setSentence_content(sentence_content);
            DaoUtils.getInstance().saveDaily(dailyBean);
        } else {
            if (!PreferencesUtils.getDayExercise().equals(daily_id)) {
                String old_daily_id = PreferencesUtils.getDayExercise();
                DaoUtils.getInstance().deleteNote(Long.parseLong(old_daily_id));
                PreferencesUtils.saveDayExercise(daily_id);
                dailyBean.setDaily_id(Long.parseLong(daily_id));
                dailyBean.setSentence_content(sentence_content);
                DaoUtils.getInstance().saveDaily(dailyBean);
            } else {
                DailyBean bean = DaoUtils.getInstance().queryDaily(Long.parseLong(daily_id));
                if (bean == null) {
                    dailyBean.setDaily_id(Long.parseLong(daily_id));
                    dailyBean.setSentence_content(sentence_content);
                    DaoUtils.getInstance().saveDaily(dailyBean);
                }
            }
        }
        DailyBean beans = DaoUtils.getInstance().queryDaily(Long.parseLong(daily_id));
        Log.i("FUCK", JSON.toJSONString(beans));
        // Each branch above has saved the incoming id or found it already stored, so the clicks
        // below send the id held in preferences.
        daily_id = PreferencesUtils.getDayExercise();
        tv_exercise_commit_score.setText(max_score);
        // The time extra must be non-null here; "暂无" selects the no-record text instead of a
        // prefixed timestamp.
        if (max_score_time.equals("暂无")) {
            tv_exercise_commit_time.setText("暂无练习记录");
        } else {
            tv_exercise_commit_time.setText("最近提交时间:" + max_score_time);
        }

        title_tv.setText("每日一练");

        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        img_begin_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DayDayExercise.this, DoDailyActivity.class);
                intent.putExtra("daily_id", Long.parseLong(daily_id));
                boolean isFirst = false;
                // With no score yet, "54" is sent and isFirst is true. Because the field itself is
                // changed, a second click sends "54" with isFirst false.
                if (max_score.equals("暂无")) {
                    max_score = "54";
                    isFirst = true;
                }
                intent.putExtra("max", max_score);
                intent.putExtra("isFirst", isFirst);

                // Request code 1 is shared with the rank screen, and onActivityResult does not
                // check it.
                startActivityForResult(intent, 1);
            }
        });

        li_go_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DayDayExercise.this, RankDailyActivity.class);
                intent.putExtra("daily_id", Long.parseLong(daily_id));
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    public void onSuccess(Object data, int status) {
        super.onSuccess(data, status);
        if (status == EveryDayExerciseMiddle.DAYRANK) {
            EveryDayExerciseBean bean = (EveryDayExerciseBean) data;
            // Status 1 is success; any other status shows the server message as a toast along with
            // the no-data text.
            if (bean.getStatus() == 1) {
                // An empty or null total is shown as "0"; the count sits in a red font tag that
                // Html.fromHtml renders.
                String s = "已有<font color='#DD352E'>" +
                        (TextUtils.isEmpty(bean.getData().getTotal()) ? "0" : bean.getData().getTotal()) + "</font>" + "名学生参与练习";
                tv_rank_total.setText(Html.fromHtml(s));
                // A non-null list hides the no-data text even when it is empty; the rank entry row
                // appears only once there is at least one entry.
                if (bean.getData().getRank() != null) {
                    tv_no_data.setVisibility(View.GONE);
                    // The first three entries fill their avatar slots in order, so a two-entry
                    // list shows slots one and two only; missing or failed images fall back to the
                    // default avatar.
                    if (bean.getData().getRank().size() > 0) {
                        Picasso.with(context).load(bean.getData().getRank().get(0).getAvatar()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(roundImage_two_border1);
                        rl_one_head_portrait.setVisibility(View.VISIBLE);
                        li_go_rank.setVisibility(View.VISIBLE);
                    }
                    if (bean.getData().getRank().size() > 1) {
                        Picasso.with(context).load(bean.getData().getRank().get(1).getAvatar()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(roundImage_two_border2);
                        rl_two_head_portrait.setVisibility(View.VISIBLE);
                    }

                    if (bean.getData().getRank().size() > 2) {
                        Picasso.with(context).load(bean.getData().getRank().get(2).getAvatar()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(roundImage_two_border3);
                        rl_three_head_portrait.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_no_data.setVisibility(View.VISIBLE);
                }

                tv_every_hint.setText(bean.getData().getMessage());
            } else {
                UIUtils.showToastSafe(bean.getMsg());
                tv_no_data.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Labels change only when the result carries buttonOption true; max_score is kept in step
        // so a later start click sends the new best score.
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("buttonOption", false)) {
                max_score = data.getStringExtra("maxscore");
                tv_exercise_commit_score.setText(data.getStringExtra("maxscore"));
                tv_exercise_commit_time.setText("最近提交时间:" + data.getStringExtra("time"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after toStart on first show and on every return, so the rank summary is refreshed
        // after an exercise.
        new EveryDayExerciseMiddle(DayDayExercise.this, this).getRankData(UserUtil.getUid(), PreferencesUtils.getVipClass(), 0);
        // Resets the shared double-score flag whenever this screen comes to the front.
        GlobalParams.is_double_score = false;
    }
}
