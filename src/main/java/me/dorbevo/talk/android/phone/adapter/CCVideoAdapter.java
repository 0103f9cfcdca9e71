package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorBean;
import me.dorbevo.talk.android.phone.ccvideo.play.MediaPlayActivity;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * B.D.博士首页的微课横向列表，点击进入点播页
 */
public class CCVideoAdapter extends RecyclerView.Adapter<CCVideoAdapter.VideoHolder> {

    private final List<DorbeVoDoctorBean.DataBean.WeikeBean> list;
    private final Context context;

    public CCVideoAdapter(List<DorbeVoDoctorBean.DataBean.WeikeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_cc_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        final DorbeVoDoctorBean.DataBean.WeikeBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        PicassoUtils.show(context, bean.getImage(), holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与更多微课页的微课点播相同的参数
                Intent intent = new Intent(context, MediaPlayActivity.class);
                intent.putExtra("is_series", "0");
                intent.putExtra("nosave", true);
                intent.putExtra("is_free", bean.getIsfree());
                intent.putExtra("series_id", bean.getSeries_id());
                intent.putExtra("course_id", bean.getCourse_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;

        VideoHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_cc_video_image);
            tvName = (TextView) view.findViewById(R.id.tv_cc_video_name);
        }
    }
}
