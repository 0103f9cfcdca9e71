/*
 * Lists live sessions in a RecyclerView, with one adapter instance per state given by type. Each
 * row shows the teacher avatar and name, start time, title, its labels as a tag flow, and a state
 * text plus an action button whose text, colours and background depend on type. The button stores
 * the session's sid and cid through PreferencesUtils and then opens the live details screen,
 * passing an isRecord value derived from type.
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
import me.dorbevo.talk.android.phone.bean.MyLiveBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.android.phone.view.FlowTagView;
import me.dorbevo.talk.newandroid.phone.R;

public class MyLiveAdapter extends RecyclerView.Adapter<MyLiveAdapter.MyViewHolder> {

    ArrayList<MyLiveBean.DataBean> list;
    Context context;
    /**
     * Fixed for the adapter's life; "0", "1" and "2" select the three row styles and isRecord
     * values in onBindViewHolder.
     */
    String type;

    public MyLiveAdapter(ArrayList<MyLiveBean.DataBean> list,Context context , String type){


        this.list =list;
        this.context = context;
        this.type =type;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_live, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Copies the labels into a fresh list, so the tag adapter built below gets its own list on
        // each bind.
        ArrayList<String> list1 = new ArrayList<>();
        for (int i=0;i<list.get(position).getLabel().size();i++){
            list1.add(list.get(position).getLabel().get(i));
        }

        // A null or empty avatar cancels any pending load still aimed at the recycled view before
        // the default photo is set.
        if (list.get(position).getTeacher_avatar()!=null&&!TextUtils.isEmpty(list.get(position).getTeacher_avatar())){
            Picasso.with(context).load(list.get(position).getTeacher_avatar()).placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder.myLiveTeacherImg);
        }else {
            Picasso.with(context).cancelRequest(holder.myLiveTeacherImg);
            holder.myLiveTeacherImg.setImageResource(R.mipmap.phtho);
        }

        // A new tag adapter is set on every bind, replacing the one from the row this holder
        // showed before.
        EvaluateAdapter adapter = new EvaluateAdapter(context, list1);
        holder.ftvMyLiveContainer.setAdapter(adapter);

        holder.tvTeacherName.setText(list.get(position).getTeacher());
        holder.tvAttendClasstime.setText("上课时间："+list.get(position).getBegin());
        holder.tvLiveTheme.setText(list.get(position).getName());

        // Built before the type branches so each branch can add its isRecord extra; the listener
        // below captures this same instance.
        final Intent intent = new Intent(context,LiveDetailsControllerActivity.class);

        // Type "0" maps to isRecord "1", "1" to "2" and "2" to "3"; any other type sets no extra
        // and leaves the button and state text as the recycled row had them.
        if(type.equals("0")){
            // Only this branch varies the button background by role: role 1 gets one selector, and
            // other roles get the other.
            if(PreferencesUtils.getUserInfo().getRole()==1){
                holder.btnMyLiveState.setBackgroundResource(R.drawable.button_selector6);
            }else {
                holder.btnMyLiveState.setBackgroundResource(R.drawable.button_selector2);
            }

            holder.btnMyLiveState.setText("上课");
            intent.putExtra("isRecord","1");
            holder.btnMyLiveState.setTextColor(context.getResources().getColor(R.color.graph_background));
            holder.tvMyLiveState.setText("直播中");
            holder.tvMyLiveState.setTextColor(context.getResources().getColor(R.color.live_state_background));

        }else if(type.equals("1")){
            intent.putExtra("isRecord","2");
            holder.btnMyLiveState.setTextColor(context.getResources().getColor(R.color.info_font_light));
            holder.btnMyLiveState.setBackgroundResource(R.drawable.button_selector4);
            holder.btnMyLiveState.setText("已预约");
            holder.tvMyLiveState.setText("直播未开始");
            holder.tvMyLiveState.setTextColor(context.getResources().getColor(R.color.info_font_light));
        }else if(type.equals("2")){
            intent.putExtra("isRecord","3");
            holder.btnMyLiveState.setTextColor(context.getResources().getColor(R.color.graph_background));
            holder.btnMyLiveState.setBackgroundResource(R.drawable.button_selector2);
            holder.btnMyLiveState.setText("回看");
            holder.tvMyLiveState.setText("直播已结束");
            holder.tvMyLiveState.setTextColor(context.getResources().getColor(R.color.info_font_light));
        }


        holder.btnMyLiveState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are written before the activity starts, so the tapped row's sid and
                // cid are already stored when it launches.
                PreferencesUtils.setLiveSID(list.get(position).getSid(),list.get(position).getCid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTeacherName;
        private TextView tvAttendClasstime;
        private TextView tvLiveTheme;
        private TextView btnMyLiveState;
        private FlowTagView ftvMyLiveContainer;
        private TextView tvMyLiveState;
        private CircleImageView myLiveTeacherImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            tvAttendClasstime = (TextView) itemView.findViewById(R.id.tv_attend_classtime);
            tvLiveTheme = (TextView) itemView.findViewById(R.id.tv_live_theme);
            btnMyLiveState = (TextView) itemView.findViewById(R.id.btn_my_live_state);
            ftvMyLiveContainer = (FlowTagView) itemView.findViewById(R.id.ftv_my_live_container);
            tvMyLiveState = (TextView) itemView.findViewById(R.id.tv_my_live_state);
            myLiveTeacherImg = (CircleImageView) itemView.findViewById(R.id.my_live_teacher_img);
        }
    }
}
