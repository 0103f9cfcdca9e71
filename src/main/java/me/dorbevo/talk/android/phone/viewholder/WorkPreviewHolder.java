package me.dorbevo.talk.android.phone.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 作业预览格子：题目名称，或者最后一格的“添加”图标
 */
public class WorkPreviewHolder extends RecyclerView.ViewHolder {
    public TextView tv;
    public ImageView imageView;

    public WorkPreviewHolder(View itemView) {
        super(itemView);
        tv = (TextView) itemView.findViewById(R.id.tv);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }
}
