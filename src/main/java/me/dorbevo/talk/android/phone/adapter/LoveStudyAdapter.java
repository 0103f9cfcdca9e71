/*
 * Feeds a RecyclerView with one card per on-demand course from vodBeanList, followed by a single
 * footer row. getItemCount and getItemViewType together decide the rows: every position except the
 * last reports its own index as view type and gets a ViewHolderTwo, while the last reports
 * TYPE_BOTTON and gets a ViewHolderBottom. onBindViewHolder also has a branch for ViewHolderOne
 * that fills a horizontal strip of live-class cards from liveBeanList, guarded by the isOne and
 * isTWO flags. Taps go to an OnViewClickLitener set through setOnItemClickLitener, and each
 * callback checks it for null first.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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

import me.dorbevo.talk.android.phone.activity.MoreLiveBroadcastActivity;
import me.dorbevo.talk.android.phone.bean.LiveHomeBean;
import me.dorbevo.talk.android.phone.fragment.LiveFragment;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class LoveStudyAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Used for inflating every row and card, for reading string resources and for starting
     * MoreLiveBroadcastActivity.
     */
    private Context context;
    private OnViewClickLitener onViewClickLitener;
    private List<LiveHomeBean.DataBean.VodBean> vodBeanList;
    private List<LiveHomeBean.DataBean.LiveBean> liveBeanList;
    /**
     * Once set, these flags are never cleared, so the live-card strip and the no-class placeholder
     * are each built at most once per adapter instance.
     */
    private boolean isOne = false;
    private boolean isTWO = false;

    private final int TYPE_ONE = -10;
    private final int TYPE_TWO = 1;
    private final int TYPE_BOTTON = -20;
    private String state;
    private LiveFragment liveFragment;

    /**
     * The adapter keeps the given lists rather than copies, so later changes to them show up after
     * the next notify call; neither list may be null, since their sizes are read directly.
     */
    public LoveStudyAdapter(Context context, List<LiveHomeBean.DataBean.VodBean> vodBeanList, List<LiveHomeBean.DataBean.LiveBean> liveBeanList) {
        this.context = context;
        this.vodBeanList = vodBeanList;
        this.liveBeanList = liveBeanList;
    }

    /**
     * Only two holder kinds are created here: the footer for TYPE_BOTTON and a course card for
     * every other view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_BOTTON) {
            ViewHolderBottom viewHolderBottom = new ViewHolderBottom(View.inflate(context, R.layout.item_pullfooterlist, null));
            return viewHolderBottom;
        } else {
            ViewHolderTwo viewHolderTwo = new ViewHolderTwo(View.inflate(context, R.layout.adapter_love_two, null));
            return viewHolderTwo;
        }

    }

    /**
     * The holder's class, not the view type, selects which branch fills the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        if (viewHolder instanceof ViewHolderOne) {
            final ViewHolderOne holderOne = (ViewHolderOne) viewHolder;

            // The strip is built only while it has not been built yet and there is at least one
            // live class; each class adds one inflated card.
            if (!isOne && liveBeanList.size() != 0) {

                // Clears any cards left in the strip before the loop appends one card per live
                // class.
                holderOne.ll_scro.removeAllViews();

                for (int i = 0; i < liveBeanList.size(); i++) {
                    View inflate = View.inflate(context, R.layout.adapter_love_one_adapter, null);
                    RoundedImageView iv_imageView = (RoundedImageView) inflate.findViewById(R.id.iv_imageView);
                    TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                    TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                    TextView tv_deail = (TextView) inflate.findViewById(R.id.tv_deail);
                    TextView tv_state = (TextView) inflate.findViewById(R.id.tv_state);
                    FrameLayout rl_live_clas = (FrameLayout) inflate.findViewById(R.id.rl_live_clas);
                    ViewGroup.LayoutParams layoutParams = rl_live_clas.getLayoutParams();
                    // Each card is the screen width less dp2px(80); for example, if dp2px returns
                    // 240 on a 1080-pixel-wide screen, each card is 840 pixels wide.
                    layoutParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(80, context);
                    rl_live_clas.setLayoutParams(layoutParams);
                    Button btn_class = (Button) inflate.findViewById(R.id.btn_class);
                    final TagFlowLayout id_flowlayout = (TagFlowLayout) inflate.findViewById(R.id.id_flowlayout);
                    PicassoUtils.show(context, liveBeanList.get(i).getTeacher_avatar(), iv_imageView);
                    tv_name.setText(liveBeanList.get(i).getTeacher());
                    tv_time.setText("上课时间：" + liveBeanList.get(i).getBegin());
                    tv_deail.setText(liveBeanList.get(i).getName());
                    // The tag cloud shows the class's label strings, one inflated TextView per
                    // label.
                    id_flowlayout.setAdapter(new TagAdapter<String>(liveBeanList.get(i).getLabel()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String t) {
                            TextView tv = (TextView) View.inflate(context, R.layout.tv, null);
                            tv.setText(t);
                            return tv;
                        }
                    });

                    // A live_state of 1 styles the card as in progress and makes its button
                    // clickable; any other value shows the reserved styling, and that button gets
                    // no listener.
                    if (liveBeanList.get(i).getLive_state() == 1) {
                        //上课
                        tv_state.setText(context.getResources().getString(R.string.zhiboz));
                        tv_state.setTextColor(Color.parseColor("#F8314A"));
                        btn_class.setText(context.getResources().getString(R.string.shangclass));
                        // The loop index is stored as the tag so this adapter's onClick can read
                        // which class was tapped.
                        btn_class.setTag(i);
                        btn_class.setOnClickListener(this);
                        ToastUtil.setViewColor(btn_class, R.drawable.live_btn_shap_shang_clas, R.drawable.live_btn_shap_shang_clas_green);

                    } else {
                        //预约
                        tv_state.setText(context.getResources().getString(R.string.weikais));
                        tv_state.setTextColor(Color.parseColor("#999999"));
                        btn_class.setTextColor(Color.parseColor("#999999"));
                        btn_class.setText(context.getResources().getString(R.string.yiyuyue));
                        btn_class.setBackgroundResource(R.drawable.live_text_folw_shap);
                    }
                    holderOne.ll_scro.addView(inflate);
                }
                // Marks the strip as built so that later binds do not rebuild it.
                isOne = true;
                ToastUtil.setViewColor(holderOne.btn_more_class, R.drawable.live_btn_shap, R.drawable.live_btn_shap_green);
                holderOne.btn_more_class.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MoreLiveBroadcastActivity.class);
                        context.startActivity(intent);
                    }
                });
                holderOne.btn_more_class.setVisibility(View.VISIBLE);
            } else if (!isTWO) {
                // Reached whenever the strip branch is not taken; it appends a no-class
                // placeholder whose tap opens MoreLiveBroadcastActivity, and isTWO keeps it to a
                // single append.
                View inflate = View.inflate(context, R.layout.adapter_love_one_no, null);
                FrameLayout rl_live_clas = (FrameLayout) inflate.findViewById(R.id.rl_live_clas);
                LinearLayout ll_no_class = (LinearLayout) inflate.findViewById(R.id.ll_no_class);

                ViewGroup.LayoutParams layoutParams = rl_live_clas.getLayoutParams();
                // The placeholder uses a 40dp margin instead of the 80dp used for live cards, so
                // it is wider than one live card.
                layoutParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(40, context);
                rl_live_clas.setLayoutParams(layoutParams);

                ll_no_class.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MoreLiveBroadcastActivity.class);
                        context.startActivity(intent);
                    }
                });
                holderOne.ll_scro.addView(inflate);
                isTWO = true;
            }

            // Runs on every bind of this holder, not only on the first one, so the listener can
            // update ll_is_show each time.
            if (onViewClickLitener != null) {
                onViewClickLitener.onIsShow(holderOne);
            }

            holderOne.tv_add_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show("chakanquanbu");
                }
            });

            holderOne.ll_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickLitener != null) {
                        onViewClickLitener.onAllClick(holderOne);
                    }
                }
            });
        } else if (viewHolder instanceof ViewHolderBottom) {

            ViewHolderBottom adas = (ViewHolderBottom) viewHolder;
            adas.ll_footer_history_no.setVisibility(View.VISIBLE);
            adas.ll_footer.setVisibility(View.GONE);
        } else if (viewHolder instanceof ViewHolderTwo) {
            // With an empty course list getItemCount is 1 and only the footer should appear; this
            // check leaves a course holder unfilled if one is bound anyway.
            if (vodBeanList.size() != 0) {

                ViewHolderTwo adas = (ViewHolderTwo) viewHolder;
                PicassoUtils.show(context, vodBeanList.get(pos).getSeries_image(), adas.ivImmage, R.mipmap.shude, R.mipmap.shude);
                adas.tvTitle.setText(vodBeanList.get(pos).getName());
                adas.tvName.setText(vodBeanList.get(pos).getTeacher() + "-" + vodBeanList.get(pos).getTeacher_title());
                // When the released count equals the total, for example "10" and "10", the
                // full-series text with the total is shown; otherwise, for example "6" and "10",
                // the updated-to text with 6 is shown.
                if (vodBeanList.get(pos).getSeries_num().equals(vodBeanList.get(pos).getSeries_total())) {
                    adas.tvTime.setText("时长：" + vodBeanList.get(pos).getSeries_total() + "节全");
                } else {
                    adas.tvTime.setText("时长：更新至" + vodBeanList.get(pos).getSeries_num() + "节课");
                }
                adas.tvPrice.setText(vodBeanList.get(pos).getPrice() + "元");
                adas.tvNum.setText(vodBeanList.get(pos).getApply_num() + "人已购买");
                // pos is captured as bound, so the listener reports the position this holder had
                // at bind time.
                adas.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickLitener != null) {
                            onViewClickLitener.onItemClick(v, pos);
                        }
                    }
                });
            }
        }
    }


    /**
     * One row per course plus the trailing footer; for example, 3 courses give 4 rows.
     */
    @Override
    public int getItemCount() {
        return vodBeanList.size() + 1;
    }

    /**
     * With 3 courses, positions 0 to 2 return 0 to 2 and get course cards, and position 3 returns
     * TYPE_BOTTON; because each course position has its own type, a course holder is reused only
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return TYPE_BOTTON;
        } else {
            return position;
        }
    }


    /**
     * Replaces any earlier listener; passing null turns off all forwarded clicks, since every call
     * site checks for null.
     */
    public void setOnItemClickLitener(OnViewClickLitener onViewClickLitener) {
        this.onViewClickLitener = onViewClickLitener;
    }

    /**
     * Handles the in-progress class buttons and shows the card index stored in their tag.
     */
    @Override
    public void onClick(View v) {
        ToastUtil.show(v.getTag());
    }

    /**
     * Header holder whose strip receives the live-class cards and placeholder built in
     * onBindViewHolder.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_is_show)
        public LinearLayout ll_is_show;

        @Bind(R.id.ll_choose)
        LinearLayout ll_choose;
        @Bind(R.id.tv_add_book)
        TextView tv_add_book;
        @Bind(R.id.btn_more_class)
        Button btn_more_class;

        @Bind(R.id.ll_scro)
        LinearLayout ll_scro;


        /**
         * ButterKnife.bind fills the annotated fields through the generated ViewBinder, which
         * fails if any bound id is missing from the view.
         */
        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public static class ViewHolderTwo extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_immage)
        RoundedImageView ivImmage;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderBottom extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_footer_history_no)
        LinearLayout ll_footer_history_no;
        @Bind(R.id.ll_footer)
        LinearLayout ll_footer;


        public ViewHolderBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick gets the course position, while onAllClick and onIsShow get the header holder so
     * the receiver can change its views directly.
     */
    public interface OnViewClickLitener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onAllClick(ViewHolderOne viewHolderOne);

        void onIsShow(ViewHolderOne viewHolderOne);
    }
}
