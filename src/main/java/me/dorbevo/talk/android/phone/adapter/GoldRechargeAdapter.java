/*
 * Shows coin purchase options in a RecyclerView, one row per BuyMessageBean, with a radio button
 * that looks checked only on the row whose index matches the stored selection. setPos only stores
 * that index, so callers must refresh the adapter themselves. Each bind also rereads the current
 * user's role to pick the radio button background.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.bean.GoldBuyCoinMessageBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class GoldRechargeAdapter extends RecyclerView.Adapter<GoldRechargeAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<GoldBuyCoinMessageBean.DataBean.BuyMessageBean> list;
    /**
     * Index of the selected row. It starts at 0, so the first option shows as checked before any
     * call to setPos, and a value outside 0..size-1 leaves every row unchecked.
     */
    private int pos;
    public GoldRechargeAdapter(ArrayList<GoldBuyCoinMessageBean.DataBean.BuyMessageBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.gold_msg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The last row hides its divider so no separator is drawn below the list; in a one-item
        // list, position 0 is the last row.
        if (position == list.size() - 1) {
            holder.tvUnderline.setVisibility(View.GONE);
        } else {
            holder.tvUnderline.setVisibility(View.VISIBLE);
        }
        // Role 1 gets the blue radio drawable and any other role gets the default one. The role is
        // read again on every bind.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            holder.rbtnGold.setBackgroundResource(R.drawable.radiobtn_gold_blue);
        } else {
            holder.rbtnGold.setBackgroundResource(R.drawable.radiobtn_gold);
        }
        holder.tvGoldNumber.setText(list.get(position).getCoin() + "金币");

        holder.tvGoldDiscount.setText("" + list.get(position).getMessage());

        // Both branches are needed because holders are recycled: a reused row that was checked
        // must be unchecked explicitly.
        if (pos == position) {
            holder.rbtnGold.setChecked(true);
        } else {
            holder.rbtnGold.setChecked(false);
        }
    }
    /**
     * No notify call happens here, so rows already on screen keep their old check state until they
     * are rebound.
     */
    public void setPos(int pos) {
        this.pos=pos;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvGoldNumber, tvGoldDiscount, tvUnderline;
        RadioButton rbtnGold;
        RelativeLayout rlGoldOption;

        MyViewHolder(View view) {
            super(view);
            this.tvGoldNumber = (TextView) view.findViewById(R.id.tv_gold_num);
            this.tvGoldDiscount = (TextView) view.findViewById(R.id.tv_gold_discount);
            this.tvUnderline = (TextView) view.findViewById(R.id.tv_underline);
            this.rbtnGold = (RadioButton) view.findViewById(R.id.rbtn_gold);
            this.rlGoldOption = (RelativeLayout) view.findViewById(R.id.rl_gold_option);
        }

    }
}
