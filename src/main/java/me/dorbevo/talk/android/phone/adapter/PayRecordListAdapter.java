/*
 * Lists payment records, one row per Order in payList, showing its price, order number and
 * creation time strings. getView inflates item_pay_record_list only when no view is offered for
 * reuse and keeps the three TextViews in a ViewHolder stored as the view's tag, so a recycled row
 * only gets new text.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.GetPayRecord;
import me.dorbevo.talk.newandroid.phone.R;

public class PayRecordListAdapter extends BaseAdapter {

    private Context context;
    private List<GetPayRecord.ListEntity.Order> payList;

    public PayRecordListAdapter(Context context, List<GetPayRecord.ListEntity.Order> list) {
        this.context = context;
        this.payList = list;
    }

    @Override
    public int getCount() {
        return payList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pay_record_list,null);
            holder = new ViewHolder();
            holder.tvPayCash = (TextView) convertView.findViewById(R.id.tv_pay_cash);
            holder.tvPayId = (TextView) convertView.findViewById(R.id.tv_pay_id);
            holder.tvPayTime = (TextView) convertView.findViewById(R.id.tv_pay_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row reads payList at index i, so the list must still hold at least as many entries
        // as getCount last reported.
        holder.tvPayCash.setText(payList.get(i).live_order_price);
        holder.tvPayId.setText(payList.get(i).live_order_number);
        holder.tvPayTime.setText(payList.get(i).live_order_createtime);
        return convertView;
    }

    static class ViewHolder {
        TextView tvPayCash;
        TextView tvPayId;
        TextView tvPayTime;
    }
}
