/*
 * Shows a work's quizzes as a grid of name cells followed by one extra cell, and routes taps on
 * those cells. onCreateViewHolder tags each view with its view type, and getItemViewType returns
 * the position, so onClick reads the tapped position straight from the tag. A tap on a quiz cell
 * opens CreatWorkContentActivity for that quiz. A tap on the extra cell either returns the work to
 * the calling activity in the ADDING state or shows an error toast.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.CreatWorkContentActivity;
import me.dorbevo.talk.android.phone.bean.Quiz;
import me.dorbevo.talk.android.phone.bean.WorkDataBean;
import me.dorbevo.talk.android.phone.viewholder.WorkPreviewHolder;
import me.dorbevo.talk.newandroid.phone.R;

public class CreatWorkPreviewAdapter extends
        RecyclerView.Adapter<WorkPreviewHolder> implements
        View.OnClickListener {
    private Context context;
    private List<Quiz> list;
    private WorkDataBean dataBean;

    public CreatWorkPreviewAdapter(Context context, WorkDataBean workDataBean) {
        this.context = context;
        this.dataBean = workDataBean;
        // A null quiz list is replaced by an empty list held only by this adapter, which leaves a
        // single cell: the extra one.
        this.list = dataBean.getQuizList();
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    @Override
    public WorkPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.grid_item_text, null);
        WorkPreviewHolder holder = new WorkPreviewHolder(view);
        view.setTag(viewType);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(WorkPreviewHolder holder, int position) {
        // With 3 quizzes there are 4 cells. Positions 0 and 1 get the normal background, position
        // 2 gets grid_item_click, and position 3 hides the text and shows the image instead.
        if (position < list.size() - 1) {
            holder.tv.setTextColor(Color.WHITE);
            holder.tv.setBackgroundResource(R.drawable.grid_item_normal);
            holder.tv.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.tv.setText(list.get(position).getQuiz_name());
        } else if (position == list.size() - 1) {
            holder.tv.setBackgroundResource(R.drawable.grid_item_click);
            holder.tv.setTextColor(Color.WHITE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.tv.setText(list.get(position).getQuiz_name());
        } else {
            holder.tv.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // +1 是为了显示最后一个加号
        return list != null ? list.size() + 1 : 1;
    }

    /**
     * Returns the adapter's own list reference, so a caller sees and shares the same list object.
     */
    public List<Quiz> getData() {
        return list;
    }

    @Override
    public void onClick(View v) {
        if (list != null) {
            int position = (int) v.getTag();
            // With 3 quizzes, tags 0 to 2 start the editor with the work, the quiz id and the
            // position. Tag 3 falls through to the branches below.
            if (position < list.size()) {
                Intent intent = new Intent(context,
                        CreatWorkContentActivity.class);
                intent.putExtra("data", dataBean);
                intent.putExtra("quizid", list.get(position).getQuiz_id());
                intent.putExtra("curPosition", position);
                context.startActivity(intent);
            } else if (dataBean.isCurrentQuizOk()) {
                Intent intent = new Intent();
                dataBean.setSTATUS(WorkDataBean.ADDING);
                intent.putExtra("data", dataBean);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            } else {
                UIUtils.showToastSafe(UIUtils
                        .getString(R.string.workpreview_error_msg));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
