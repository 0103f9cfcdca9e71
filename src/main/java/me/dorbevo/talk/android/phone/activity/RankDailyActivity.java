/*
 * Shows one of two leaderboards, chosen by the int extra "type". Type 1 requests a platform
 * homework ranking for the sid, cid and gid extras. Any other value loads the daily practice
 * ranking for the current user and class. Both replies arrive in onSuccess, which tells them apart
 * by request code, fills the header with the user's and the leader's names, scores and avatars,
 * and puts a new adapter on the list. In practice mode the screen also starts DoDailyActivity for
 * a challenge, stops the adapter's audio on back or the home key, and returns the user's best
 * score and its time as the result.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.RankDailyAdapter;
import me.dorbevo.talk.android.phone.bean.DSRankBean;
import me.dorbevo.talk.android.phone.bean.EveryDayExerciseBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.middle.EveryDayExerciseMiddle;
import me.dorbevo.talk.android.phone.middle.RankMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.CircularImageView;
import me.dorbevo.talk.android.phone.view.RoundImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class RankDailyActivity  extends BaseAppCompatActivity{

    @Bind(R.id.ry_rank)
    RecyclerView ry_rank;
    /**
     * Set only by a successful daily reply, so it stays null in platform mode; the null checks
     * then skip stopVoice.
     */
    RankDailyAdapter adapter;
    @Bind(R.id.civ_head)
    CircularImageView civ_head;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.img_rank_first)
    RoundImageView img_rank_first;
    @Bind(R.id.tv_rank_one_name)
    TextView tv_rank_one_name;
    @Bind(R.id.tv_my_rankings)
    TextView tv_my_rankings;
    @Bind(R.id.tv_first_score)
    TextView tv_first_score;
    @Bind(R.id.li_go_challenge)
    LinearLayout li_go_challenge;
    @Bind(R.id.img_rank_help)
    ImageView img_rank_help;
    @Bind(R.id.img_rank_back)
    ImageView img_rank_back;
    /**
     * Holds the last successful daily rank response. Both back handlers read the user's best score
     * and its time from it.
     */
    EveryDayExerciseBean bean;
    /**
     * daily_id, isFirst and max_score are what the challenge button forwards to DoDailyActivity;
     * the last two come from the latest daily reply.
     */
    Long daily_id;
    boolean isFirst;
    String max_score;
    KYRankAdapter kyAdapter;
    /**
     * Read from the intent with a default of -1. Only KYRANK (1) picks the platform branch in
     * toStart, and onResume reloads only for homeworkRank (0), so -1 shows the practice screen
     * without the resume reload.
     */
    int type;
    int KYRANK=1; //平台作业
    int homeworkRank=0; //随堂练习作业
    /**
     * Intent ids passed to getDSRank in the order sid, cid, gid.
     */
    String mCid;
    String mSid;
    String mGid;
    @Override
    protected int getLayoutId() {
        // Role 1 gets the AppTheme from the com.jelly.mango resources; every other role gets
        // AppTheme1.
        if(PreferencesUtils.getUserInfo().getRole()==1){
            setTheme(com.jelly.mango.R.style.AppTheme);
        }else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_rank_daily;
    }

    @Override
    protected void toStart() {
      type = getIntent().getIntExtra("type",-1);
        if(type==KYRANK){//平台作业
            showMyprogressDialog();
            mCid = getIntent().getStringExtra("cid");
            mSid = getIntent().getStringExtra("sid");
            mGid = getIntent().getStringExtra("gid");
            img_rank_help.setVisibility(View.GONE);
            // In platform mode both the challenge button and the back image just close the screen
            // and set no result.
            li_go_challenge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
          showMyprogressDialog();
            ry_rank.setLayoutManager(new LinearLayoutManager(this));
            RankMiddle rankMiddle = new RankMiddle(this,this);
            rankMiddle.getDSRank(mSid,mCid,mGid);
            img_rank_back.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                finish();
              }
            });
        }else {//随堂练习

          // Registered only in the practice branch; the receiver reacts to the home-key reason on
          // system-dialog close broadcasts.
          registerReceiver(mHomeKeyEventReceiver, new IntentFilter(

              Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
          // Falls back to 0 when the extra is absent; it is only forwarded to DoDailyActivity.
          daily_id = getIntent().getLongExtra("daily_id",0);
          LoginBean.DataEntity data = PreferencesUtils.getUserInfo();
          tv_user_name.setText(data.getName());
          if(!TextUtils.isEmpty(data.getAvatar())){
            Picasso.with(context).load(data.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar).into(civ_head);
          }
          showMyprogressDialog();
          EveryDayExerciseMiddle middle = new EveryDayExerciseMiddle(this,this);
          middle.getRankData(UserUtil.getUid(),PreferencesUtils.getVipClass(),0);
          ry_rank.setLayoutManager(new LinearLayoutManager(this));
          li_go_challenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(RankDailyActivity.this,DoDailyActivity.class);
              intent.putExtra("daily_id",daily_id);
              intent.putExtra("max",max_score);
              intent.putExtra("isFirst",isFirst);
              // Request code 1. When type is 0, onResume sends the rank request again once this
              // screen is back in front.
              startActivityForResult(intent,1);

            }
          });

          img_rank_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(RankDailyActivity.this,LeaderboardInstructionActivity.class);
              startActivity(intent);
            }
          });
          img_rank_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(adapter!=null){
                adapter.stopVoice();
              }
              // A result is set only when the user already has a score; otherwise the screen
              // closes with no result data. onKeyDown sets the same extras for the hardware back
              // key.
              if(bean!=null&&bean.getData().getMy()!=null){
                Intent intent =new Intent();
                intent.putExtra("maxscore",bean.getData().getMy().getScore());
                intent.putExtra("time",bean.getData().getMy().getMax_score_time());
                intent.putExtra("buttonOption",true);
                setResult(RESULT_OK, intent);
              }
              finish();
            }
          });
        }
    }
    @Override
    public void onSuccess(Object response, int requestCode) {
        super.onSuccess(response, requestCode);
        // The dialog is hidden for either request code, including onResume reloads, which never
        // show it.
        hideMyprogressDialog();
        if(requestCode == EveryDayExerciseMiddle.DAYRANK) {
            // Filled from the reply below, so the adapter gets its own list rather than the
            // response's.
            List<EveryDayExerciseBean.DataBean.RankBean> rankBeen =new ArrayList<>();
            EveryDayExerciseBean rankBean = (EveryDayExerciseBean)response;
            if(rankBean.getStatus()==1){
                bean = rankBean;
                // With a score, max_score is the user's best and isFirst is false. With none,
                // isFirst is true and the fixed "54" is what the challenge screen receives. For
                // example, score 80 at order 3 shows 最高得分80,排名3名.
                if(bean.getData().getMy()!=null){
                    isFirst=false;
                    max_score = bean.getData().getMy().getScore();
                    tv_my_rankings.setText("最高得分"+bean.getData().getMy().getScore()+",排名"+bean.getData().getMy().getOrder()+"名");
                }else {
                    isFirst=true;
                    max_score="54";
                    tv_my_rankings.setText("你还没有成绩，快去挑战吧！");
                }
                // The first rank entry also fills the leader header; with nobody ranked yet the
                // header stays empty.
                rankBeen.addAll(bean.getData().getRank());
                if (!rankBeen.isEmpty()) {
                    tv_rank_one_name.setText(bean.getData().getRank().get(0).getReal_name());
                    tv_first_score.setText(bean.getData().getRank().get(0).getScore()+"分");
                    if(!TextUtils.isEmpty(bean.getData().getRank().get(0).getAvatar())){
                        Picasso.with(context).load(bean.getData().getRank().get(0).getAvatar())
                                .placeholder(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar).into(img_rank_first);
                    }
                }

                // Each successful reply, reloads included, replaces the list's adapter with a new
                // one.
                adapter = new RankDailyAdapter(context,rankBeen);
                ry_rank.setAdapter(adapter);
            }else {
                UIUtils.showToastSafe(rankBean.getMsg());
            }
        }else if(requestCode==3){//平台作业排行
            DSRankBean dsBean = (DSRankBean)response;
            if(dsBean.getData()!=null&&dsBean.getStatus()==1){
                tv_user_name.setText(dsBean.getData().getUserInfo().getReal_name());
                tv_my_rankings.setText("最高得分"+dsBean.getData().getUserInfo().getScore()+"分");
                if(!TextUtils.isEmpty(dsBean.getData().getUserInfo().getAvatar())){
                    Picasso.with(context).load(dsBean.getData().getUserInfo().getAvatar())
                            .placeholder(R.mipmap.default_avatar)
                            .error(R.mipmap.default_avatar).into(civ_head);
                }
                tv_rank_one_name.setText(dsBean.getData().getList().get(0).getReal_name());
                tv_first_score.setText(dsBean.getData().getList().get(0).getScore()+"分");
                if(!TextUtils.isEmpty(dsBean.getData().getList().get(0).getAvatar())){
                    Picasso.with(context).load(dsBean.getData().getList().get(0).getAvatar())
                            .placeholder(R.mipmap.default_avatar)
                            .error(R.mipmap.default_avatar).into(img_rank_first);
                }
                ArrayList<DSRankBean.DataBean.ListBean> list =new ArrayList<>();
                list.addAll(dsBean.getData().getList());
                kyAdapter = new KYRankAdapter(this,list);
                ry_rank.setAdapter(kyAdapter);
            }else {
                UIUtils.showToastSafe(dsBean.getMsg());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

      // Same steps as the back image's click: stop the audio, return the best score and its time
      // if one exists, and finish. False is returned for every key, and super.onKeyDown is not
      // called.
      if (keyCode == KeyEvent.KEYCODE_BACK ){//监控/拦截/屏蔽返回键
          if(adapter!=null){
            adapter.stopVoice();
          }
        if(bean!=null&&bean.getData().getMy()!=null){
          Intent intent =new Intent();
          intent.putExtra("maxscore",bean.getData().getMy().getScore());
          intent.putExtra("time",bean.getData().getMy().getMax_score_time());
          intent.putExtra("buttonOption",true);
          setResult(RESULT_OK, intent);
        }
        finish();
      }
        return false;
    }

  @Override protected void onResume() {
    super.onResume();
    // Type 1 loads its ranking once in toStart; only type 0 reloads here.
    if(type==homeworkRank){
      EveryDayExerciseMiddle middle = new EveryDayExerciseMiddle(this,this);
      middle.getRankData(UserUtil.getUid(),PreferencesUtils.getVipClass(),0);
    }

  }

  /**
   * On a close-system-dialogs broadcast whose reason is "homekey", stops the adapter's audio so it
   * does not keep playing in the background. The "recentapps" reason is matched but does nothing.
   */
  private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {

    String SYSTEM_REASON = "reason";

    String SYSTEM_HOME_KEY = "homekey";

    String SYSTEM_HOME_KEY_LONG = "recentapps";

    @Override

    public void onReceive(Context context, Intent intent) {

      String action = intent.getAction();

      if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

        String reason = intent.getStringExtra(SYSTEM_REASON);

        if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
          //表示按了home键，程序到了后台

          if (adapter != null) {
            adapter.stopVoice();
          }

        } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
          //表示长按home键,显示最近使用的程序列表
        }
      }
    }
  };
}
