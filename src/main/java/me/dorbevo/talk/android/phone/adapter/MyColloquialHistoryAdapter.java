/*
 * Shows a list of competitions in a RecyclerView, each row with its name, current stage, stage
 * time span and a logo loaded through PicassoUtils. The list is held by reference, so the row
 * count follows the caller's list.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorPaperInfoBean;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.view.RotateTextView;
import me.dorbevo.talk.newandroid.phone.R;

public class MyColloquialHistoryAdapter extends RecyclerView.Adapter<MyColloquialHistoryAdapter.MyViewHolder>{

    ArrayList<DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean> list;
    Context context;

    public MyColloquialHistoryAdapter(ArrayList<DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean> list,Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.megagame_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean conpetitionBean = list.get(position);

        holder.tvTitlt.setText(conpetitionBean.getCp_name());
        // Without a current stage both texts are cleared, so a recycled row never keeps the stage
        // of a previous competition.
        if (conpetitionBean.getNowstatement()!=null){
            holder.tvCurrent.setText("当前阶段："+conpetitionBean.getNowstatement().getSt_name());
            // Start and end are joined with a slash exactly as they arrive, with no reformatting.
            holder.tvTime.setText("时间：" + conpetitionBean.getNowstatement().getSt_start() + "/" + conpetitionBean.getNowstatement().getSt_end());
        } else {
            holder.tvCurrent.setText("");
            holder.tvTime.setText("");
        }

        // The logo path is passed on every bind as it is, empty or not.
        PicassoUtils.show(context,conpetitionBean.getCp_con_img(),holder.ivLogo);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitlt;
        TextView tvCurrent;
        TextView tvTime;
        ImageView ivLogo;
        RotateTextView tvScore;
        /**
         * Caches the child views once per inflated row so binds only set content.
         */
        public MyViewHolder(View view) {
            super(view);
            tvTitlt = (TextView) view.findViewById(R.id.tv_title);
            tvCurrent = (TextView) view.findViewById(R.id.tv_curent);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            tvScore = (RotateTextView) view.findViewById(R.id.tv_score);

        }

    }
}
