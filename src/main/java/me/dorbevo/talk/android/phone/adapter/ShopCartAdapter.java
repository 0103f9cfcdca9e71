/*
 * Shows the courses in a shopping cart as rows of a RecyclerView, each built from a content view
 * and a menu view that RecyclerViewDragHolder combines. Binding fills the picture, title, begin
 * time and price from the shared mDatas list, draws the row's selected or unselected icon, and
 * reports to ShopCartListener whether every course is selected. Tapping the icon flips that
 * course's select flag and refreshes the whole list; tapping the delete item hands the position to
 * ShopCartDelListener; tapping the row opens CourseDetailActivity. The adapter keeps the caller's
 * list by reference, so removeItem changes that same list.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.bean.ShopCart;
import me.dorbevo.talk.android.phone.holder.RecyclerViewDragHolder;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Extends the raw RecyclerView.Adapter because the holders it creates are drag wrappers, not
 * ItemViewHolder instances.
 */
public class ShopCartAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Assigned by reference and never copied, so removals here also change the caller's list.
     */
    List<ShopCart.LiveCourse> mDatas;
    LayoutInflater mInflater;
    private ShopCartListener mShopCartListener;
    private ShopCartDelListener mDelCourseListener;

    public ShopCartAdapter(Context context, List<ShopCart.LiveCourse> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The menu view wraps its width and fills the row height; the content view below fills the
        // row.
        View mRightMenuView = LayoutInflater.from(mContext).inflate(R.layout.bg_menu, null);
        mRightMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View mContentView = mInflater.inflate(R.layout.live_course_item, null);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // RecyclerView receives the wrapper from getDragViewHolder, not the ItemViewHolder, which
        // is why onBindViewHolder unwraps it with getHolder.
        return new ItemViewHolder(mContext, mRightMenuView, mContentView, 2).getDragViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder mViewHolder = (ItemViewHolder) RecyclerViewDragHolder.getHolder(viewHolder);
        Picasso.with(mContext).load(mDatas.get(position).getLive_img_path()).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(mViewHolder.mCourImgView);
        mViewHolder.mCourNameTextView.setText(mDatas.get(position).getLive_title());
        try {
            // The begin time is read with seconds and shown without them; a value ending in ":30"
            // loses that part. If parsing fails, the time view keeps its previous text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter2.parse(mDatas.get(position).getLive_course_begin());
            String begin_time_formatter = formatter.format(date);
            mViewHolder.mCourTimeTextView.setText(begin_time_formatter);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The price string is shown as it comes, with a yuan sign in front.
        String price = "￥" + mDatas.get(position).getLive_price();
        mViewHolder.mCourPriceTextView.setText(price);

        // Tell the listener whether every course in the cart is selected
        if (mShopCartListener != null) {
            // Starts false so an empty list reports false; for flags [true, false], index 0 sets
            // true and index 1 breaks with false, so true results only when every flag is true.
            boolean isTotalSelect = false;
            for (int i = 0; i < mDatas.size(); i++) {
                Log.e("aa", "onBindViewHolder: ----" + i + mDatas.get(i).isSelect());
                if (mDatas.get(i).isSelect() == false) {
                    isTotalSelect = false;
                    break;
                }
                isTotalSelect = true;

            }
            Log.e("aa", "onBindViewHolder: " + isTotalSelect);
            mShopCartListener.selectListenter(isTotalSelect);
        }

        // The icon is set on every bind because recycled views would otherwise keep another
        // course's state.
        if (mDatas.get(position).isSelect()) {
            mViewHolder.mCourSelectImgView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopcart_selected));
        } else {
            mViewHolder.mCourSelectImgView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopcart_unselected));
        }
        mViewHolder.mCourSelectImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("aa", "onClick:--> " + position);
                // Flips the flag on the data object itself, then refreshes all rows so each rebind
                // reruns the all-selected check and updates the listener.
                mDatas.get(position).setSelect(!mDatas.get(position).isSelect());
                notifyDataSetChanged();
            }
        });
        mViewHolder.mDelItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the position; removing the course is left to the listener, for
                // example through removeItem.
                mDelCourseListener.delLiveCourse(position);
            }
        });
        mViewHolder.mItemLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent courseIntent = new Intent(mContext, CourseDetailActivity.class);
                // course_id is stored as text and parsed here; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                courseIntent.putExtra("course_id", Integer.parseInt(mDatas.get(position).getCourse_id()));
                mContext.startActivity(courseIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void removeItem(List<ShopCart.LiveCourse> select) {
        // removeAll matches by LiveCourse.equals and removes every matching entry from the shared
        // list.
        mDatas.removeAll(select);
        notifyDataSetChanged();
    }

    public void removeItem(ShopCart.LiveCourse course) {
        mDatas.remove(course);
        notifyDataSetChanged();
    }


    /**
     * Replaces the list reference, so later removals act on the new list rather than the old one.
     */
    public void setData(List<ShopCart.LiveCourse> coursesList) {
        mDatas = coursesList;
        notifyDataSetChanged();
    }

    /**
     * Called from onBindViewHolder with the all-selected result each time a row is bound while a
     * listener is set.
     */
    public interface ShopCartListener {
        void selectListenter(boolean isTotalSelect);
    }

    /**
     * Receives the adapter position of the row whose delete item was tapped.
     */
    public interface ShopCartDelListener {
        void delLiveCourse(int position);
    }

    public void setShopCartListener(ShopCartListener listener) {
        mShopCartListener = listener;
    }

    public void setShopCartDelListener(ShopCartDelListener delListener) {
        mDelCourseListener = delListener;
    }

    /**
     * Its view fields stay null until initView looks them up in the content view by id.
     */
    public static class ItemViewHolder extends RecyclerViewDragHolder {
        LinearLayout mItemLinlay;
        ImageView mCourSelectImgView;
        RoundedImageView mCourImgView;
        TextView mCourNameTextView;
        TextView mCourPriceTextView;
        TextView mCourTimeTextView;
        TextView mDelItemTv;

        public ItemViewHolder(Context context, View menuView, View contentView) {
            super(context, menuView, contentView);
        }

        /**
         * The direction value is passed unchanged to RecyclerViewDragHolder; the adapter always
         * uses 2.
         */
        public ItemViewHolder(Context context, View menuView, View contentView, int direction) {
            super(context, menuView, contentView, direction);
        }

        @Override
        public void initView(View contentView) {
            mItemLinlay = (LinearLayout) contentView.findViewById(R.id.ll_live_item);
            mCourSelectImgView = (ImageView) contentView.findViewById(R.id.course_select_iv);
            mCourImgView = (RoundedImageView) contentView.findViewById(R.id.course_pic_iv);
            mCourNameTextView = (TextView) contentView.findViewById(R.id.course_name_tv);
            mCourPriceTextView = (TextView) contentView.findViewById(R.id.course_price_tv);
            mCourTimeTextView = (TextView) contentView.findViewById(R.id.course_time_tv);
            mDelItemTv = (TextView) contentView.findViewById(R.id.tv_item_delete);
        }
    }
}
