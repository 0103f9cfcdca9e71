/*
 * Shows each buy option of the first order bean as a row with option text, a struck-through old
 * price and a radio button, reading the cash list while isRMB is true and the coin list otherwise.
 * pos holds the checked row; the first bound row with a nonzero getChose sets it once, guarded by
 * isFirst, and the coin branch also passes it to OpenBDServiceActivity.setChick. setType and
 * setPos only change fields, so rows show the change once they are bound again.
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

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.OpenBDServiceActivity;
import me.dorbevo.talk.android.phone.bean.BDBuyVipMessageBean;
import me.dorbevo.talk.newandroid.phone.R;

public class OpenBDServiceAdapter extends RecyclerView.Adapter<OpenBDServiceAdapter.MyViewHolder> {

    private ArrayList<BDBuyVipMessageBean.DataBean.BuyMessageBean.ForOrderBean> data;
    private Context context;
    /**
     * Once true, binding no longer takes the preselected row from the data, so a pos set by setPos
     * or by the first match is kept.
     */
    private boolean isFirst;
    /**
     * -1 matches no position in onBindViewHolder, so every radio button stays unchecked until a
     * preselected row or setPos sets pos.
     */
    private int pos = -1;
    private boolean isRMB = true;

    public OpenBDServiceAdapter(ArrayList<BDBuyVipMessageBean.DataBean.BuyMessageBean.ForOrderBean> data,
                                Context context) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.vip_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (isRMB) {
            // The option text is time, then 个月, then truePrice and type; for example, time 3,
            // truePrice 30 and type T give "3个月30T".
            holder.tvBdOption.setText(data.get(0).getCash().get(position).getTime() + "个月"
                    + data.get(0).getCash().get(position).getTruePrice() + data.get(0).getCash().get(position).getType());
            holder.tvBdDiscount.setText(data.get(0).getCash().get(position).getOldPrice() + data.get(0).getCash().get(position).getType());
            // If rows 1 and 3 are both marked, whichever is bound first becomes pos and the other
            // stays unchecked.
            if (data.get(0).getCash().get(position).getChose() != 0 && !isFirst) {
                pos = position;
                isFirst =true;
            }
            // Both outcomes are set because a recycled holder may still have its button checked
            // from another row.
            if (pos == position) {
                holder.rbtnBdVip.setChecked(true);
            } else {
                holder.rbtnBdVip.setChecked(false);
            }
        } else {
            holder.tvBdOption.setText(data.get(0).getCoin().get(position).getTime() + "个月"
                    + data.get(0).getCoin().get(position).getTruePrice() + data.get(0).getCoin().get(position).getType());
            holder.tvBdDiscount.setText(data.get(0).getCoin().get(position).getOldPrice() + data.get(0).getCoin().get(position).getType());
            if (data.get(0).getCash().get(position).getChose() != 0 && !isFirst) {
                pos = position;
                isFirst = true;
                ((OpenBDServiceActivity) context).setChick(pos);
            }
            if (pos == position) {
                holder.rbtnBdVip.setChecked(true);
            } else {
                holder.rbtnBdVip.setChecked(false);
            }
        }
        holder.tvBdDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setType(boolean isRMB){
        this.isRMB=isRMB;
    }

    @Override
    public int getItemCount() {
        // An empty data list gives zero rows, so onBindViewHolder never reaches data.get(0); the
        // count follows isRMB the same way binding does.
        if (data.size() == 0) return 0;
        if (isRMB){
            return data.get(0).getCash().size();
        }else {
            return data.get(0).getCoin().size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvBdOption;
        TextView tvBdDiscount;
        RadioButton rbtnBdVip;
        TextView tvUnderline;

        MyViewHolder(View itemView) {
            super(itemView);
            tvBdOption = (TextView) itemView.findViewById(R.id.tv_bd_option);
            tvBdDiscount = (TextView) itemView.findViewById(R.id.tv_bd_discount);
            rbtnBdVip = (RadioButton) itemView.findViewById(R.id.rbtn_bd_vip);
            tvUnderline = (TextView) itemView.findViewById(R.id.tv_underline);
        }
    }
}
