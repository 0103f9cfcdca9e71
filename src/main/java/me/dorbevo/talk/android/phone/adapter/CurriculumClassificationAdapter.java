/*
 * Shows a list of course series in a RecyclerView, with one empty header row at position 0 and one
 * series per later position. getItemViewType, getItemCount and onBindViewHolder all use
 * isPositionHeader, so the header row exists even when the list is null or empty. Binding fills in
 * the title, teacher, price, lesson progress and cover image, and a tap opens DemandPlayAcvity for
 * that series.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.bean.CurriculumClassificationBean;
import me.dorbevo.talk.newandroid.phone.R;

public class CurriculumClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Series shown below the header. It may be null, which getBasicItemCount treats as an empty
     * list.
     */
    List<CurriculumClassificationBean.DataBean.VideoBean> listBeen;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    Context context;

    public CurriculumClassificationAdapter(List<CurriculumClassificationBean.DataBean.VideoBean> listBeen, Context context) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type that getItemViewType never returns.
        RecyclerView.ViewHolder vh = null;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_love_two, parent, false);
            vh = new MyViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(context).inflate(R.layout.live_recycler_header, parent, false);
            vh = new ButtonHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isPositionHeader(position)) {
            if (holder instanceof MyViewHolder) {
                // The header takes position 0, so the data index is the position minus one:
                // position 3 binds listBeen.get(2).
                final CurriculumClassificationBean.DataBean.VideoBean bean = listBeen.get(position - 1);
                MyViewHolder holder1 = (MyViewHolder) holder;
                holder1.tvTitle.setText(bean.getSeries_name());
                holder1.tvName.setText(bean.getTeacher() + "-" + bean.getTeacher_title());
                // A series counts as free only on an exact string match with "0.00". Any other
                // form, such as "0", takes the paid branch and shows the price and buyer count.
                if (bean.getPrice().equals("0.00")) {
                    holder1.tvPrice.setText("免费");
                    // Clears the buyer count so a row recycled from a paid item does not keep its
                    // old text.
                    holder1.tvNum.setText("");
                } else {
                    holder1.tvPrice.setText(bean.getPrice() + "元");
                    holder1.tvNum.setText(bean.getSeries_buyer() + "人已购买");
                }
                // Compares the released and total lesson counts as strings. For example, num "12"
                // with total "12" shows the complete label, while "8" of "12" shows updated-to-8.
                if (bean.getSeries_num().equals(bean.getSeries_total())) {
                    holder1.tvTime.setText("时长：" + bean.getSeries_total() + "节全");
                } else {
                    holder1.tvTime.setText("时长：更新至" + bean.getSeries_num() + "节课");
                }
                if (!TextUtils.isEmpty(bean.getSeries_image())) {
                    Picasso.with(context).load(bean.getSeries_image()).error(R.mipmap.shude).placeholder(R.mipmap.shude).into(holder1.ivImmage);

                } else {
                    // Cancels any pending Picasso load into this recycled ImageView, so an earlier
                    // request cannot land over the placeholder set on the next line.
                    Picasso.with(context).cancelRequest(holder1.ivImmage);
                    holder1.ivImmage.setImageResource(R.mipmap.shude);
                }
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // bean is final, so the listener keeps the series bound here. is_series is
                        // sent under the key series_id_id.
                        Intent intent = new Intent(context, DemandPlayAcvity.class);
                        intent.putExtra("series_id", bean.getSeries_id());
                        intent.putExtra("series_id_id", bean.getIs_series());
                        context.startActivity(intent);
                    }
                });

            }
        } else {
            if (holder instanceof ButtonHolder) {


            }
        }
    }

    /**
     * Counts data rows only; the header is not included.
     */
    public int getBasicItemCount() {
        return listBeen == null ? 0 : listBeen.size();
    }

    @Override
    public int getItemCount() {
        // Adds one for the header row at position 0.
        return getBasicItemCount()+ 1;//有多少条目
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Views of one series row from adapter_love_two, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        RoundedImageView ivImmage;
        TextView tvTime;
        TextView tvPrice;
        TextView tvNum;

        public MyViewHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);
            this.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            this.tvNum = (TextView) view.findViewById(R.id.tv_num);
            this.ivImmage = (RoundedImageView) view.findViewById(R.id.iv_immage);
        }
    }

    /**
     * Holder for the header row; onBindViewHolder sets nothing on it.
     */
    class ButtonHolder extends RecyclerView.ViewHolder {

        public ButtonHolder(View view) {
            super(view);
        }
    }
}
