package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import me.dorbevo.talk.android.phone.activity.SelectClassActivity;
import me.dorbevo.talk.android.phone.bean.RelectClassBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 重选年段的网格：点一个年段即选中它，记入 SelectClassActivity.cid 并通知页面刷新确认按钮
 */
public class RelectClassBaseAdapter extends ArrayAdapter<RelectClassBean.DataBean.ClassMessageBean> {

    private final OnChangStateListener listener;

    /**
     * bean 须已含年段列表（data.classMessage）
     */
    public RelectClassBaseAdapter(Context context, RelectClassBean bean, OnChangStateListener listener) {
        super(context, 0, bean.getData().getClassMessage());
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_relect_class, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_relect_class_name);
        RelectClassBean.DataBean.ClassMessageBean item = getItem(position);
        name.setText(item.getGrade_name());
        name.setTextColor(item.isSelect() ? 0xffffffff : 0xff333333);
        name.setBackgroundColor(item.isSelect() ? 0xff9ed04b : 0xffffffff);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单选：只保留当前点中的一项
                for (int i = 0; i < getCount(); i++) {
                    getItem(i).setSelect(false);
                }
                RelectClassBean.DataBean.ClassMessageBean chosen = getItem(position);
                chosen.setSelect(true);
                SelectClassActivity.cid = chosen.getCid();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onChangState();
                }
            }
        });
        return convertView;
    }

    /**
     * 选中的年段变化后回调
     */
    public interface OnChangStateListener {
        void onChangState();
    }
}
