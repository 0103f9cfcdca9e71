/*
 * Lists coin purchase options in a RecyclerView, where each row shows a period, the current price
 * and a struck-out old price, with a radio button marking the selected row. The selected index
 * lives in posi and is only read while binding. Taps are passed out through OnClickItemListener
 * with the row position, so the highlight moves only after setPosi and a rebind.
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

public class GoldChangeAdapter extends RecyclerView.Adapter<GoldChangeAdapter.GoldPayViewHolder> {
    private   List<GoldChangeBean.DataBean.BuyMessageBean.ForOrderBean.CoinBean> coinBeansList;
    private Context context;
    private OnClickItemListener onClickItemListener;
    /**
     * Index of the checked row. It is 0 by default, so the first option shows as selected until
     * setPosi changes it.
     */
    private int posi = 0;
    public GoldChangeAdapter(  List<GoldChangeBean.DataBean.BuyMessageBean.ForOrderBean.CoinBean> coinBeansList, Context context) {
        this.coinBeansList=coinBeansList;
        this.context=context;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Stores the index only. The radio buttons change on the next bind, for example after
     * notifyDataSetChanged.
     */
    public void setPosi(int posi) {
        this.posi = posi;
    }

    @Override
    public GoldPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gold_change_layout, parent, false);
        return new GoldPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoldPayViewHolder holder, final int position) {
        // Users with role 1 get the blue radio background and all others the default one. The role
        // is read from stored user info on every bind.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            holder.rbtn_gold_change.setBackgroundResource(R.drawable.radiobtn_gold_blue);
        } else {
            holder.rbtn_gold_change.setBackgroundResource(R.drawable.radiobtn_gold);
        }
        // The radio button is not clickable, so a tap falls through to the row, and selection goes
        // through the listener and posi.
        holder.rbtn_gold_change.setClickable(false);
        holder.tv13.setText("金币");
        holder.tv14.setText("金币");
        // Both the label and the discount field are struck through, so the old price and its unit
        // read as one crossed-out value.
        holder.tv14.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.rbtn_gold_change.setClickable(false);
        // The listener receives the position captured at bind time. setOnClickItemListener must be
        // called before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemListener.onItemClick(position);
            }
        });
        // Each text comes straight from the coin option at this position: period, current price
        // and old price.
        holder.tv_gold_change_num.setText(coinBeansList.get(position).getTime());
        holder.tv_gold_change_truepric.setText(coinBeansList.get(position).getTruePrice());
        holder.tv_gold_change_discount.setText(coinBeansList.get(position).getOldPrice());
        holder.tv_gold_change_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The checked state is set both ways because holders are recycled, so a reused row must
        // not keep an earlier check.
        if (posi == position) {
            holder.rbtn_gold_change.setChecked(true);
        } else {
            holder.rbtn_gold_change.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return coinBeansList.size();
    }

    public class GoldPayViewHolder extends RecyclerView.ViewHolder {
        TextView  tv_gold_change_num,tv13,tv14,tv_gold_change_truepric,tv_gold_change_discount;
        RadioButton rbtn_gold_change;
        public GoldPayViewHolder(View inflate) {
            super(inflate);
            tv_gold_change_num=(TextView)inflate.findViewById(R.id.tv_gold_change_num);
            tv13=(TextView)inflate.findViewById(R.id.tv13);
            tv14=(TextView)inflate.findViewById(R.id.tv14);
            tv_gold_change_truepric=(TextView)inflate.findViewById(R.id.tv_gold_change_truepric);
            tv_gold_change_discount=(TextView)inflate.findViewById(R.id.tv_gold_change_discount);
            rbtn_gold_change=(RadioButton)inflate.findViewById(R.id.rbtn_gold_change);
        }
    }

    /**
     * Implemented by the caller to react to a row tap. It receives the adapter position of that
     * row.
     */
    public interface OnClickItemListener {
        void onItemClick(int position);
    }
}
