/*
 * Lists past submissions of one mock exam, each row showing the shared name, the submission's
 * create time and its score with "分" appended. The analysis button calls getData on the hosting
 * MockHistoryActivity with that row's record id, so the context passed in must be that activity or
 * the cast fails on click.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.MockHistoryActivity;
import me.dorbevo.talk.android.phone.bean.MockHistoryBean;
import me.dorbevo.talk.newandroid.phone.R;

public class MockHistoryAdapter extends BaseAdapter {
    Context context;
    List<MockHistoryBean.DataEntity.Commit_list> list;
    String name;
    String practice_id;

    /**
     * The list is held by reference, so getCount and getView read its current contents.
     */
    public MockHistoryAdapter(Context context, List<MockHistoryBean.DataEntity.Commit_list> list, String name,String practice_id) {
        this.context = context;
        this.list = list;
        this.name = name;
        this.practice_id = practice_id;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.mock_history_item, null);
            holder.tv_mock_exam_history = (TextView) view.findViewById(R.id.tv_mock_exam_history);
            holder.tv_over_time = (TextView) view.findViewById(R.id.tv_over_time);
            holder.tv_total_points = (TextView) view.findViewById(R.id.tv_total_points);
            holder.btn_performance_analysis = (Button) view.findViewById(R.id.btn_performance_analysis);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every row shows the same name given to the constructor.
        holder.tv_mock_exam_history.setText(name);
        holder.tv_over_time.setText(list.get(position).getCreate_time());
        holder.tv_total_points.setText(list.get(position).getScore()+"分");
        // Set on every bind so that a recycled row's button uses its current position.
        holder.btn_performance_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MockHistoryActivity) context).getData(list.get(position).getRecord_id());
            }
        });

        return view;
    }

    class ViewHolder {
        TextView tv_mock_exam_history;
        TextView tv_over_time;
        TextView tv_total_points;
        Button btn_performance_analysis;

    }
}
