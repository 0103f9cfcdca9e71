/*
 * Shows membership purchase options in a list, one row per plan with its length in months, current
 * price, former price and a radio button. Checked state lives in the public states map, keyed by
 * the row position as a string, and each bind reads it; an absent entry is created as false.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.OpenServiceActivity;
import me.dorbevo.talk.android.phone.bean.VipMessageBean;
import me.dorbevo.talk.newandroid.phone.R;

public class VipPayAdapter extends BaseAdapter {

    /**
     * Public, so a true entry set from outside the adapter shows as checked on the next bind.
     */
    public HashMap<String,Boolean> states = new HashMap<String,Boolean>();
    private List mList;

    private Context context;
    private OpenServiceActivity activity;

    public VipPayAdapter(OpenServiceActivity activity, Context context, List mList){
        this.activity = activity;
        this.context = context;
        this.mList = mList;

    }

    public int getCount() {

        return mList.size();
    }

    public Object getItem(int position) {

        return mList.get(position);
    }

    public long getItemId(int position) {

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View view;
        // mList is raw, and every element must be a ForOrderEntity or this cast throws.
        final VipMessageBean.ListEntity.payMessageEntity.ForOrderEntity entity =
                (VipMessageBean.ListEntity.payMessageEntity.ForOrderEntity) mList.get(position);
        if (convertView == null) {

            holder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.item_vip_pay, null);

            holder.radio = (RadioButton) view.findViewById(R.id.radio_btn);
            holder.follow_weChat_rl = (RelativeLayout) view.findViewById(R.id.follow_weChat_rl);
            holder.tx1 = (TextView) view.findViewById(R.id.tx1);
            holder.tx2 = (TextView) view.findViewById(R.id.tx2);
            holder.tx3 = (TextView) view.findViewById(R.id.tx3);

            view.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // A null entry leaves a recycled row's previous texts in place.
        if (entity != null) {
            holder.tx1.setText(entity.getTime() + "个月");
            holder.tx2.setText(entity.getTruePrice() + "元");
            holder.tx3.setText(entity.getOldPrice()+"元");
        }

        // Both branches set the radio, so a recycled row never keeps its old state. Absent or
        // false entries are stored as false and shown unchecked, and true entries are shown
        // checked.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false){

            states.put(String.valueOf(position), false);
            holder.radio.setChecked(states.get(String.valueOf(position)));
        }else{

            holder.radio.setChecked(states.get(String.valueOf(position)));
        }



        return view;
    }

    public class ViewHolder {

        private RelativeLayout follow_weChat_rl;
        private RadioButton radio;
        private TextView tx1,tx2,tx3;

    }
}
