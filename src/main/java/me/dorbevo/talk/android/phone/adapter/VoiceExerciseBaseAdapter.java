package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 口试考点的选段列表：每行一个部分，当前播放的一行标为绿色并显示播放状态
 */
public class VoiceExerciseBaseAdapter extends BaseAdapter {
    private Context context;
    private List<CentenceBean> centences;
    private int playPosition;
    private boolean isPlaying;

    public VoiceExerciseBaseAdapter(Context context, List<CentenceBean> centences, int playPosition, boolean isPlaying) {
        this.context = context;
        this.centences = centences;
        this.playPosition = playPosition;
        this.isPlaying = isPlaying;
    }

    @Override
    public int getCount() {
        return centences.size();
    }

    @Override
    public Object getItem(int position) {
        return centences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_voice_exercise, null);
            holder = new ViewHolder();
            holder.tv_voice_name = (TextView) convertView.findViewById(R.id.tv_voice_name);
            holder.tv_voice_state = (TextView) convertView.findViewById(R.id.tv_voice_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CentenceBean centence = centences.get(position);
        holder.tv_voice_name.setText((position + 1) + ". " + centence.getPartBean().getPart_name());
        if (position == playPosition) {
            holder.tv_voice_name.setTextColor(Color.parseColor("#9ed04b"));
            holder.tv_voice_state.setText(isPlaying ? "正在播放" : "已暂停");
        } else {
            holder.tv_voice_name.setTextColor(Color.WHITE);
            holder.tv_voice_state.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_voice_name;
        TextView tv_voice_state;
    }
}
