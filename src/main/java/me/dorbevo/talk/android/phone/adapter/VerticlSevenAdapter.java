/*
 * Shows one numbered text field per blank of a fill-in question; the blanks are the correct
 * answers split on "#". A focus listener, attached in every mode, scores the field's text against
 * that blank. It stores the result under the row number in SimulationTestActivity.choosesSeven
 * when topic is 0, or in choosesEight otherwise. It then rebuilds the JSON of all stored blanks
 * into MockExamDetailsActivity.submitTask and the question's words_score. Answering mode
 * (Mockstate 1) lets a tap on the number open the field, while review mode (Mockstate 2) makes the
 * fields read-only and shows the student's answers with a correct or error icon.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模考详情页,纵向7的适配器
 */
public class VerticlSevenAdapter extends BaseAdapter {
    Context context;
    /**
     * The question whose answer string defines the blanks; getAnswer writes words_score back onto
     * it.
     */
    DetailNew.DataEntity.ListEntity data;
    List<String> chooeseList = new ArrayList<>();
    /**
     * Correct answer per blank. One blank may list alternatives separated by "/". The array length
     * is both the row count and getSore's divisor.
     */
    private String[] questionsAnswer;
    private DetailNew.DataEntity dataEntity;
    /**
     * Index of this question in dataEntity.getList(), used for the sentence id of the submission
     * record.
     */
    private int pos;
    /**
     * Selects the answer map: 0 uses choosesSeven, any other value choosesEight.
     */
    private int topic;
    /**
     * Student answers by row for review. When not empty, it must hold an entry for every row,
     * since it is read at position; when empty, the icons and the echo are skipped.
     */
    private List<String> listStuAnswer;

    public VerticlSevenAdapter(Context context, DetailNew.DataEntity.ListEntity data, DetailNew.DataEntity dataEntity, int pos, int topic, List<String> listStuAnswer) {
        this.context = context;
        this.data = data;
        // String.split drops trailing empty strings, so an answer "a#b#" gives two blanks, not
        // three.
        this.questionsAnswer = data.getAnswer().split("#");
        this.dataEntity = dataEntity;
        this.pos = pos;
        this.topic = topic;
        this.listStuAnswer = listStuAnswer;
    }

    @Override
    public int getCount() {
        return questionsAnswer.length;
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
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_mock_exam_seven, null);
            holder.tv_seven_choose_num = (TextView) convertView.findViewById(R.id.tv_seven_choose_num);
            holder.et_mock_input = (EditText) convertView.findViewById(R.id.et_mock_input);
            holder.iv_seven_error = (ImageView) convertView.findViewById(R.id.iv_seven_error);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_seven_choose_num.setText((position + 1) + "");
        // The number label starts out non-focusable. In answering mode, a click on it moves focus
        // to the input field and opens the keyboard.
        holder.tv_seven_choose_num.setCursorVisible(false);
        holder.tv_seven_choose_num.setFocusable(false);

        //保存当前输入的答案及得分
        final BestSentenceBean bestSentenceBean = new BestSentenceBean();

        // The bean created above is captured by this listener and stored again on each focus
        // change, both when the field gains focus and when it loses it. The map therefore holds
        // the text as of the latest change.
        holder.et_mock_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//输入焦点改变时调用

                bestSentenceBean.setAnswer(holder.et_mock_input.getText().toString());


                /**
                 * 包含分隔符，即答案有多种，只要答案一种符合都为对。
                 */
                if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {

                    // Spaces are removed on both sides before comparing. For the answer "a
                    // cat/cats" the alternatives are "acat" and "cats", and an input " a cat "
                    // matches the first, giving getSore(). The break keeps later alternatives from
                    // resetting the score to 0.
                    String[] s = questionsAnswer[position].replace(" ", "").trim().split("/");


                    for (int i = 0; i < s.length; i++) {

                        //填写的答案与实际答案一样，则是对的
                        if (s[i].trim().equals(holder.et_mock_input.getText().toString().replace(" ", "").trim())) {
                            bestSentenceBean.setMyNumDouble(getSore());
                            break;
                        } else {// 答案是错的
                            bestSentenceBean.setMyNumDouble(0);
                        }
                    }

                } else {
                    // Single-answer blank: the same space-free comparison, still case-sensitive
                    // because it uses equals.
                    if (questionsAnswer[position].replace(" ", "").trim().equals(holder.et_mock_input.getText().toString().replace(" ", "").trim())) {
                        bestSentenceBean.setMyNumDouble(getSore());
                    } else {//本次作答分数为0
                        bestSentenceBean.setMyNumDouble(0);
                    }
                }

                if (topic == 0) {
                    // Keys are row numbers as strings ("0", "1", ...), so answering a blank again
                    // overwrites its entry.
                    SimulationTestActivity.choosesSeven.put(position + "", bestSentenceBean);
                } else {
                    SimulationTestActivity.choosesEight.put(position + "", bestSentenceBean);
                }
                // Runs after the map update, because getAnswer builds its JSON and total from the
                // map.
                getBestSentenceBean(position, holder.et_mock_input.getText().toString().trim());
            }
        });

        //从模考首页获得模考状态
        if (SimulationTestActivity.Mockstate == 1) {
            //允许用户用户start做题，反之end做题结束
            holder.tv_seven_choose_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.et_mock_input.setFocusable(true);
                    holder.et_mock_input.setCursorVisible(true);

                    /**设置成可以获取焦点**/
                    holder.et_mock_input.setFocusableInTouchMode(true);
                    /**请求获得焦点**/
                    holder.et_mock_input.requestFocus();

                    // The field now has focus, so the keyboard is asked to open for it.
                    InputMethodManager imm = (InputMethodManager) holder.et_mock_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.showSoftInput(holder.et_mock_input, 0);
                }
            });
        } else if (SimulationTestActivity.Mockstate == 2) {
            // Without a key listener the field takes no typing but can still show the echoed
            // answer.
            holder.et_mock_input.setKeyListener(null);
            //查看本次作答时作用场景
            if (listStuAnswer.size() != 0) {
                holder.iv_seven_error.setVisibility(View.VISIBLE);
                //包含分隔符，即答案有多种，只要答案一种符合都为对。
                if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {
                    // Each missed alternative sets the error icon, and the first match sets the
                    // correct icon and breaks. The final icon is therefore correct when any
                    // alternative matches.
                    String[] s = questionsAnswer[position].replace(" ", "").trim().split("/");
                    for (int i = 0; i < s.length; i++) {
                        //填写的答案与实际答案一样，则是对的
                        if (listStuAnswer.get(position).replace(" ", "").trim().equals(s[i].trim())) {//学生答案与官方答案相等
                            //替换对号图标
                            holder.iv_seven_error.setImageResource(R.drawable.correct);
                            break;
                        } else {
                            //替换错号图标
                            holder.iv_seven_error.setImageResource(R.drawable.error);
                        }
                    }
                } else {//答案与学生作答答案相等
                    if (listStuAnswer.get(position).replace(" ", "").trim().equals(questionsAnswer[position].replace(" ", ""))) {
                        //替换对号图标
                        holder.iv_seven_error.setImageResource(R.drawable.correct);
                    } else {
                        //替换错号图标
                        holder.iv_seven_error.setImageResource(R.drawable.error);
                    }
                }
                //回显学生的作答
                holder.et_mock_input.setText(listStuAnswer.get(position));
            }
        }
        return convertView;
    }


    class ViewHolder {
        TextView tv_seven_choose_num;
        EditText et_mock_input;
        ImageView iv_seven_error;
    }


    /**
     * 获得分数#
     *
     * @return
     */
    private double getSore() {

        // Score per correct blank: proportion divided by the number of blanks, e.g. proportion 12
        // and four blanks give 3.0.
        return Double.valueOf(dataEntity.getScore_proportion()) / questionsAnswer.length;
    }

    /**
     * 作答成功时候回传条目#
     *
     * @param position
     */
    private void getBestSentenceBean(int position, String status) {

        // getAnswer both returns the JSON kept in textColor and sets this record's score to the
        // sum over all stored blanks. Records with the same sentence id are removed from
        // submitTask before the new one is appended.
        BestSentenceBean bestSentenceBean = new BestSentenceBean();


        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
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

        // Walks every entry of choosesSeven in its iteration order. It writes one
        // {"stu_answer","score"} object per stored blank, using "?" for an empty answer, and sums
        // the scores. Only blanks that have had a focus change are present, e.g. blanks 0 and 2
        // answered give two objects. An exception is swallowed, keeping what was built so far.
        if (topic == 0) {
            JSONArray stuAnswerArr = new JSONArray();
            JSONObject stuAnswerObj;

            double score = 0;
            try {
                //第七个的答案
                Iterator iterator = SimulationTestActivity.choosesSeven.entrySet().iterator();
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
            // Runs even after a swallowed exception, so words_score always matches the returned
            // string.
            data.setWords_score(stuAnswerArr.toString());
            return stuAnswerArr.toString();

        } else {
            // Same steps as above, reading choosesEight instead.
            JSONArray stuAnswerArr = new JSONArray();
            JSONObject stuAnswerObj;

            double score = 0;
            try {
                //第八个的答案
                Iterator iterator = SimulationTestActivity.choosesEight.entrySet().iterator();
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
    }


}
