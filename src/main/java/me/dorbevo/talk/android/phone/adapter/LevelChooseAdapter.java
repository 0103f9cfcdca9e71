/*
 * Shows the title of each grade entry as one TextView row, reusing rows through the ViewHolder
 * stored as the view tag. Each item is cast to VipMessageBean.ListEntity.gradeEntity, so the list
 * may hold only that type.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.VipIndexActivity;
import me.dorbevo.talk.android.phone.bean.VipMessageBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 类描述： 根据等级筛选适配器
 */

public class LevelChooseAdapter extends BaseAdapter {
    private Context context;
    private List mList;
    private VipIndexActivity activity;

    public LevelChooseAdapter(Context context, List mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports item id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VipMessageBean.ListEntity.gradeEntity listEntity = (VipMessageBean.ListEntity.gradeEntity) mList.get(position);

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating without a parent means layout_ attributes on the root of item_data are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_data, null);
            viewHolder.data_tv= (TextView) convertView.findViewById(R.id.data_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry keeps whatever text the recycled row showed before.
        if (listEntity != null) {
            viewHolder.data_tv.setText(listEntity.getTitle());
        }
        return convertView;
    }

    public class ViewHolder{
        private TextView data_tv;

    }
}
