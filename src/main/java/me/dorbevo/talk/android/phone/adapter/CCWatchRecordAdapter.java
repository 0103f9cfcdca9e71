package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.bean.WatchRecordBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 观看记录：先列“今天”，再列“更早”，点击从上次看到的位置继续播放
 */
public class CCWatchRecordAdapter extends RecyclerView.Adapter<CCWatchRecordAdapter.RecordHolder> {
    private Context context;
    private List<WatchRecordBean.DataBean.TodayBean> todayList;
    private List<WatchRecordBean.DataBean.EarlierBean> earlierList;

    public CCWatchRecordAdapter(Context context, List<WatchRecordBean.DataBean.TodayBean> todayList,
                                List<WatchRecordBean.DataBean.EarlierBean> earlierList) {
        this.context = context;
        this.todayList = todayList;
        this.earlierList = earlierList;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_watch_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        boolean today = position < todayList.size();
        final WatchRecordBean.DataBean.RecordBean record = today ? todayList.get(position)
                : earlierList.get(position - todayList.size());
        // 每组的第一条上方显示组名
        boolean first = position == 0 || position == todayList.size();
        holder.tvSection.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvSection.setText(today ? "今天" : "更早");
        holder.tvTitle.setText(record.getName());
        if (record.getTotal_time() > 0) {
            holder.tvProgress.setText("已观看" + Math.min(100, record.getCurrent_time() * 100 / record.getTotal_time()) + "%");
        } else {
            holder.tvProgress.setText("");
        }
        if (!TextUtils.isEmpty(record.getSeries_image())) {
            Picasso.with(context).load(record.getSeries_image()).placeholder(R.mipmap.shude)
                    .error(R.mipmap.shude).into(holder.ivImage);
        } else {
            Picasso.with(context).cancelRequest(holder.ivImage);
            holder.ivImage.setImageResource(R.mipmap.shude);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DemandPlayAcvity.class);
                intent.putExtra("series_id", record.getSeries_id());
                intent.putExtra("series_id_id", record.getIs_series());
                intent.putExtra("isrecord", true);
                intent.putExtra("video_id", record.getVideo_id());
                intent.putExtra("initialTime", String.valueOf(record.getCurrent_time()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return todayList.size() + earlierList.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvSection;
        ImageView ivImage;
        TextView tvTitle;
        TextView tvProgress;

        RecordHolder(View itemView) {
            super(itemView);
            tvSection = (TextView) itemView.findViewById(R.id.tv_record_section);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_record_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_record_title);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_record_progress);
        }
    }
}
