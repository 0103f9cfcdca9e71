package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 报名页选择参赛组别的列表，每行一个组别名
 */
public class ClassSetDialogAdapter extends ArrayAdapter<String> {

    public ClassSetDialogAdapter(Context context, List<String> list) {
        super(context, R.layout.item_class_set, R.id.tv_class_set_name, list);
    }
}
