package me.dorbevo.talk.android.phone.cclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.dorbevo.talk.android.phone.cclive.util.EmojiUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 直播提问下方的老师回答列表，每条回答一行
 */
public class VerticlLiveAnswerAdapter extends RecyclerView.Adapter<VerticlLiveAnswerAdapter.AnswerViewHolder> {
    private final Context context;
    private final String[] answers;

    public VerticlLiveAnswerAdapter(Context context, String[] answers) {
        this.context = context;
        this.answers = answers == null ? new String[0] : answers;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.live_answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        holder.tvAnswer.setText(EmojiUtil.parseFaceMsg(context, new SpannableString("老师回答：" + answers[position])));
    }

    @Override
    public int getItemCount() {
        return answers.length;
    }

    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView tvAnswer;

        AnswerViewHolder(View itemView) {
            super(itemView);
            tvAnswer = (TextView) itemView.findViewById(R.id.tv_live_answer);
        }
    }
}
