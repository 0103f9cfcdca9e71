/*
 * Lists course sections in a RecyclerView. Each row has a header name, a footer button, and a
 * nested LiveCourseListAdapter_Two for that section's courses. Position 0 is special: its header
 * opens LiveMoreCurriculumActivity, and its footer promotes membership. Other sections show "换一批";
 * tapping it spins an icon and passes the section's place_id to NewDataListener, and the caller
 * later ends the spin with stopAnimation. setOnNewDataClickListener must be called before such a
 * tap, because the listener is invoked without a null check.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.LiveMoreCurriculumActivity;
import me.dorbevo.talk.android.phone.activity.VipIndexActivity;
import me.dorbevo.talk.android.phone.activity.vip.VipCenterActivity;
import me.dorbevo.talk.android.phone.bean.ScreeningHallBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveCourseListAdapter_One extends RecyclerView.Adapter<LiveCourseListAdapter_One.MyViewHolder> {
    // 直播课程列表1
    List<ScreeningHallBean.DataBean.VideoBean> videoBeen;
    /**
     * Receives "换一批" taps from sections after the first.
     */
    private NewDataListener mnewDataListener;

    public void setOnNewDataClickListener(NewDataListener listener) {
        mnewDataListener = listener;
    }

    public interface NewDataListener {
        public void onNewDataClick(String place_id, int position1);
    }

    List<ScreeningHallBean.DataBean.VideoBean.ListBean> listBeen;
    Context context;
    /**
     * Only the most recently created holder is kept here.
     */
    MyViewHolder holder;
    /**
     * The holder whose "another batch" was tapped last; stopAnimation acts on it.
     */
    private MyViewHolder animatingHolder;

    /**
     * The given list becomes videoBeen, the sections, held by reference.
     */
    public LiveCourseListAdapter_One(List<ScreeningHallBean.DataBean.VideoBean> listBeen, Context context) {
        this.videoBeen = listBeen;
        this.videoBeen = listBeen;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.live_course_one_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.liveCatalogNameTv.setText(videoBeen.get(position).getPlace_name());
        if (position == 0) {
            holder.imgAnotherBatch.setVisibility(View.GONE);
            holder.catalogFunctionTv.setText("更多课程");
            holder.imgArrowRight.setVisibility(View.VISIBLE);
            // In section 0, the footer is hidden when getVip() is 1 or the user's role is 1.
            if (PreferencesUtils.getVip() == 1||PreferencesUtils.getUserInfo().getRole() == 1) {
                holder.liFootView.setVisibility(View.GONE);
            } else {
                holder.liFootView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.imgArrowRight.setVisibility(View.GONE);
            holder.imgAnotherBatch.setVisibility(View.VISIBLE);
            holder.catalogFunctionTv.setText("换一批");
            // In later sections, the footer appears only with at least 3 courses; e.g. a section
            // with 2 courses hides it.
            if (videoBeen.get(position).getList().size() >= 3) {
                holder.liFootView.setVisibility(View.VISIBLE);
            } else {
                holder.liFootView.setVisibility(View.GONE);
            }
        }

        // Role 1 gets the blue button background; every other role gets green.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            holder.liveJumpTv.setBackgroundResource(R.drawable.btn_blue_shap);
        } else {
            holder.liveJumpTv.setBackgroundResource(R.drawable.btn_green_shap);
        }
        holder.liveJumpTv.setText(videoBeen.get(position).getButton());

        // A fresh nested adapter and layout manager are built on every bind; no footer view is
        // set, so the nested list shows only the section's courses.
        LiveCourseListAdapter_Two adapter_two = new LiveCourseListAdapter_Two(videoBeen.get(position).getList(), context, videoBeen.get(position).getButton());
        holder.rlvCourseDetails.setLayoutManager(new LinearLayoutManager(context));
        holder.rlvCourseDetails.setAdapter(adapter_two);
        // The listener captures this bind's position and holder and is replaced on the next bind.
        holder.liRightOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    Intent intent = new Intent(context, LiveMoreCurriculumActivity.class);
                    intent.putExtra("place_id", videoBeen.get(position).getPlace_id());
                    context.startActivity(intent);
                } else {

                    animatingHolder = holder;
                    // The rotation is loaded anew on each tap and runs on the tapped row's icon.
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
                    if (anim != null) {
                        holder.imgAnotherBatch.startAnimation(anim);
                    } else {
                        holder.imgAnotherBatch.setAnimation(anim);
                        holder.imgAnotherBatch.startAnimation(anim);
                    }
                    // The caller gets place_id and the position, so it can load a new batch and
                    // then call stopAnimation.
                    mnewDataListener.onNewDataClick(videoBeen.get(position).getPlace_id(), position);
                }
            }
        });

        // In the first section, this replaces the button text taken from getButton() earlier in this method.
        if (position == 0 && GlobalParams.isVipV2()) {
            holder.liveJumpTv.setText("开通会员，大量课程免费看");
        } else if (position == 0) {
            holder.liveJumpTv.setText("开通B.D.博士，大量课程免费看");
        }

        // Section 0's footer opens VipCenterActivity when isVipV2() is true and VipIndexActivity
        // otherwise. Other sections open the same LiveMoreCurriculumActivity screen as section 0's
        // header, with their own place_id.
        holder.liveJumpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    if (GlobalParams.isVipV2()) {
                        context.startActivity(new Intent(context, VipCenterActivity.class));
                    } else {
                        context.startActivity(new Intent(context, VipIndexActivity.class));
                    }
                } else {
                    Intent intent = new Intent(context, LiveMoreCurriculumActivity.class);
                    intent.putExtra("place_id", videoBeen.get(position).getPlace_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Does nothing before any "换一批" tap; afterwards it clears the animation on the recorded
     * holder's icon.
     */
    public void stopAnimation() {
        if (animatingHolder != null) {
            animatingHolder.imgAnotherBatch.clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        // A null section list counts as zero rows.
        return videoBeen == null ? 0 : videoBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgArrowRight;
        TextView liveCatalogNameTv;
        TextView catalogFunctionTv;
        RecyclerView rlvCourseDetails;
        TextView liveJumpTv;
        LinearLayout liFootView, liRightOperation;
        ImageView imgAnotherBatch;


        public MyViewHolder(View itemView) {
            super(itemView);
            imgArrowRight = (ImageView) itemView.findViewById(R.id.img_arrow_right);
            liveCatalogNameTv = (TextView) itemView.findViewById(R.id.live_catalog_name_tv);
            catalogFunctionTv = (TextView) itemView.findViewById(R.id.catalog_function_tv);
            rlvCourseDetails = (RecyclerView) itemView.findViewById(R.id.rlv_course_details);
            liveJumpTv = (TextView) itemView.findViewById(R.id.live_jump_tv);
            liFootView = (LinearLayout) itemView.findViewById(R.id.li_foot_view);
            imgAnotherBatch = (ImageView) itemView.findViewById(R.id.img_another_batch);
            liRightOperation = (LinearLayout) itemView.findViewById(R.id.li_right_operation);

        }
    }
}
