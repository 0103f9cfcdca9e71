package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.TaskCatalogVideoBean;
import me.dorbevo.talk.android.phone.view.Video;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 视频配音题的句子列表：正在播放的句子高亮，点一句只播这一句（行的 tag 是句子序号）
 */
public class TaskCatalogVideoAdapter extends BaseAdapter {
    private final Context context;
    private final List<TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList> list;
    private final View.OnClickListener onClickListener;
    private final Video.PlayItem playItem;
    private int position = -1;

    public TaskCatalogVideoAdapter(Context context, List<TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList> list,
                                   View.OnClickListener onClickListener, Video.PlayItem playItem) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
        this.playItem = playItem;
    }

    /**
     * 正在播放的句子
     */
    public void setPosition(int position) {
        this.position = position;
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_task_catalog_video, null);
        }
        View main = view.findViewById(R.id.ll_main);
        TextView en = (TextView) view.findViewById(R.id.tv_en);
        en.setText((i + 1) + ". " + list.get(i).getEn());
        main.setBackgroundColor(i == position ? Color.parseColor("#FBF4D4") : Color.WHITE);
        main.setTag(i);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playItem.item(i);
                onClickListener.onClick(v);
            }
        });
        return view;
    }
}
