/*
 * Lists the lessons of a live course plan, one row per entry, each styled by its course_state.
 * onBindViewHolder maps that state to the visibility of the lock icon, live indicator, ended label
 * and purchase area, and to the title colour. The click handler reads the state again at tap time
 * and either shows a toast, does nothing, or opens LiveSeriesOneCourseActivity. getItemCount and
 * binding use the list directly, so it must not be null.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.LiveSeriesOneCourseActivity;
import me.dorbevo.talk.android.phone.bean.LiveDetailsBean;
import me.dorbevo.talk.newandroid.phone.R;

public class CurriculumListAdapter extends RecyclerView.Adapter<CurriculumListAdapter.MyViewHolder> {

    /**
     * Lesson entries in display order. The adapter reads them by position and does not change
     * them.
     */
    private ArrayList<LiveDetailsBean.DataBean.CoursePlanBean> coursePlanBeen;
    Context context;

    public CurriculumListAdapter(Context context, ArrayList<LiveDetailsBean.DataBean.CoursePlanBean> coursePlanBeen) {
        this.context = context;
        this.coursePlanBeen = coursePlanBeen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return new CurriculumListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_arrange, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The title is set before the state-specific styling, whatever the state.
        holder.tvBroadcastName.setText(coursePlanBeen.get(position).getLive_cname());
        //判断是否付费
        if (coursePlanBeen.get(position).getCourse_state() == 0) { //正常的 加锁状态  可以买
            holder.imgIsUnlock.setVisibility(View.VISIBLE);
            holder.imgLiveState.setVisibility(View.GONE);
            holder.tvLiveState.setVisibility(View.GONE);
            holder.rlLiveIsbuy.setVisibility(View.VISIBLE);
            holder.tvBroadcastName.setTextColor(context.getResources().getColor(R.color.info_font_deep));
            // Shows the locked icon; states 3 and 4 switch to the unlocked one.
            holder.imgIsUnlock.setBackgroundResource(R.mipmap.curriculum_lock);
        } else if(coursePlanBeen.get(position).getCourse_state() ==1 ){ //直播中的
            holder.imgIsUnlock.setVisibility(View.VISIBLE);
            holder.imgLiveState.setVisibility(View.VISIBLE);
            holder.tvLiveState.setVisibility(View.GONE);
            holder.rlLiveIsbuy.setVisibility(View.VISIBLE);
            holder.imgIsUnlock.setBackgroundResource(R.mipmap.curriculum_lock);
            holder.tvBroadcastName.setTextColor(context.getResources().getColor(R.color.green));
        } else if (coursePlanBeen.get(position).getCourse_state() == 2||coursePlanBeen.get(position).getCourse_state() == 5) { //直播结束
            // The lock icon and purchase area are hidden here, so the lock background is left as
            // it was.
            holder.imgIsUnlock.setVisibility(View.GONE);
            holder.imgLiveState.setVisibility(View.GONE);
            holder.tvLiveState.setVisibility(View.VISIBLE);
            holder.rlLiveIsbuy.setVisibility(View.GONE);
            holder.tvBroadcastName.setTextColor(context.getResources().getColor(R.color.info_font_light));
        } else if (coursePlanBeen.get(position).getCourse_state() == 3) { //已经购买
            holder.imgIsUnlock.setVisibility(View.VISIBLE);
            holder.imgLiveState.setVisibility(View.GONE);
            holder.tvLiveState.setVisibility(View.GONE);
            holder.rlLiveIsbuy.setVisibility(View.VISIBLE);
            holder.tvBroadcastName.setTextColor(context.getResources().getColor(R.color.info_font_deep));
            holder.imgIsUnlock.setBackgroundResource(R.mipmap.lcurriculum_unlock);
        } else if (coursePlanBeen.get(position).getCourse_state() == 4) { //已经购买 直播中
            holder.imgIsUnlock.setVisibility(View.VISIBLE);
            holder.imgLiveState.setVisibility(View.VISIBLE);
            holder.rlLiveIsbuy.setVisibility(View.VISIBLE);
            holder.tvLiveState.setVisibility(View.GONE);
            holder.imgIsUnlock.setBackgroundResource(R.mipmap.lcurriculum_unlock);
            holder.tvBroadcastName.setTextColor(context.getResources().getColor(R.color.green));
        }

        // The listener reads the entry through the captured position at tap time, so it sees the
        // list as it is then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ended lessons, state 2 or 5, only show a toast and open nothing.
                if (coursePlanBeen.get(position).getCourse_state() == 2||coursePlanBeen.get(position).getCourse_state()==5) {
                    UIUtils.showToastSafe("直播已经结束了哦");
                } else {
                    // State 4 does nothing on tap. States 0, 1 and 3, and any other value, open
                    // the lesson screen.
                    if (coursePlanBeen.get(position).getCourse_state() != 4) {
                        Intent intent = new Intent(context, LiveSeriesOneCourseActivity.class);
                        intent.putExtra("live_cid", coursePlanBeen.get(position).getLive_cid());
                        // pay_state is "1" only for state 3; for example, state 0 or 1 sends "2".
                        if (coursePlanBeen.get(position).getCourse_state() == 3) {
                            intent.putExtra("pay_state", "1");
                        } else {
                            intent.putExtra("pay_state", "2");
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must exist.
        return coursePlanBeen.size();
    }


    /**
     * Views of one lesson row from item_live_arrange, looked up once per inflation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvBroadcastName;
        ImageView imgIsUnlock;
        TextView tvLiveState;
        ImageView imgLiveState;
        RelativeLayout rlLiveIsbuy;

        public MyViewHolder(View view) {
            super(view);
            tvBroadcastName = (TextView) view.findViewById(R.id.tv_broadcast_name);
            imgIsUnlock = (ImageView) view.findViewById(R.id.img_is_unlock);
            tvLiveState = (TextView) view.findViewById(R.id.tv_live_state);
            imgLiveState = (ImageView) view.findViewById(R.id.img_live_state);
            rlLiveIsbuy = (RelativeLayout) view.findViewById(R.id.rl_live_isbuy);

        }
    }
}
