package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.NewQuestionParsingActivity;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookTypeSnetenceDao;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 单元的节目录：序号、节名和学完的句子数；点击进入这一节的学习（以节的 id 作为 quiz_id）
 */
public class StudyAndMemorySectionAadpter extends RecyclerView.Adapter<StudyAndMemorySectionAadpter.SectionHolder> {
    private Context context;
    private List<PartBean> partBeans;
    private MBookTypeSnetenceDao sentenceDao;

    public StudyAndMemorySectionAadpter(Context context, List<PartBean> partBeans) {
        this.context = context;
        this.partBeans = partBeans;
        sentenceDao = new MBookTypeSnetenceDao(context);
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_memory_section, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        final PartBean part = partBeans.get(position);
        holder.tv_section_num.setText("第" + (position + 1) + "节");
        holder.tv_section_name.setText(part.getPart_name());
        List<BookTypeSentence> sentences = sentenceDao.getCentencesByPartId(part.getPart_id());
        int done = 0;
        for (BookTypeSentence sentence : sentences) {
            if (sentence.getIsdone() != null && sentence.getIsdone() == 1) {
                done++;
            }
        }
        holder.tv_section_progress.setText("已学" + done + "/" + sentences.size());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewQuestionParsingActivity.class);
                intent.putExtra("quiz_id", (long) part.getPart_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return partBeans == null ? 0 : partBeans.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        TextView tv_section_num;
        TextView tv_section_name;
        TextView tv_section_progress;

        SectionHolder(View view) {
            super(view);
            tv_section_num = (TextView) view.findViewById(R.id.tv_section_num);
            tv_section_name = (TextView) view.findViewById(R.id.tv_section_name);
            tv_section_progress = (TextView) view.findViewById(R.id.tv_section_progress);
        }
    }
}
