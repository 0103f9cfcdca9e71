/*
 * Shows purchasable cash options in a RecyclerView, each row with a time value, the current price
 * and a struck-through old price, and checks the row whose index equals posi. Row taps go to
 * OnClickItemListener with the bound position. setPosi only stores the index, so the checked row
 * moves only when rows are rebound.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.GoldChangeBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class MoneyChangeAdapter extends RecyclerView.Adapter<MoneyChangeAdapter.MoneyPayViewHolder> {

    private List<GoldChangeBean.DataBean.BuyMessageBean.ForOrderBean.CashBean> cashBeansList;
    private Context context;
    private OnClickItemListener onClickItemListener;
    /**
     * Index of the checked row, 0 by default; only the row at this index is checked.
     */
    private int posi = 0;

    public MoneyChangeAdapter(List<GoldChangeBean.DataBean.BuyMessageBean.ForOrderBean.CashBean> cashBeansList, Context context) {
        this.cashBeansList = cashBeansList;
        this.context = context;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }

    @Override
    public MoneyPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_change_layout, parent, false);
        return new MoneyPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoneyPayViewHolder holder, final int position) {

        // User role 1 gets the blue radio background, every other role the default one.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            holder.rbtn_gold_change.setBackgroundResource(R.drawable.radiobtn_gold_blue);
        } else {
            holder.rbtn_gold_change.setBackgroundResource(R.drawable.radiobtn_gold);
        }

        // The radio button ignores taps, so the selection comes only from the row click and posi.
        holder.rbtn_gold_change.setClickable(false);
        // setFlags replaces all paint flags, so anti-aliasing is set together with strike-through.
        holder.tv14.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs setOnClickItemListener to have been called first; position is the one
                // bound at this time.
                onClickItemListener.onItemClick(position);
            }
        });
        holder.tv_gold_change_num.setText(cashBeansList.get(position).getTime());
        holder.tv_gold_change_truepric.setText(cashBeansList.get(position).getTruePrice());
        holder.tv_gold_change_discount.setText(cashBeansList.get(position).getOldPrice());
        holder.tv_gold_change_discount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // The check is set both ways so a recycled row doesn't keep its old state.
        if (posi == position) {
            holder.rbtn_gold_change.setChecked(true);
        } else {
            holder.rbtn_gold_change.setChecked(false);
        }
    }
    @Override
    public int getItemCount() {
        return cashBeansList.size();
    }

    public class MoneyPayViewHolder extends RecyclerView.ViewHolder {
        TextView tv_gold_change_num;
        TextView tv14;
        TextView tv_gold_change_truepric;
        TextView tv_gold_change_discount;
        RadioButton rbtn_gold_change;

        public MoneyPayViewHolder(View itemView) {
            super(itemView);
            tv_gold_change_num = (TextView) itemView.findViewById(R.id.tv_gold_change_num);
            tv14 = (TextView) itemView.findViewById(R.id.tv14);
            tv_gold_change_truepric = (TextView) itemView.findViewById(R.id.tv_gold_change_truepric);
            tv_gold_change_discount = (TextView) itemView.findViewById(R.id.tv_gold_change_discount);
            rbtn_gold_change = (RadioButton) itemView.findViewById(R.id.rbtn_gold_change);
        }
    }

    public interface OnClickItemListener {
        void onItemClick(int posi);
    }
}
