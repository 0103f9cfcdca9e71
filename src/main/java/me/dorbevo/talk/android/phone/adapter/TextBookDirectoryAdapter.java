/*
 * Feeds a list of strings to a list widget, one directory entry per row, each row holding a single
 * text view. getView reuses a recycled row when one is passed in. It finds that row's holder
 * through the view tag instead of searching the layout again.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 教材目录  适配器
 */
public class TextBookDirectoryAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> list;

    public TextBookDirectoryAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay tied to the same entries only while the list
        // keeps its order.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The row is inflated, its text view
        // is looked up once, and the holder is stored as the tag that the else branch reads back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.textbook_directpry_item, null);
            holder.tv_directory = (TextView) convertView.findViewById(R.id.tv_directory);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_directory.setText(list.get(i));
        return convertView;
    }

    class ViewHolder {
        TextView tv_directory;
    }
}
