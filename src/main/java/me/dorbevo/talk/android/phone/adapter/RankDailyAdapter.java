package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.EveryDayExerciseBean;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.view.CircularImageView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 每日一练排行榜：名次、头像、姓名、得分，点喇叭播放这位同学的录音，再点一次停止
 */
public class RankDailyAdapter extends RecyclerView.Adapter<RankDailyAdapter.ViewHolder> {
    private final Context context;
    private final List<EveryDayExerciseBean.DataBean.RankBean> list;
    /**
     * 正在播放录音的行，-1 表示没有
     */
    private int playing = -1;

    public RankDailyAdapter(Context context, List<EveryDayExerciseBean.DataBean.RankBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 停止播放录音
     */
    public void stopVoice() {
        if (playing != -1) {
            New_VoiceUtils.stopVoice();
            int old = playing;
            playing = -1;
            notifyItemChanged(old);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EveryDayExerciseBean.DataBean.RankBean bean = list.get(position);
        holder.name.setText(bean.getReal_name());
        holder.score.setText(bean.getScore() + "分");
        holder.time.setText("");
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Picasso.with(context).load(bean.getAvatar()).placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar).into(holder.avatar);
        } else {
            Picasso.with(context).cancelRequest(holder.avatar);
            holder.avatar.setImageResource(R.mipmap.default_avatar);
        }
        holder.number.setText(String.valueOf(position + 1));
        holder.number.setVisibility(position < 3 ? View.GONE : View.VISIBLE);
        holder.medal.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        if (position < 3) {
            holder.medal.setBackgroundResource(position == 0 ? R.mipmap.rank_1 : position == 1 ? R.mipmap.rank_2 : R.mipmap.rank_3);
        }
        holder.play.setVisibility(TextUtils.isEmpty(bean.getMp3()) ? View.GONE : View.VISIBLE);
        holder.play.setImageResource(position == playing ? R.mipmap.voice_pasu : R.mipmap.voice_play);
        final int row = position;
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing == row) {
                    stopVoice();
                    return;
                }
                stopVoice();
                playing = row;
                New_VoiceUtils.getInstance().startVoiceWithCacheListener(context, bean.getMp3(), new New_VoiceUtils.VoiceListener() {
                    @Override
                    public void startVoice(String path) {
                    }

                    @Override
                    public void endVoice(String path) {
                        finished(row);
                    }

                    @Override
                    public void error(Exception e) {
                        finished(row);
                    }
                });
                notifyItemChanged(row);
            }
        });
    }

    private void finished(int row) {
        if (playing == row) {
            playing = -1;
            notifyItemChanged(row);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView score;
        final TextView number;
        final CircularImageView avatar;
        final ImageView medal;
        final ImageView play;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_rank_username);
            time = (TextView) view.findViewById(R.id.tv_rank_time);
            score = (TextView) view.findViewById(R.id.tv_rank_score);
            number = (TextView) view.findViewById(R.id.tv_number);
            avatar = (CircularImageView) view.findViewById(R.id.iv_rank_userimg);
            medal = (ImageView) view.findViewById(R.id.iv_rank_1);
            play = (ImageView) view.findViewById(R.id.iv_play_music);
        }
    }
}
