/*
 * Lists the live courses of a shop cart, showing each course's image, title, start time and price.
 * The constructor keeps the caller's list. onCreateViewHolder inflates live_course_item, and
 * onBindViewHolder fills the row from mDatas at position with the select icon hidden. getItemCount
 * treats a null list as empty.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.ShopCart;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveOrderAdapter extends RecyclerView.Adapter<LiveOrderAdapter.OrderItemViewHolder> {
//    1.声明数据类型
    private List<ShopCart.LiveCourse> mDatas;
    private Context mContext;

//    2.声明带参构造方法,把数据传过来
    public LiveOrderAdapter(Context mContext, List<ShopCart.LiveCourse> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

//    4.使用L.I服编写Item布局
    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.live_course_item, parent, false);
        return new OrderItemViewHolder(v);
    }

//    3.加载View,把数据交给VH
    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
//      6.设置选择图标不可见
        holder.mCourSelectImgView.setVisibility(View.GONE);

        // pic_no is shown while the image loads and also when the load fails. Loading into the
        // same view again replaces a recycled row's earlier request.
        Picasso.with(mContext)
                .load(mDatas.get(position).getLive_img_path())
                .placeholder(R.mipmap.pic_no)
                .error(R.mipmap.pic_no)
                .into(holder.mCourImgView);
        holder.mCourNameTextView.setText(mDatas.get(position).getLive_title());

        // The value is parsed with a seconds pattern and printed without seconds, so only the
        // seconds part is dropped. If parsing fails, time stays null and the TextView shows no
        // text.
        String time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mDatas.get(position).getLive_course_begin()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.mCourTimeTextView.setText(time);

        //        7.把价格设置上
        holder.mCourPriceTextView.setText("￥"+mDatas.get(position).getLive_price());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

//    5.初始化findViewById
    public class OrderItemViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.course_select_iv)
        ImageView mCourSelectImgView;
        @Bind(R.id.course_pic_iv)
        RoundedImageView mCourImgView;
        @Bind(R.id.course_name_tv)
        TextView mCourNameTextView;
        @Bind(R.id.course_time_tv)
        TextView mCourTimeTextView;
        @Bind(R.id.course_price_tv)
        TextView mCourPriceTextView;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
