/*
 * Shows one numbered drop-down per blank of a question whose correct letters are split on "#", and
 * the student picks a letter for each. In answering mode (Mockstate 1), each drop-down lists
 * letters from getChooseItem. A pick scores that blank, stores it under the row number in
 * SimulationTestActivity.choosesFive, then rebuilds the JSON of all stored blanks into
 * MockExamDetailsActivity.submitTask and the question's words_score. In review mode (Mockstate 2)
 * the drop-down is empty; it shows the student's letter as hint with a correct or error icon. The
 * constructor requires the context to be a SimulationTestActivity.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.view.BetterSpinner;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模考详情页,选项6的适配器，答案通过spinner选择
 */
public class VerticlSixAdapter extends BaseAdapter {
    Context context;
    DetailNew.DataEntity.ListEntity data;
    /**
     * Same split as answer; the click handler and review mode compare against it.
     */
    private String[] questionsAnswer;
    private DetailNew.DataEntity dataEntity;

    List<String> chooeseList = new ArrayList<>();

    /**
     * Correct letter per blank; its length is the row count.
     */
    String[] answer;

    /**
     * Number of blanks; getChooseItem adds and subtracts it, so it does not change the option
     * count there.
     */
    int count;

    int screenWidth;

    /**
     * Drop-down letters, indexed from 0 by getChooseItem, so at most seventeen options can be
     * offered.
     */
    private String[] abc = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};
    /**
     * Letters offered in the drop-down. getChooseItem rebuilds this field on each answering-mode
     * getView, and the click handler reads the field when the click happens.
     */
    private String[] chooseItem = null;
    private int pos;
    private List<String> listStuAnswer;


    public VerticlSixAdapter(Context context, DetailNew.DataEntity.ListEntity data, DetailNew.DataEntity dataEntity, int position, List<String> listStudent) {
        this.context = context;
        this.data = data;

        // 获取屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((SimulationTestActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // split drops trailing empty strings, so "B#A#C#" gives three letters; getChooseItem
        // counts the "#" signs to tell this case apart.
        this.answer = data.getAnswer().split("#");
        chooseItem = new String[answer.length];
        this.count = answer.length;

        this.questionsAnswer = data.getAnswer().split("#");
        this.dataEntity = dataEntity;
        this.pos = position;
        this.listStuAnswer = listStudent;

    }

    @Override
    public int getCount() {
        return answer.length;
    }

    @Override
    public Object getItem(int position) {
        return data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_mock_exam_six, null);
            holder.betterSpinner = (BetterSpinner) convertView.findViewById(R.id.mock_sp_better_spinner);
            holder.tv_mock_choose_num = (TextView) convertView.findViewById(R.id.tv_mock_choose_num);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (SimulationTestActivity.Mockstate == 1) {
            ArrayAdapter betterSpinnerArrayAdapter = new ArrayAdapter(context,
                    R.layout.spinner_dropdown_style, R.id.txtvwSpinner,
                    getChooseItem());

            holder.betterSpinner.setAdapter(betterSpinnerArrayAdapter);

            // One bean per getView, captured by the listener; a later pick on the same row
            // overwrites its answer and score.
            final BestSentenceBean bestSentenceBean = new BestSentenceBean();

            holder.tv_mock_choose_num.setText((position + 1) + "");


            holder.betterSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    bestSentenceBean.setAnswer(chooseItem[position2]);
                    // Exact, case-sensitive comparison: if row 0's answer is "B", picking "B"
                    // scores getSore() and any other letter scores 0.
                    if (questionsAnswer[position].equals(chooseItem[position2])) {
                        bestSentenceBean.setMyNumDouble(getSore());
                    } else {//本次作答分数为0
                        bestSentenceBean.setMyNumDouble(0);
                    }
                    // Keyed by row number as a string, and stored before getBestSentenceBean,
                    // because getAnswer reads this map.
                    SimulationTestActivity.choosesFive.put(position + "", bestSentenceBean);
                    getBestSentenceBean(position, chooseItem[position2]);

                }
            });
        } else if (SimulationTestActivity.Mockstate == 2) {
            // An empty array leaves nothing to pick, so review mode cannot change the answer.
            String[] s = new String[]{};

            ArrayAdapter betterSpinnerArrayAdapter = new ArrayAdapter(context,
                    R.layout.spinner_dropdown_style, R.id.txtvwSpinner,
                    s);
            holder.betterSpinner.setAdapter(betterSpinnerArrayAdapter);

            // When not empty, the list must hold an entry for every row, since it is read at
            // position.
            if (listStuAnswer.size() != 0) {/**回显作答结果*/

                if (listStuAnswer.get(position).equals(questionsAnswer[position])) {
                    Drawable correct = ContextCompat.getDrawable(context, R.drawable.correct);
                    // The correct or error icon sits at the right end of the drop-down.
                    holder.betterSpinner.setCompoundDrawablesWithIntrinsicBounds(null, null, correct, null);
                } else {
                    //答错显示错号图标
                    Drawable error = ContextCompat.getDrawable(context, R.drawable.error);
                    holder.betterSpinner.setCompoundDrawablesWithIntrinsicBounds(null, null, error, null);
                }
                // The hint shows the student's letter because no item is selected.
                holder.betterSpinner.setHint(listStuAnswer.get(position));

            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_mock_choose_num;
        BetterSpinner betterSpinner;
    }

    private void getBestSentenceBean(int pos, String answer) {

        // Uses the field this.pos, not the parameter, for the sentence id. Records with the same
        // sentence id are removed from submitTask before the new record is appended.
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(this.pos).getSentence_id());
        bestSentenceBean.setTextColor(getAnswer(bestSentenceBean) + "");
        bestSentenceBean.setDone(true);
        if (MockExamDetailsActivity.submitTask.size() == 0) {
            MockExamDetailsActivity.submitTask.add(bestSentenceBean);
        } else {
            for (int i = 0; i < MockExamDetailsActivity.submitTask.size(); i++) {//拿走之前的元素
                if (MockExamDetailsActivity.submitTask.get(i).getSentenceID() == bestSentenceBean.getSentenceID()) {
                    MockExamDetailsActivity.submitTask.remove(i);
                }
            }
            MockExamDetailsActivity.submitTask.add(bestSentenceBean);
        }
    }

    /**
     * 将选择的选项转化成json串返回#
     *
     * @param bestSentenceBean
     * @return
     */
    private String getAnswer(BestSentenceBean bestSentenceBean) {

        // One {"stu_answer","score"} object per stored blank, in the map's iteration order, with
        // "?" for an empty answer. The summed score is set on the passed record, and an exception
        // is swallowed, keeping the objects built so far.
        JSONArray stuAnswerArr = new JSONArray();
        JSONObject stuAnswerObj;

        double score = 0;
        try {
            //choosesFive中保存的答案
            Iterator iterator = SimulationTestActivity.choosesFive.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                stuAnswerObj = new JSONObject();
                stuAnswerObj.put("stu_answer", TextUtils.isEmpty(((BestSentenceBean) entry.getValue()).getAnswer()) ? "?" : ((BestSentenceBean) entry.getValue()).getAnswer());
                stuAnswerObj.put("score", ((BestSentenceBean) entry.getValue()).getMyNumDouble());
                stuAnswerArr.put(stuAnswerObj);
                score += ((BestSentenceBean) entry.getValue()).getMyNumDouble();

            }
            bestSentenceBean.setMyNumDouble(score);
        } catch (Exception e) {
        }
        data.setWords_score(stuAnswerArr.toString());
        return stuAnswerArr.toString();
    }

    /**
     * 获得分数
     *
     * @return
     */
    private double getSore() {
        // Score per correct blank: proportion divided by the number of blanks, e.g. proportion 9
        // and three blanks give 3.0.
        return Double.valueOf(dataEntity.getScore_proportion()) / questionsAnswer.length;
    }


    /**
     * 获取下拉框的选项（A、B、C…）#
     *
     * @return
     */
    public String[] getChooseItem() {
        // With a trailing "#", the option count is the number of "#" signs plus one: "B#A#C#" has
        // three signs, giving four letters, A to D. Without one, it equals the number of blanks:
        // "B#A#C" gives A to C.
        String userName = data.getAnswer();

        int length = 0;
        if (userName.endsWith("#")) {
            String userInput = "#";
            int count2 = getSubCount(data.getAnswer(), userInput);
            // count2 - count + count reduces to count2, so length is count2 + 1.
            length = count2 - count + count + 1;
            chooseItem = new String[length];
        } else {
            length = answer.length;
            chooseItem = new String[length];
        }

        //依次填入下拉框的选项字母

        for (int j = 0; j < length; j++) {
            // Fills letters from abc by index, so length must stay at or below abc.length.
            chooseItem[j] = abc[j];
        }
        return chooseItem;
    }

    /**
     * 统计子串在字符串中出现的次数
     *
     * @param str
     * @param subStr
     * @return
     */
    public int getSubCount(String str, String subStr) {
        int count = 0;
        int index = 0;
        // Counts non-overlapping matches by cutting the string after each one: "B#A#C#" with "#"
        // gives 3.
        while ((index = str.indexOf(subStr)) != -1) {
            str = str.substring(index + subStr.length());
            count++;
        }
        return count;
    }

}
