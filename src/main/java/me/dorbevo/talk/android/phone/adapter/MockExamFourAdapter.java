/*
 * Shows picture-choice questions, one row per list entry, each with its options in a MyGridView
 * filled by a VerticlFourAdapter. The constructor resets per-option selection flags and fills
 * SimulationTestActivity.choosesFourItem with one bean per entry carrying the stored score and
 * answer JSON. It puts each bean into MockExamDetailsActivity.submitTask, dropping earlier beans
 * with the same sentence ID. In answering mode (Mockstate 1) a tapped option is highlighted among
 * the grid's visible cells and passed to the option adapter. In any other mode each row shows the
 * stored score and correct answer.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class MockExamFourAdapter extends BaseAdapter {
    Context context;

    String[] chooseImges;
    /**
     * Replaced on every getView, so it holds the option adapter of the row bound most recently.
     */
    VerticlFourAdapter adapter;
    //每题各选项的选中状态
    private HashMap<Integer, Boolean> ItemString;

    DetailNew.DataEntity detail;
    private List<DetailNew.DataEntity.ListEntity> list;


    public MockExamFourAdapter(Context context, DetailNew.DataEntity detail) {
        this.context = context;
        this.detail = detail;
        list = detail.getList();
        initItemNum();

        chooseImges = detail.getList().get(0).getImages();


        for (int i = 0; i <list.size() ; i++) {

            BestSentenceBean bestSentenceBean=new BestSentenceBean();
            // The bean goes into the map before its fields are set; it is the same object, so the
            // later setters show through the map.
            SimulationTestActivity.choosesFourItem.put(i, bestSentenceBean);

            bestSentenceBean.setMyNumDouble(detail.getList().get(i).getStu_score());

            bestSentenceBean.setHw_quiz_id(detail.getHomework_quiz_id());
            bestSentenceBean.setSentenceID(detail.getList().get(i).getSentence_id());
            // With no stored answer, a default JSON of one "?" answer with score 0 is used.
            if (TextUtils.isEmpty(detail.getList().get(i).getWords_score())){
                bestSentenceBean.setTextColor("[{\"stu_answer\":\"?\",\"score\":0}]");
            }else {
            bestSentenceBean.setTextColor(detail.getList().get(i).getWords_score());}


            if (MockExamDetailsActivity.submitTask.size() == 0) {
                MockExamDetailsActivity.submitTask.add(bestSentenceBean);
            } else {
                //遍历数据
                for (int j = 0; j <MockExamDetailsActivity.submitTask.size() ; j++) {
                    // Drops an earlier record for the same sentence ID before this entry's bean is
                    // appended.
                    if( MockExamDetailsActivity.submitTask.get(j).getSentenceID()==bestSentenceBean.getSentenceID()){
                        MockExamDetailsActivity.submitTask.remove(j);
                    }
                }
                MockExamDetailsActivity.submitTask.add(bestSentenceBean);

            }
        }


    }

    /**
     * Keys join the row and option indices as decimal digits: row 1, option 2 gives "12", parsed
     * as 12. The number of options is taken from the first entry for every row.
     */
    private void initItemNum() {
        ItemString = new HashMap<>();

      String[] images = list.get(0).getImages();

        for (int k = 0; k < list.size(); k++) {
            for (int i = 0; i < images.length; i++) {
                ItemString.put(Integer.parseInt("" + k + i), false);
            }
        }

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        class ViewHolder {
            MyGridView hor_recyclerview;
            TextView tv_mock_four_question;

            LinearLayout ll_four_answer;
            TextView tv_four_answer, tv_four_stu_score;
        }
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.son_recycleview_four_item, null);

            holder.hor_recyclerview = (MyGridView) view.findViewById(R.id.mock_four_recycle);
            holder.tv_mock_four_question = (TextView) view.findViewById(R.id.tv_mock_four_question);

            holder.ll_four_answer = (LinearLayout) view.findViewById(R.id.ll_four_answer);
            holder.tv_four_answer = (TextView) view.findViewById(R.id.tv_four_answer);
            holder.tv_four_stu_score = (TextView) view.findViewById(R.id.tv_four_stu_score);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (SimulationTestActivity.Mockstate == 1) {//考试页面展示
            holder.tv_four_stu_score.setVisibility(View.GONE);
            holder.ll_four_answer.setVisibility(View.GONE);


            // The listener is set again on each bind so it captures the current row index i.
            holder.hor_recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                    updateSingle(j,i,holder.hor_recyclerview);
                }
            });

        } else {
            holder.tv_four_stu_score.setVisibility(View.VISIBLE);

            double stuScore = list.get(i).getStu_score();
            // A zero score would print as "0.0", so "0" is shown instead.
            if (stuScore == 0) {
                holder.tv_four_stu_score.setText("0");
            } else {
                holder.tv_four_stu_score.setText(stuScore + "");
            }
            holder.ll_four_answer.setVisibility(View.VISIBLE);
            holder.tv_four_answer.setText(list.get(i).getAnswer());


        }
        String[] images = list.get(i).getImages();

        // This field is rebuilt on every bind, so it holds the trimmed options of the row bound
        // last. updateSingle counts options from the grid's laid-out cells instead.
        chooeseList=new ArrayList<>();
        chooeseList.clear();
        for (int j = 0; j <images.length ; j++) {
            chooeseList.add(images[j].trim());
        }

        holder.tv_mock_four_question.setText(list.get(i).getEn());
        // A new option adapter is built per bind and receives the shared ItemString map, the row
        // index and the row count.
        adapter = new VerticlFourAdapter(context, detail, list.get(i), ItemString,i,list.size());
        holder.hor_recyclerview.setAdapter(adapter);

        return view;
    }
    List<String> chooeseList;

    /**
     * Takes the tapped option's adapter position and the row index, restyles the grid's visible
     * cells, then reports the choice to the option adapter.
     */
    private void updateSingle(int currentPosition, int i, MyGridView hor_recyclerview) {
        int visStart = hor_recyclerview.getFirstVisiblePosition(); //第一个可见条目index
        int visEnd = hor_recyclerview.getLastVisiblePosition();    //最后一个可见条目
        // Child views exist only for visible cells, so the position is turned into a child index:
        // with the first visible at 3, position 5 is child 2. An off-screen position skips the
        // styling.
        if (currentPosition>=visStart&&currentPosition<=visEnd){
            LinearLayout view = (LinearLayout) hor_recyclerview.getChildAt(currentPosition - visStart)
                    .findViewById(R.id.li_mock_four);
            view.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            // Every other visible cell is set back to gray so only the tapped one stays green.
            for (int j = 0; j < hor_recyclerview.getChildCount(); j++) {
                if (j!=currentPosition - visStart){
                    LinearLayout hidden = (LinearLayout) hor_recyclerview.getChildAt(j)
                            .findViewById(R.id.li_mock_four);
                  hidden.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                }
            }

        }
        // Runs even when no cell was restyled, passing the row and option indices as strings.
        adapter.multipleChoice("" + i, "" + currentPosition);
    }

}
