/*
 * Binds a list of teacher records into RecyclerView rows, each showing a round avatar, a name and
 * an introduction. The constructor keeps the caller's list, and the item count follows its size.
 * Each bind reads that row's record and fills the holder's three views, loading the avatar through
 * Picasso when a URL is present.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.bean.LiveDetailsBean;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 文件描述：直播详情中 老师介绍
 */

public class TeacherIntroduceAdapter extends RecyclerView.Adapter<TeacherIntroduceAdapter.MyViewHolder> {
    Context context;
    ArrayList<LiveDetailsBean.DataBean.TeacherInfoBean> infoBeen;

    public TeacherIntroduceAdapter(Context context, ArrayList<LiveDetailsBean.DataBean.TeacherInfoBean> arr) {
        this.context = context;
        infoBeen = arr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_introduce, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // When the avatar string is null or empty, Picasso is skipped and the default image is
        // shown directly. Otherwise the URL is loaded, with the same default image used as both
        // placeholder and error image.
        if (!TextUtils.isEmpty(infoBeen.get(position).getAvatar())) {
            Picasso.with(context).load(infoBeen.get(position).getAvatar())
                    .placeholder(R.mipmap.phtho)
                    .error(R.mipmap.phtho)
                    .into(holder.imgCircleIntroduce);
        } else {
            // Holders are recycled, so a load started for an earlier row could finish later and
            // overwrite the default image set here; cancelling the pending request prevents that.
            Picasso.with(context).cancelRequest(holder.imgCircleIntroduce);
            holder.imgCircleIntroduce.setImageResource(R.mipmap.phtho);
        }
        holder.tvTeacherNameIntroduce.setText(infoBeen.get(position).getName());
        holder.tvTeacherDetailsIntroduce.setText(infoBeen.get(position).getIntroduce());
    }

    @Override
    public int getItemCount() {
        return infoBeen.size();
    }

    /**
     * Looks up the three views once, when the row is inflated, so binding only has to set their
     * contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgCircleIntroduce;
        TextView tvTeacherNameIntroduce;
        TextView tvTeacherDetailsIntroduce;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCircleIntroduce = (CircleImageView) itemView.findViewById(R.id.img_circle_introduce);
            tvTeacherNameIntroduce = (TextView) itemView.findViewById(R.id.tv_teacher_name_introduce);
            tvTeacherDetailsIntroduce = (TextView) itemView.findViewById(R.id.tv_teacher_details_introduce);
        }
    }

}
