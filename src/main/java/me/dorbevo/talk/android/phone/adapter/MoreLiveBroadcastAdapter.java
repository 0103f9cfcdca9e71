/*
 * Binds live-session entries to RecyclerView rows showing cover, title, joined labels, sign-up
 * count, price, teachers and first start time, plus a sign-up button that opens the live details
 * screen. The caller's list is kept by reference, so the caller must notify the adapter after
 * changing it. Each bind rewrites the views of a recycled holder, which is why the empty-cover and
 * multi-teacher branches reset the image and the avatar visibility explicitly.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.android.phone.bean.MoreLiveBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.android.phone.view.RoundAngleImageView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 *更多直播
 */

public class MoreLiveBroadcastAdapter extends RecyclerView.Adapter<MoreLiveBroadcastAdapter.MyViewHolder> {

    Context context;
    ArrayList<MoreLiveBean.DataBean> list;

    public MoreLiveBroadcastAdapter(ArrayList<MoreLiveBean.DataBean> list, Context mContext) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MoreLiveBroadcastAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreLiveBroadcastAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_broadcast_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MoreLiveBroadcastAdapter.MyViewHolder holder, final int position) {

        // A recycled holder may still have a pending Picasso request from an earlier row, so the
        // empty-cover branch cancels it before setting the placeholder; otherwise a late load
        // could overwrite this row's image.
        if (!TextUtils.isEmpty(list.get(position).getCover())) {
            Picasso.with(context).load(list.get(position).getCover()).placeholder(R.mipmap.pic_no)
                    .error(R.mipmap.pic_no).into(holder.imgRoundClassroom);
        } else {
            Picasso.with(context).cancelRequest(holder.imgRoundClassroom);
            holder.imgRoundClassroom.setImageResource(R.mipmap.pic_no);
        }
        holder.tvLiveClassroomTitle.setText(list.get(position).getName());

        // Labels are concatenated with two spaces after each one, including the last, so ["A","B"]
        // gives "A  B  "; an empty label list leaves the text empty.
        String label ="";
        for(int i=0;i<list.get(position).getLabel().size();i++){
            label+=list.get(position).getLabel().get(i)+"  ";
        }
        holder.tvLiveClassroomIntroduce.setText(label);
        holder.tvLiveSignupNum.setText("已报名："+list.get(position).getApply_num()+"人");

        // An is_series value of "1" shows the price with the per-series suffix; any other string,
        // including "0", uses the per-lesson suffix.
        if(list.get(position).getIs_series().equals("1")){
            holder.tvLivePrice.setText(list.get(position).getPrice()+"元/系列");
        }else {
            holder.tvLivePrice.setText(list.get(position).getPrice()+"元/节");
        }

        // With two or more teachers the avatar is hidden and the names are joined with a trailing
        // space each; otherwise the first teacher's name and avatar are shown, and the avatar is
        // made visible again because a recycled holder may have hidden it.
        if (list.get(position).getTeacher_info().size() > 1) {
            holder.imgTeacherPhoto.setVisibility(View.GONE);
            String teacherName = "";
            for (int i = 0; i < list.get(position).getTeacher_info().size(); i++) {
                teacherName += list.get(position).getTeacher_info().get(i).getName() + " ";
            }
            holder.tvLiveTeacherName.setText(teacherName);
        }else {
            holder.imgTeacherPhoto.setVisibility(View.VISIBLE);
            holder.tvLiveTeacherName.setText(list.get(position).getTeacher_info().get(0).getName());
            if(!TextUtils.isEmpty(list.get(position).getTeacher_info().get(0).getAvatar())){
                Picasso.with(context).load(list.get(position).getTeacher_info().get(0).getAvatar())
                        .placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder.imgTeacherPhoto);
            }
        }

        // Only the begin value of the first time slot is shown, even when the session has several.
        holder.tvSchooltime.setText("上课时间："+list.get(position).getTime().get(0).getBegin());


        // The listener captures the bind position and is replaced on every bind, so a recycled
        // button opens the entry it currently shows.
        holder.tvLivesignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session id is stored in preferences with an empty second value, while the
                // intent itself carries only the isRecord flag "0".
                PreferencesUtils.setLiveSID(list.get(position).getLive_sid(),"");
                Intent intent = new Intent(context, LiveDetailsControllerActivity.class);
                intent.putExtra("isRecord","0");
                context.startActivity(intent);
            }
        });

        // The button background depends on the stored user's role: role 1 gets one selector, and
        // every other role gets the other.
        if(PreferencesUtils.getUserInfo().getRole()==1){
            holder.tvLivesignUp.setBackgroundResource(R.drawable.button_selector6);
        }else {
            holder.tvLivesignUp.setBackgroundResource(R.drawable.button_selector2);
        }


    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView imgRoundClassroom;
        private TextView tvLiveClassroomTitle;
        private TextView tvLiveClassroomIntroduce;
        private TextView tvLiveSignupNum;
        private TextView tvLivePrice;
        private CircleImageView imgTeacherPhoto;
        private TextView tvLiveTeacherName;
        private TextView tvSchooltime;
        private TextView tvLivesignUp;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgRoundClassroom = (RoundAngleImageView) itemView.findViewById(R.id.img_round_classroom);
            tvLiveClassroomTitle = (TextView) itemView.findViewById(R.id.tv_live_classroom_title);
            tvLiveClassroomIntroduce = (TextView) itemView.findViewById(R.id.tv_live_classroom_introduce);
            tvLiveSignupNum = (TextView) itemView.findViewById(R.id.tv_live_signup_num);
            tvLivePrice = (TextView) itemView.findViewById(R.id.tv_live_price);
            imgTeacherPhoto = (CircleImageView) itemView.findViewById(R.id.img_teacher_photo);
            tvLiveTeacherName = (TextView) itemView.findViewById(R.id.tv_live_teacher_name);
            tvSchooltime = (TextView) itemView.findViewById(R.id.tv_schooltime);
            tvLivesignUp = (TextView) itemView.findViewById(R.id.tv_live_sign_up);
        }
    }
}
