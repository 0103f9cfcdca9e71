/*
 * Draws vote results, one row per LiveStudentInteractionFragment.VoteSingleStatisics option. Each
 * row shows a progress bar filled to the option's percentage, plus the voter count and the
 * percentage text. Two-option votes are labelled with check and cross icons, longer ones with
 * letters, and add swaps in a new result list.
 */
package me.dorbevo.talk.android.phone.cclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.fragment.LiveStudentInteractionFragment;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveStatisticalAdapter extends RecyclerView.Adapter<LiveStatisticalAdapter.MyViewHolder> {

    /**
     * Letter labels by position; labels exist for at most seven options, so a vote with more would
     * index past this array.
     */
    private String[] abc = new String[]{"A", "B", "C", "D", "E", "F", "G"};
    private ArrayList<LiveStudentInteractionFragment.VoteSingleStatisics> voteStatisices;
    Context context;

    public LiveStatisticalAdapter(Context context, ArrayList<LiveStudentInteractionFragment.VoteSingleStatisics> voteStatisics) {
        this.voteStatisices = voteStatisics;
        this.context = context;
    }

    @Override
    public LiveStatisticalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.live_statistical_item, parent, false));

    }

    @Override
    public void onBindViewHolder(LiveStatisticalAdapter.MyViewHolder holder, int position) {
        // Role 1 gets the teacher progress drawable, and every other role gets the default one.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            holder.statisticsProgressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbarb_teacher));
        } else {
            holder.statisticsProgressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbarb));
        }
        // Exactly two options are treated as a yes/no vote: position 0 shows the check mark,
        // position 1 the cross, and the letter label is hidden. Otherwise, position 2, for
        // example, is labelled "C:".
        if (voteStatisices.size() == 2) {
            holder.imgQaOption.setVisibility(View.VISIBLE);
            holder.tvTitleOption.setVisibility(View.GONE);
            if (position == 0) {
                holder.imgQaOption.setBackgroundResource(R.mipmap.check_mark_black);
            } else {
                holder.imgQaOption.setBackgroundResource(R.mipmap.fork_black);
            }
        } else {
            holder.imgQaOption.setVisibility(View.GONE);
            holder.tvTitleOption.setVisibility(View.VISIBLE);
            holder.tvTitleOption.setText(abc[position] + ":");
        }
        // The percent string is parsed as a float and truncated onto a 0–100 scale, so "66.7"
        // fills 66 of 100; a non-numeric string throws NumberFormatException.
        holder.statisticsProgressbar.setMax(100);
        holder.statisticsProgressbar.setProgress((int) Float.parseFloat(voteStatisices.get(position).getPercent()));
        // For count 3 and percent "66.7" the row reads "3人 " and "(66.7%)"; the percent text is
        // shown as received, not rounded.
        String tvPeo = voteStatisices.get(position).getCount() + "人 ";
        String percent = "(" + voteStatisices.get(position).getPercent() + "%)";
        holder.peopleNum.setText(tvPeo);
        holder.tvPeoplePercentage.setText(percent);

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return voteStatisices == null ? 0 : voteStatisices.size();
    }

    /**
     * Replaces the list reference rather than appending, then redraws every row.
     */
    public void add(ArrayList<LiveStudentInteractionFragment.VoteSingleStatisics> data) {
        this.voteStatisices = data;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgQaOption;
        TextView tvTitleOption;
        ProgressBar statisticsProgressbar;
        TextView peopleNum;
        TextView tvPeoplePercentage;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgQaOption = (ImageView) itemView.findViewById(R.id.img_qa_option);
            tvTitleOption = (TextView) itemView.findViewById(R.id.tv_title_option);
            statisticsProgressbar = (ProgressBar) itemView.findViewById(R.id.statistics_progressbar);
            peopleNum = (TextView) itemView.findViewById(R.id.tv_people_num);
            tvPeoplePercentage = (TextView) itemView.findViewById(R.id.tv_people_percentage);
        }
    }
}
