package me.dorbevo.talk.android.phone.viewholder;

import android.view.View;
import android.widget.TextView;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 题目列表的一行：题目名称和句子数
 */
public class CapterThreeHolder {
    public TextView tv;
    public TextView tv_sentence_count;

    public CapterThreeHolder(View itemView) {
        tv = (TextView) itemView.findViewById(R.id.tv);
        tv_sentence_count = (TextView) itemView.findViewById(R.id.tv_sentence_count);
    }
}
