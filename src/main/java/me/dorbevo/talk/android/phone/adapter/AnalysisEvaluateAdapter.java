package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 标签适配器：每个字符串一个标签（知识点、课程标签），放在 FlowTagView 里
 */
public class AnalysisEvaluateAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public AnalysisEvaluateAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_tag, parent, false);
        }
        tv.setText(list.get(position));
        return tv;
    }
}
