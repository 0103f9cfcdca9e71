/*
 * Fills a paper's catalog list from one of two sources: Quiz entries when quizList has any,
 * otherwise PartBean entries. Each row shows the entry's name and four columns for reading,
 * repeating, listening and writing. A column shows the score share only when the entry covers that
 * kind of exercise; otherwise it is hidden but keeps its space. getCount and getView both test
 * quizList first, so the two methods agree on which list is in use. isFastClick is a separate
 * helper that filters taps arriving within 500 ms of the last accepted one.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.dao.Quiz;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 名称: 两种类型试题的试卷目录适配器
 */

public class ExamCatalogAdapter extends BaseAdapter implements View.OnClickListener  {


    List<Quiz> quizList;
    List<PartBean> listPartBean;
    private Context context;


    public ExamCatalogAdapter(Context context, List<Quiz> quizList, List<PartBean> listPartBean) {
        this.context = context;
        this.quizList = quizList;
        this.listPartBean = listPartBean;
    }
    @Override
    public int getCount() {
        /**
         * quizList和listPartBean是两种不同类型的试题
         */
        if (quizList.size() == 0) {
            return listPartBean == null ? 0 : listPartBean.size();
        } else {
            return quizList == null ? 0 : quizList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the list element.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }




    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_exam_catalog, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_partname = (TextView) view.findViewById(R.id.tv_partname);
            viewHolder.tv_read = (TextView) view.findViewById(R.id.tv_read);
            viewHolder.tv_repead = (TextView) view.findViewById(R.id.tv_repead);
            viewHolder.tv_hearing = (TextView) view.findViewById(R.id.tv_hearing);
            viewHolder.tv_writing = (TextView) view.findViewById(R.id.tv_writing);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Quiz mode: every column whose quiz id is non-zero shows the same score_proportion text,
        // so one quiz can fill several columns.
        if (quizList.size() != 0) {
            Quiz bean = quizList.get(i);
            viewHolder.tv_partname.setText(bean.getQuiz_name());
            String s = bean.getScore_proportion();
            if (bean.getListen_quiz_id() != 0) {
                viewHolder.tv_hearing.setVisibility(View.VISIBLE);
                viewHolder.tv_hearing.setText(s);
            } else {
                // INVISIBLE rather than GONE keeps the column's width, so scores line up across
                // rows.
                viewHolder.tv_hearing.setVisibility(View.INVISIBLE);

            }
            if (bean.getWrite_quiz_id() != 0) {
                viewHolder.tv_writing.setVisibility(View.VISIBLE);
                viewHolder.tv_writing.setText(s);
            } else {
                viewHolder.tv_writing.setVisibility(View.INVISIBLE);
            }
            if (bean.getRead_quiz_id() != 0) {
                viewHolder.tv_read.setVisibility(View.VISIBLE);
                viewHolder.tv_read.setText(s);
            } else {
                viewHolder.tv_read.setVisibility(View.INVISIBLE);
            }
            if (bean.getRepeat_quiz_id() != 0) {
                viewHolder.tv_repead.setVisibility(View.VISIBLE);
                viewHolder.tv_repead.setText(s);
            } else {
                viewHolder.tv_repead.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.tv_partname.setText(listPartBean.get(i).getPart_name());
            // Part mode: fractions_proportion is used when set, else score_proportion; appending
            // an empty string turns either value into text.
            String s = null;
            if (listPartBean.get(i).getFractions_proportion() != null) {
                s = listPartBean.get(i).getFractions_proportion() + "";
            } else {
                s = listPartBean.get(i).getScore_proportion() + "";
            }

            // homework_type is trimmed and compared exactly, so only one of read, listen, write or
            // repeat can match and at most one column is visible; an unknown type hides all four.
            if (listPartBean.get(i).getHomework_type().trim().equals("read")) {
                viewHolder.tv_read.setVisibility(View.VISIBLE);
                viewHolder.tv_read.setText(s);
            } else {
                viewHolder.tv_read.setVisibility(View.INVISIBLE);
            }

            if (listPartBean.get(i).getHomework_type().trim().equals("listen")) {
                viewHolder.tv_hearing.setVisibility(View.VISIBLE);
                viewHolder.tv_hearing.setText(s);
            } else {
                viewHolder.tv_hearing.setVisibility(View.INVISIBLE);
            }
            if (listPartBean.get(i).getHomework_type().trim().equals("write")) {
                viewHolder.tv_writing.setVisibility(View.VISIBLE);
                viewHolder.tv_writing.setText(s);
            } else {
                viewHolder.tv_writing.setVisibility(View.INVISIBLE);
            }
            if (listPartBean.get(i).getHomework_type().trim().equals("repeat")) {
                viewHolder.tv_repead.setVisibility(View.VISIBLE);
                viewHolder.tv_repead.setText(s);
            } else {
                viewHolder.tv_repead.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Static, so the 500 ms window is shared by every ExamCatalogAdapter instance.
     */
    private static long lastClickTime;

    /**
     * Returns true for a tap under 500 ms after the last accepted tap, and does not move the
     * window in that case. For example, taps at t, t+300 and t+600 ms return false, true and
     * false, because the t+300 tap leaves lastClickTime at t.
     */
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    /**
     * Caches the five text views of a row so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        TextView tv_partname;
        TextView tv_read;
        TextView tv_repead;
        TextView tv_hearing;
        TextView tv_writing;

    }
}
