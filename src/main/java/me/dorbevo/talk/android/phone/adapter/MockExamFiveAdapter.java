/*
 * Shows a set of true/false statements and records the student's choices in the static maps of the
 * test screens. The statements come from splitting the first list entry's text and answer key on
 * "#". The constructor fills SimulationTestActivity.choosesSix with one entry per statement,
 * publishes a first submission record, and parses stored answers and scores for grading. getView
 * switches on SimulationTestActivity.Mockstate: 1 draws the answering view and 2 the graded view.
 * Each click stores a bean for its statement in choosesSix, then getBestSentenceBean rebuilds the
 * whole submission from choosesSix, so choosesSix must be filled before any submission is built.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockExamFiveAdapter extends BaseAdapter {

    Context context;

    /**
     * Only list entry 0 of this section is read, for the texts, the answer key and the sentence
     * ID.
     */
    DetailNew.DataEntity detail;
    private List<DetailNew.DataEntity.ListEntity> list;

    /**
     * One row per "#"-separated piece, so "A#B#C" gives three rows; its length is also the divisor
     * of the per-statement score.
     */
    String[] questions;

    /**
     * Indexed in parallel with questions; each entry is compared with "T" or "F".
     */
    String[] questionsAnswer;
    BestSentenceBean bestSentenceBean;
    /**
     * Both lists are parallel to questions, index i for statement i; they stay empty if
     * words_score fails to parse.
     */
    private List<String>  listStuAnswer=new ArrayList<>();
    private List<Double>  listStuScore=new ArrayList<>();


    public MockExamFiveAdapter(Context context, DetailNew.DataEntity detail) {
        this.context = context;
        this.detail = detail;
        this.list = detail.getList();
        questions = detail.getList().get(0).getEn().split("#");
        questionsAnswer = detail.getList().get(0).getAnswer().split("#");

        // A single bean is shared by every key here, and a click later replaces a key's value with
        // a bean of its own.
        BestSentenceBean bestSentenceBean=new BestSentenceBean();
        for (int i = 0; i < questions.length; i++) {
            SimulationTestActivity.choosesSix.put(""+i, bestSentenceBean);
            // Each call drops the previous record with the same sentence ID, so after this loop
            // submitTask holds one record for the section.
            getBestSentenceBean(i,"?");
        }
        try {
            // words_score is read as a JSON array of objects with stu_answer and score, e.g.
            // [{"stu_answer":"T","score":2.0}]; a parse failure is printed and leaves the lists
            // partly or wholly filled.
            JSONArray array = new JSONArray(detail.getList().get(0).getWords_score());

            for (int i = 0; i < array.length(); i++) {
                JSONObject json=array.getJSONObject(i);
                listStuAnswer.add(json.getString("stu_answer"));
                listStuScore.add(json.getDouble("score"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public int getCount() {
        return questions.length;
    }

    @Override
    public Object getItem(int i) {
        return detail;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        class ViewHolder {
            RadioButton mock_true;
            RadioButton mock_false;
            TextView tv_mock_five_content;
            RadioGroup mock_tf;
            LinearLayout ll_five_answer;
            TextView tv_five_answer, tv_five_stu_score;

        }
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_mock_exam_five, null);
            holder.mock_true = (RadioButton) view.findViewById(R.id.mock_true);
            holder.mock_false = (RadioButton) view.findViewById(R.id.mock_false);
            holder.tv_mock_five_content = (TextView) view.findViewById(R.id.tv_mock_five_content);
            holder.mock_tf = (RadioGroup) view.findViewById(R.id.mock_tf);
            holder.ll_five_answer = (LinearLayout) view.findViewById(R.id.ll_five_answer);
            holder.tv_five_answer = (TextView) view.findViewById(R.id.tv_five_answer);
            holder.tv_five_stu_score = (TextView) view.findViewById(R.id.tv_five_stu_score);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        if (SimulationTestActivity.Mockstate == 1) {//考试页面展示

            holder.tv_five_stu_score.setVisibility(View.GONE);
            holder.ll_five_answer.setVisibility(View.GONE);


            // Rows are recycled, so the buttons are redrawn from the stored choice each bind; a
            // null answer means untouched and leaves both buttons neutral.
            if (SimulationTestActivity.choosesSix.get(""+i) != null) {

                if (SimulationTestActivity.choosesSix.get(""+i).getAnswer() == null) {

                    holder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.bg_true);
                    holder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.bg_true);
                }else{
                    if (SimulationTestActivity.choosesSix.get(""+i).getAnswer().equals("T")) {

                        holder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.bg_true_select);
                        holder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.bg_false);
                    } else {
                        holder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.bg_true);
                        holder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.bg_false_select);
                    }
                }

            }



        } else if (SimulationTestActivity.Mockstate == 2){//批改页面展示

            holder.mock_tf.getChildAt(0).setClickable(false);
            holder.mock_tf.getChildAt(1).setClickable(false);

            holder.ll_five_answer.setVisibility(View.VISIBLE);
            holder.tv_five_stu_score.setVisibility(View.VISIBLE);
            holder.tv_five_answer.setText(questionsAnswer[i]); //答案
            // Drops any check left on a recycled row before the stored answer is applied.
            holder.mock_tf.clearCheck();
            holder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
            holder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
            // Only emptiness is guarded, so a non-empty list must hold an entry for every
            // statement index.
            if(listStuAnswer.size()!=0) {
                // "?" marks an unanswered statement: the score text and the radio group stay
                // cleared.
                if (!listStuAnswer.get(i).equals("?")) {
                    double stuScore = listStuScore.get(i);

                    // A zero score would otherwise print as "0.0" through stuScore + "", so this
                    // branch shows "0".
                    if (stuScore == 0) {
                        holder.tv_five_stu_score.setText("0");
                    } else {
                        holder.tv_five_stu_score.setText(stuScore + "");
                    }

                    // A correct choice keeps the normal selector backgrounds; a wrong one gets the
                    // red background on the chosen button while the other keeps its selector.
                    if (listStuAnswer.get(i).equals( questionsAnswer[i])) {//得分
                        if (listStuAnswer.get(i).equals("T")) {
                            holder.mock_tf.check(R.id.mock_true);
                            holder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
                        } else {
                            holder.mock_tf.check(R.id.mock_false);//选择效果
                            holder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
                        }
                    } else {
                        if (listStuAnswer.get(i).equals("T")) {
                            holder.mock_tf.check(R.id.mock_true);
                            holder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.bg_true_red_select);//选择效果
                            holder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
                        } else {
                            holder.mock_tf.check(R.id.mock_false);//选择效果
                            holder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.bg_false_red_select);
                            holder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
                        }
                    }
                }
            }
        } else {
            // Any other Mockstate only sets the score text and leaves visibility as it was.
            holder.tv_five_stu_score.setText("0");
        }

        holder.tv_mock_five_content.setText(questions[i]);
        final ViewHolder finalHolder = holder;
        // One bean per bind is shared by both listeners of the row, so switching from T to F
        // updates the same object before it is put again.
        final BestSentenceBean bestSentenceBean=new BestSentenceBean();
        holder.mock_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finalHolder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.bg_true_select);
                finalHolder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.bg_false);

                bestSentenceBean.setAnswer("T");
                if (questionsAnswer[i].equals("T")) {
                    // The full per-statement share from getSore is given only when the choice
                    // matches the key; otherwise the score is 0.
                    bestSentenceBean.setMyNumDouble(getSore());
                } else {
                    bestSentenceBean.setMyNumDouble(0d);
                }

                SimulationTestActivity.choosesSix.put(""+i,bestSentenceBean);

                // Runs after the put so the rebuilt submission JSON already includes this choice.
                getBestSentenceBean(i,"T");
            }
        });
        holder.mock_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finalHolder.mock_tf.getChildAt(0).setBackgroundResource(R.drawable.bg_true);
                finalHolder.mock_tf.getChildAt(1).setBackgroundResource(R.drawable.bg_false_select);

                bestSentenceBean.setAnswer("F");
                if (questionsAnswer[i].equals("F")) {
                    bestSentenceBean.setMyNumDouble(getSore());
                } else {
                    bestSentenceBean.setMyNumDouble(0d);
                }

                SimulationTestActivity.choosesSix.put(""+i,bestSentenceBean);
                getBestSentenceBean(i,"F");
            }
        });
        // setOnClickListener makes a view clickable again, so the graded view has to disable the
        // buttons once more after the listeners are attached.
        if (SimulationTestActivity.Mockstate == 2) {
            holder.mock_tf.getChildAt(0).setClickable(false);
            holder.mock_tf.getChildAt(1).setClickable(false);
        }
        return view;
    }

    /**
     * Builds one submission record for the whole section: textColor gets the JSON of every entry
     * in choosesSix, and getAnswer also writes the summed score onto the new bean. Earlier records
     * with the same sentence ID are then removed and the new one appended.
     */
    private void getBestSentenceBean(int i,String anwser) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        //作业细节id
        bestSentenceBean.setHw_quiz_id(detail.getHomework_quiz_id());
        //句子id
        bestSentenceBean.setSentenceID(detail.getList().get(0).getSentence_id());
        //得分细节

        bestSentenceBean.setTextColor(getAnswer(bestSentenceBean));
        bestSentenceBean.setDone(true);

        //所有得分记录
        if (MockExamDetailsActivity.submitTask.size() == 0) {
            // With no records yet, the new one is appended directly.
            MockExamDetailsActivity.submitTask.add(bestSentenceBean);
        } else {
            //遍历数据
            for (int j = 0; j < MockExamDetailsActivity.submitTask.size(); j++) {
                if (MockExamDetailsActivity.submitTask.get(j).getSentenceID() == bestSentenceBean.getSentenceID()) {

                    MockExamDetailsActivity.submitTask.remove(j);
                }
            }
            MockExamDetailsActivity.submitTask.add(bestSentenceBean);

        }

    }

    /**
     * Serializes every choosesSix entry as {stu_answer, score}, using "?" for an empty answer, in
     * the map's iteration order. Example: entries T with 2.0 and F with 0.0 give
     * [{"stu_answer":"T","score":2.0},{"stu_answer":"F","score":0.0}] and a total of 2.0.
     * Exceptions are ignored and whatever array was built so far is returned.
     */
    private String getAnswer(BestSentenceBean bestSentenceBean) {
        JSONArray jsonArray = new JSONArray();
        try {
            double sc = 0;
            for (Map.Entry<String, BestSentenceBean> entry : SimulationTestActivity.choosesSix.entrySet()) {
                JSONObject object = new JSONObject();
                object.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                object.put("score", entry.getValue().getMyNumDouble());
                sc += entry.getValue().getMyNumDouble();
                jsonArray.put(object);
            }
            bestSentenceBean.setMyNumDouble(sc);

        } catch (Exception e) {
        }
        return jsonArray.toString();
    }

    //一道题获取分数
    private double getSore() {
        // Splits the section's score evenly over the statements: a proportion of 10 with 5
        // statements gives 2.0 per correct answer.
        return Double.valueOf(detail.getScore_proportion()) / questions.length;
    }

}
