/*
 * Shows unpaid orders in a RecyclerView whose rows pair an order item with a delete menu layout.
 * Each row is built from two inflated layouts wrapped by RecyclerViewDragHolder. Binding unwraps
 * the inner holder and fills image, number, time, price and title, taking the image and title from
 * the order's first course. A tap on delete is handed to the listener given to
 * setUnpaidOrderListener, while a tap on the item opens OrderDetailActivity with the order.
 * setDatas and remove change the held list and redraw all rows.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.OrderDetailActivity;
import me.dorbevo.talk.android.phone.bean.GetPayRecord;
import me.dorbevo.talk.android.phone.holder.RecyclerViewDragHolder;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 类描述：侧滑删除适配器
 */

public class UnPaidOrderAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Set through setUnpaidOrderListener; the delete click in each row calls it.
     */
    UnpaidOrderListener mListener;
    private List<GetPayRecord.ListEntity> mDatas;

    public UnPaidOrderAdapter(Context context, List<GetPayRecord.ListEntity> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The menu view wraps its content width and fills the row height.
        View bgMenuView = LayoutInflater.from(mContext).inflate(R.layout.bg_menu, null);
        bgMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The order item fills the row in both directions.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.unpaid_order_item, null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 2 = drag mode passed to RecyclerViewDragHolder
        return new UnpaidOrderItemViewHolder(mContext, bgMenuView, itemView, 2).getDragViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getHolder maps the RecyclerView holder returned by onCreateViewHolder back to the
        // UnpaidOrderItemViewHolder whose widgets initView found.
        UnpaidOrderItemViewHolder itemHolder = (UnpaidOrderItemViewHolder) RecyclerViewDragHolder.getHolder(holder);
        //初始化数据
        Picasso.with(mContext).load(mDatas.get(position).course.get(0).live_img_path)
                .placeholder(R.mipmap.pic_no)
                .error(R.mipmap.pic_no)
                .into(itemHolder.unpaidImgView);
        itemHolder.unpaidOrderNum.setText(mDatas.get(position).order.live_order_number);
        itemHolder.unpaidOrderTime.setText(mDatas.get(position).order.live_order_createtime);
        itemHolder.unpaidPriceTv.setText("订单总价:￥" + mDatas.get(position).order.live_order_price);
        // With several courses, only the first title is shown, followed by a fixed suffix. For
        // example, two courses titled A and B display as "A...等课程".
        if (mDatas.get(position).course.size() > 1) {
            itemHolder.unpaidTitleTv.setText(mDatas.get(position).course.get(0).live_title + "...等课程");
        } else {
            itemHolder.unpaidTitleTv.setText(mDatas.get(position).course.get(0).live_title);
        }
        itemHolder.mDelItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position from this bind to the listener, which decides how to handle
                // it, for example by calling remove.
                mListener.delUnpaidOrder(position);
            }
        });

        itemHolder.mItemLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                GetPayRecord.ListEntity orderItem = mDatas.get(position);
                // The detail screen receives the string "1" under "flag" and the order object
                // itself. putExtra only accepts the object if ListEntity is Serializable or
                // Parcelable.
                intent.putExtra("flag", "1");
                intent.putExtra("unpaidOrder", orderItem);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the whole list reference and redraws every row.
     */
    public void setDatas(List<GetPayRecord.ListEntity> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be shown before data is set.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Removes the entry from the list the adapter holds, which is the same list object the caller
     * passed in, then redraws every row.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void setUnpaidOrderListener(UnpaidOrderListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for a row's delete button; it receives that row's position.
     */
    public interface UnpaidOrderListener {
        void delUnpaidOrder(int position);
    }

    public class UnpaidOrderItemViewHolder extends RecyclerViewDragHolder {
        LinearLayout mItemLinlay;
        TextView mDelItemTv;
        TextView unpaidOrderNum;
        TextView unpaidOrderTime;
        RoundedImageView unpaidImgView;
        TextView unpaidTitleTv;
        TextView unpaidPriceTv;

        public UnpaidOrderItemViewHolder(Context context, View menuView, View itemView, int dragMode) {
            super(context, menuView, itemView, dragMode);
        }

        /**
         * Looks up, in the view it is given, the seven widgets that onBindViewHolder fills,
         * including the delete button.
         */
        @Override
        public void initView(View itemView) {
            mItemLinlay = (LinearLayout) itemView.findViewById(R.id.ll_unpaid_order_item);
            unpaidOrderNum = (TextView) itemView.findViewById(R.id.tv_id_unpaid_order);
            unpaidOrderTime = (TextView) itemView.findViewById(R.id.tv_time_unpaid_order);
            unpaidImgView = (RoundedImageView) itemView.findViewById(R.id.iv_unpaid_order_pic);
            unpaidTitleTv = (TextView) itemView.findViewById(R.id.tv_unpaid_course_title);
            unpaidPriceTv = (TextView) itemView.findViewById(R.id.tv_unpaid_order_price);
            mDelItemTv = (TextView) itemView.findViewById(R.id.tv_item_delete);
        }
    }
}
