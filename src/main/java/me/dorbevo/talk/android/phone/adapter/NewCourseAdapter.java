package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import me.dorbevo.talk.android.phone.bean.NewCoucesBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 新手教程列表：每条一个视频的封面与标题
 */
public class NewCourseAdapter extends BaseAdapter {
    private Context context;
    private NewCoucesBean bean;

    public NewCourseAdapter(Context context, NewCoucesBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_course, null);
        }
        NewCoucesBean.DataBean item = bean.getData().get(position);
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_new_course);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_new_course_title);
        tvTitle.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getImage())) {
            Picasso.with(context).load(item.getImage()).placeholder(R.mipmap.transverse_picture)
                    .error(R.mipmap.transverse_picture).into(ivImage);
        } else {
            Picasso.with(context).cancelRequest(ivImage);
            ivImage.setImageResource(R.mipmap.transverse_picture);
        }
        return convertView;
    }
}
