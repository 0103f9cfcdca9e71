package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.NewQuestionParsingActivity;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Shows one numbered button per sentence and highlights the one at pos. Every change of pos is
 * passed to the activity through setView.
 */
public class NewQuestionParsingAdapter extends RecyclerView.Adapter<NewQuestionParsingAdapter.MyViewHolder> {

    private Context context;

    private List<BookTypeSentence> bookTypeSentences;

    private int pos = 0;

    public NewQuestionParsingAdapter(Context context, List<BookTypeSentence> bookTypeSentences) {
        this.context = context;
        this.bookTypeSentences = bookTypeSentences;
    }

    /**
     * With isAdd true, pos moves forward one step while it is below the last index. With isAdd
     * false it moves back one step, and never below 0.
     */
    public void setPos(boolean isAdd) {
        if (isAdd && pos < bookTypeSentences.size() - 1) {
            pos += 1;
        } else if (!isAdd && pos > 0) {
            pos -= 1;
        }
        ((NewQuestionParsingActivity) context).setView(pos);
        // Rebinds every row so that both the old and the new highlighted buttons redraw.
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    private String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    private char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.small_section_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Labels are 1-based Chinese numerals, so position 10 shows 一十一.
        holder.tvSerialNumber.setText(formatInteger(position + 1));
        if (pos == position) {
            holder.tvSerialNumber.setBackgroundResource(R.mipmap.small_section_blue);
            holder.tvSerialNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tvSerialNumber.setBackgroundResource(R.mipmap.small_section_white);
            holder.tvSerialNumber.setTextColor(ContextCompat.getColor(context, R.color.new_question_blue));
        }
        holder.tvSerialNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows clears the previous highlight.
                pos = position;
                ((NewQuestionParsingActivity) context).setView(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookTypeSentences.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_serial_number)
        TextView tvSerialNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each digit is followed by its place unit. A run of zeros is written as one zero only when a
     * nonzero digit follows it, and it gets no unit, so 105 gives 一百零五. Callers pass at least 1,
     * so the first digit is never 0, and val[i + 1] is read only for i < len - 1.
     */
    private String formatInteger(int num) {
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            String m = val[i] + "";
            int n = Integer.valueOf(m);
            boolean isZero = n == 0;
            // The index is the number of digits to the right of this one.
            String unit = units[(len - 1) - i];
            if (isZero) {
                if (i < len - 1 && '0' != val[i + 1]) {
                    sb.append(numArray[n]);
                }
            } else {
                sb.append(numArray[n]);
                sb.append(unit);
            }
        }
        return sb.toString();
    }
}
