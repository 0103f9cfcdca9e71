/*
 * Shows live courses in a RecyclerView, one row for each entry of liveBeanList. Each row has the
 * teacher avatar and name, start time, course name, a strip of label tags, and a live-state text
 * with a button. onCreateViewHolder inflates one layout for every viewType, and the ViewHolder
 * constructor binds its views. onBindViewHolder then fills those views from the item at position.
 * getItemCount reads the shared list's size on each call, so the caller's list decides the row
 * count.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.LiveHomeBean;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * One row for each course in liveBeanList. The list is kept by reference, so changes to it show on
 * the next bind.
 */
public class LiveHomeOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private static final int TYPE_OK = 2;
    private static final int TYPE_NO = 0;
    /**
     * Taken by reference in the constructor and never replaced; it must not be null, because
     * getItemCount calls size() on it.
     */
    private List<LiveHomeBean.DataBean.LiveBean> liveBeanList;
    private LayoutInflater mInflater;
    private Context context;

    public LiveHomeOneAdapter(Context context, List<LiveHomeBean.DataBean.LiveBean> liveBeanList) {
        this.context = context;
        this.liveBeanList = liveBeanList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder is a ViewHolder and the cast in onBindViewHolder
        // holds. attachToRoot is false so that the layout params come from parent while the
        // RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.adapter_love_one_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //课程详情和label详情
        ViewHolder holderOne = (ViewHolder) holder;
        // With an empty list nothing is filled; otherwise position must be a valid index into
        // liveBeanList.
        if (liveBeanList.size() != 0) {
            ToastUtil.setViewColor(holderOne.btn_class, R.drawable.live_btn_shap_shang_clas, R.drawable.live_btn_shap_shang_clas_green);
            PicassoUtils.show(context, liveBeanList.get(position).getTeacher_avatar(), holderOne.ivImageView);
            holderOne.tvName.setText(liveBeanList.get(position).getTeacher());
            // The begin value is appended to the "上课时间：" prefix as it comes, without the
            // reformatting that LiveOrderAdapter applies.
            holderOne.tvTime.setText("上课时间：" + liveBeanList.get(position).getBegin());
            holderOne.tvDeail.setText(liveBeanList.get(position).getName());
            // A new TagAdapter is built on each bind from this item's label list, so a recycled
            // row does not keep the previous course's tags. Inside getView, position is the index
            // within the labels and hides the row position.
            holderOne.flowLayout.setAdapter(new TagAdapter<String>(liveBeanList.get(position).getLabel()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // The root of R.layout.tv must be a TextView for this cast; it is
                            // inflated against flowLayout without being attached.
                            TextView tv = (TextView) mInflater.inflate(R.layout.tv, holderOne.flowLayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    }

            );
            // Only live_state 1 counts as live and gives a red "直播中" and a "上课" button. Any other
            // value, such as 0, gives a grey "直播未开始" and "已预约". Both branches set the state text,
            // its colour and the button text, so a recycled row never shows the other state's
            // values.
            if (liveBeanList.get(position).getLive_state() == 1) {
                holderOne.tvState.setText("直播中");
                holderOne.tvState.setTextColor(Color.parseColor("#F8314A"));
                holderOne.btn_class.setText("上课");
            } else {
                holderOne.tvState.setText("直播未开始");
                holderOne.tvState.setTextColor(Color.parseColor("#999999"));
                holderOne.btn_class.setText("已预约");
            }
        }

    }

    @Override
    public int getItemCount() {
        return liveBeanList.size();
    }

    /**
     * The fields are package-private so that the binder class in this package can assign them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_imageView)
        RoundedImageView ivImageView;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_deail)
        TextView tvDeail;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.ll_class_detal)
        LinearLayout ll_class_detal;
        @Bind(R.id.rl_live_clas)
        FrameLayout rl_live_clas;
        @Bind(R.id.btn_class)
        Button btn_class;
        @Bind(R.id.id_flowlayout)
        TagFlowLayout flowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ViewHolderTwo extends RecyclerView.ViewHolder {

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
