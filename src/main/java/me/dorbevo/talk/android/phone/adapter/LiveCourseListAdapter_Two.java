/*
 * Lists the courses of one section. Each row shows title, teacher, price or a free label, lesson
 * progress and cover image, and opens DemandPlayAcvity when tapped. An optional footer view adds
 * one final row; getItemCount, getItemViewType and onCreateViewHolder treat the last position as
 * the footer only while mFooterView is set.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.bean.ScreeningHallBean;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveCourseListAdapter_Two extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ScreeningHallBean.DataBean.VideoBean.ListBean> listBeen;
    Context context;

    public LiveCourseListAdapter_Two(List<ScreeningHallBean.DataBean.VideoBean.ListBean> listBeen, Context context, String btn_name) {
        this.btn_name = btn_name;
        this.listBeen = listBeen;
        this.context = context;
    }

    private View mFooterView;
    /**
     * View-type values returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    public int TYPE_FOOTER = 1;
    public int TYPE_NORMAL = 2;
    String btn_name;

    /**
     * The field is set before notifying, so getItemCount already includes the footer; e.g. with 4
     * courses the count becomes 5 and the insert is reported at position 4.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView == null) {
            return TYPE_NORMAL;
        }
        // The footer always takes the last index, after every course.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer row wraps the supplied view itself rather than inflating a layout.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new ButtonHolder(mFooterView);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_love_two, parent, false);
            return new MyViewHolder(v);
        }
    }

    class ButtonHolder extends RecyclerView.ViewHolder {
        public ButtonHolder(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;
        TextView tvNum;
        LinearLayout liJumpPlay;
        RoundedImageView ivImmage;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            liJumpPlay = (LinearLayout) itemView.findViewById(R.id.li_jump_play);
            ivImmage = (RoundedImageView) itemView.findViewById(R.id.iv_immage);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only course rows are bound; the footer row has nothing to fill in.
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof MyViewHolder) {
                final ScreeningHallBean.DataBean.VideoBean.ListBean bean = listBeen.get(position);
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.tvTitle.setText(bean.getSeries_name());
                myViewHolder.tvName.setText(bean.getTeacher() + "-" + bean.getTeacher_title());
                // The price is compared as text, so only exactly "0.00" shows the free label and
                // clears the buyer count; "0" would show as "0元".
                if (bean.getPrice().equals("0.00")) {
                    myViewHolder.tvPrice.setText("免费");
                    myViewHolder.tvNum.setText("");
                } else {
                    myViewHolder.tvPrice.setText("" + bean.getPrice() + "元");
                    myViewHolder.tvNum.setText("" + bean.getSeries_buyer() + "人已购买");
                }
                // Lesson counts are compared as strings; e.g. 10 of 10 shows the complete label
                // with the total, while 7 of 10 shows "更新至7节课".
                if (bean.getSeries_num().equals(bean.getSeries_total())) {
                    myViewHolder.tvTime.setText("时长：" + bean.getSeries_total() + "节全");
                } else {
                    myViewHolder.tvTime.setText("时长：更新至" + bean.getSeries_num() + "节课");
                }

                // The listener captures this row's bean and passes its series_id and is_series
                // under the keys "series_id" and "series_id_id".
                myViewHolder.liJumpPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DemandPlayAcvity.class);
                        intent.putExtra("series_id", bean.getSeries_id());
                        intent.putExtra("series_id_id", bean.getIs_series());
                        context.startActivity(intent);
                    }
                });

                // For a null or empty image, any pending Picasso load for this recycled view is
                // cancelled, so an older request cannot overwrite the default cover.
                if (!TextUtils.isEmpty(bean.getSeries_image())) {
                    Picasso.with(context).load(bean.getSeries_image()).
                            error(R.mipmap.shude).placeholder(R.mipmap.shude).into(myViewHolder.ivImmage);
                } else {
                    Picasso.with(context).cancelRequest(myViewHolder.ivImmage);
                    myViewHolder.ivImmage.setImageResource(R.mipmap.shude);
                }
            }
        } else if (holder instanceof ButtonHolder) {
        }
    }

    @Override
    public int getItemCount() {
        // This returns the data size, plus one when a footer is set.
        return listBeen.size() + (mFooterView == null ? 0 : 1);
    }

}
