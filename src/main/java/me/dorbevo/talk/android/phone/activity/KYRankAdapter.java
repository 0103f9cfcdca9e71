/*
 * RecyclerView adapter that shows a ranking of DSRankBean entries, one item_rank row for each
 * entry in the list it was given. Each bind fills in the name, commit time and score and loads the
 * avatar with Picasso. It then resets the rank decorations and applies medal styling to the first
 * three positions. The reset is needed because rows are recycled. The adapter keeps the caller's
 * list by reference, so getItemCount and binding always reflect its current contents.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.DSRankBean;
import me.dorbevo.talk.android.phone.view.CircularImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class KYRankAdapter extends RecyclerView.Adapter<KYRankAdapter.MyViewHolder> {
    Context context;
    List<DSRankBean.DataBean.ListBean> list;
    private MediaPlayer mMediaPlayer;
    boolean isPlay;
    int selectPos = -1;

    public KYRankAdapter(Context context, List<DSRankBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getReal_name());
        holder.rank_time.setText(list.get(position).getCommit_time());
        // The score gets the suffix 分, so a score of 95 shows as "95分".
        holder.tv_rank_score.setText((list.get(position).getScore()+"分"));
        // An empty avatar URL skips loading and shows the default avatar. Otherwise both the placeholder and the error image
        // are the default avatar.
        if(!TextUtils.isEmpty(list.get(position).getAvatar())){
        Picasso.with(context).load(list.get(position).getAvatar()).placeholder(R.mipmap.default_avatar).
                error(R.mipmap.default_avatar).into(holder.iv_rank_userimg);
        } else {
            // The pending Picasso request for this view is cancelled, so a load started for the
            // row's previous entry cannot finish later and replace the default avatar.
            Picasso.with(context).cancelRequest(holder.iv_rank_userimg);
            holder.iv_rank_userimg.setImageResource(R.mipmap.default_avatar);
        }
        // Every row starts with these defaults: the number visible, the medal and play icon
        // hidden, and no border. A recycled holder may last have shown a top-three row, so these
        // must be reset.
        holder.iv_rank_1.setVisibility(View.GONE);
        holder.tv_number.setVisibility(View.VISIBLE);
        holder.iv_play_music.setVisibility(View.GONE);
        // The rank text is position + 1, so position 3 shows "4".
        holder.tv_number.setText((position + 1) + "");
        holder.iv_rank_userimg.setHasBorder(false);
        // Positions 0, 1 and 2 replace the number with a medal image and add a border in the
        // matching colour; every other position keeps the defaults set above.
        switch (position) {
            case 0:
                holder.iv_rank_userimg.setHasBorder(true);
                holder.iv_rank_userimg.setBorderColor(context.getResources().getColor(R.color.rank_one));
                holder.iv_rank_1.setBackgroundResource(R.mipmap.rank_1);
                holder.iv_rank_1.setVisibility(View.VISIBLE);
                holder.tv_number.setVisibility(View.GONE);
                break;
            case 1:
                holder.iv_rank_userimg.setHasBorder(true);
                holder.iv_rank_userimg.setBorderColor(context.getResources().getColor(R.color.rank_two));
                holder.iv_rank_1.setBackgroundResource(R.mipmap.rank_2);
                holder.tv_number.setVisibility(View.GONE);
                holder.iv_rank_1.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.iv_rank_userimg.setHasBorder(true);
                holder.iv_rank_userimg.setBorderColor(context.getResources().getColor(R.color.rank_three));
                holder.iv_rank_1.setBackgroundResource(R.mipmap.rank_3);
                holder.tv_number.setVisibility(View.GONE);
                holder.iv_rank_1.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The count is the current size of the shared list, so the list must not be null.
        return list.size();
    }

    /**
     * Looks up the row's views once per holder, so binding reuses the same references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircularImageView iv_rank_userimg;
        TextView tv_name, rank_time, tv_rank_score, tv_number;
        ImageView iv_rank_1;
        ImageView iv_play_music;
        FrameLayout fl_rank;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_rank_username);
            rank_time = (TextView) view.findViewById(R.id.tv_rank_time);
            iv_rank_userimg = (CircularImageView) view.findViewById(R.id.iv_rank_userimg);
            tv_rank_score = (TextView) view.findViewById(R.id.tv_rank_score);
            iv_rank_1 = (ImageView) view.findViewById(R.id.iv_rank_1);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            iv_play_music = (ImageView) view.findViewById(R.id.iv_play_music);
            fl_rank = (FrameLayout) view.findViewById(R.id.fl_rank);
        }
    }

}
