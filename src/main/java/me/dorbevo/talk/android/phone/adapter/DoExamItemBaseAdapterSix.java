/*
 * Shows a list of true/false statements for one sentence of an exam, with one row of a question
 * text and a T/F radio group each. The constructor splits the key into per-row answers and reads
 * the student's saved answers and scores from the sentence's words_score JSON. getView restores
 * earlier picks from DoExamActivity.choosesSix, and when ExamCatalogActivity.type is "1" it
 * records new picks there. Each pick scores the row, rebuilds the sentence's words_score and
 * stu_score through getAnswer, and puts a per-sentence entry into ExamCatalogActivity.submitTask.
 * When StudentWorkFragment.job_status is 1 each row also shows its score and marks a wrong pick in
 * red.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审题
 */

public class DoExamItemBaseAdapterSix extends BaseAdapter {

    /**
     * Used only to inflate row layouts.
     */
    private Context context;
    /**
     * Index of this sentence in dataEntity's list; getBestSentenceBean uses it to find the
     * sentence id.
     */
    private int pos;

    /**
     * Statement texts, one per row; its size sets the row count and divides the total score in
     * getSore.
     */
    private List<String> list;
    private DetailNew.DataEntity.ListEntity listEntity;
    private DetailNew.DataEntity dataEntity;

    private Map<Integer, Boolean> mapAnswer = new HashMap<>();

    /**
     * Key answers by row, e.g. "T#F#T" gives {"T","F","T"}; row n is compared with index n, so the
     * key needs at least as many parts as list has rows.
     */
    private String[] questionsAnswer;    //  问题答案
    /**
     * Filled in array order from words_score; stays empty if the JSON is missing or cannot be
     * parsed.
     */
    private List<String> listStuAnswer = new ArrayList<>();                                             //学生答案
    /**
     * Same order as listStuAnswer; an entry without "score" reads as 0.
     */
    private List<Double> listStuScore = new ArrayList<>(); //学生分数

    public DoExamItemBaseAdapterSix(Context context, int pos, List<String> list , DetailNew.DataEntity.ListEntity listEntity, DetailNew.DataEntity dataEntity) {
        this.context = context;
        this.pos = pos;
        this.list = list;
        this.listEntity = listEntity;
        this.dataEntity = dataEntity;

        // The answer must not be null here, or construction fails before the try block.
        questionsAnswer = listEntity.getAnswer().split("#");

        // A parse error is only printed, so both student lists may be left empty or partly filled;
        // later code only checks that they are not empty.
        try {
            JSONArray jsonArray = new JSONArray(listEntity.getWords_score());
            for (int i = 0; i<jsonArray.length(); i++){
                JSONObject stu = jsonArray.getJSONObject(i);

                listStuAnswer.add(stu.getString("stu_answer"));
                listStuScore.add(stu.optDouble("score",0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled rows reuse their holder from the tag, so every visual state set below has to be
        // reset for each row.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.do_exam_item_six_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else{
            viewHolder  = (ViewHolder) convertView.getTag();
        }
        // The listener is removed before clearCheck so that clearing or restoring a recycled row
        // does not count as a new pick and overwrite choosesSix.
        viewHolder.rg_chose.setOnCheckedChangeListener(null);
        viewHolder.rg_chose.clearCheck();
        viewHolder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
        viewHolder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
        // Unless type is "0", a saved "T" or "F" recolors both buttons to show that choice; this
        // assumes listStuAnswer has an entry for every row.
        if (!ExamCatalogActivity.type.equals("0")) {
            if (listStuAnswer.size() != 0) {
                if (listStuAnswer.get(position).equals("T")) {
                    viewHolder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.bg_true_select);
                    viewHolder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.bg_false);
                }
                if (listStuAnswer.get(position).equals("F")) {
                    viewHolder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.bg_true);
                    viewHolder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.bg_false_select);
                }
            }
        }
        // One bean per bind, captured by the listener, so each later pick in this row replaces the
        // same map entry under the key position+"".
        final BestSentenceBean bestSentenceBean = new BestSentenceBean();
        viewHolder.tvQuestion.setText(list.get(position));
        if (ExamCatalogActivity.type .equals("1")) {
            // The pick is restored before the listener is attached, so restoring it writes nothing
            // back.
            BestSentenceBean chosen = DoExamActivity.choosesSix.get(position + "");
            if (chosen != null && "T".equals(chosen.getAnswer())) {
                viewHolder.rg_chose.check(R.id.rb_true);
            } else if (chosen != null && "F".equals(chosen.getAnswer())) {
                viewHolder.rg_chose.check(R.id.rb_false);
            }
            viewHolder.rg_chose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.rb_true:
                            bestSentenceBean.setAnswer("T");
                            // A right pick earns getSore(), a wrong one 0.0; the scored bean is
                            // stored before getBestSentenceBean runs because getAnswer reads
                            // choosesSix.
                            if (questionsAnswer[position].equals("T")) {
                                bestSentenceBean.setMyNumDouble(getSore());
                            } else {
                                bestSentenceBean.setMyNumDouble(0.0);
                            }
                            DoExamActivity.choosesSix.put(position+"", bestSentenceBean);
                            getBestSentenceBean(position, "T");
                            break;
                        case R.id.rb_false:
                            bestSentenceBean.setAnswer("F");
                            if (questionsAnswer[position].equals("F")) {
                                bestSentenceBean.setMyNumDouble(getSore());
                            } else {
                                bestSentenceBean.setMyNumDouble(0.0);
                            }
                            DoExamActivity.choosesSix.put(position+"", bestSentenceBean);
                            getBestSentenceBean(position, "F");
                            break;
                    }
                }
            });
        } else {
            // Any type other than "1" makes the group read-only by turning off clicks and enabling
            // on every child.
            for (int i = 0; i < viewHolder.rg_chose.getChildCount(); i++){
                viewHolder.rg_chose.getChildAt(i).setClickable(false);
                viewHolder.rg_chose.getChildAt(i).setEnabled(false);
            }
        }
        // A score of exactly 0.0 shows as "0", and any other value shows as is, e.g. 3.3 shows
        // "3.3".
        if (StudentWorkFragment.job_status == 1){    //    学生  获取得分状态
            if (listStuAnswer.size() != 0) {
                double myNumDouble = listStuScore.get(position);
                if (myNumDouble == 0.0){
                    viewHolder.tv_stu_score.setText("0");
                }else viewHolder.tv_stu_score.setText(""+myNumDouble);
                // A "?" or empty answer means the row was skipped, so no button is checked and
                // only the score is shown.
                if (!listStuAnswer.get(position).equals("?")&&!TextUtils.isEmpty(listStuAnswer.get(position))) {
                    if (listStuAnswer.get(position).equals(questionsAnswer[position])) {
                        if (listStuAnswer.get(position).equals("T")) {
                            viewHolder.rg_chose.check(R.id.rb_true);
                            viewHolder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
                        } else {
                            viewHolder.rg_chose.check(R.id.rb_false);
                            viewHolder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
                        }
                    } else {
                        // A wrong pick is checked and drawn in red, while the other button keeps
                        // its normal selector.
                        if (listStuAnswer.get(position).equals("T")) {
                            viewHolder.rg_chose.check(R.id.rb_true);

                            viewHolder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.bg_true_red_select);
                            viewHolder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
                        } else {
                            viewHolder.rg_chose.check(R.id.rb_false);

                            viewHolder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.bg_false_red_select);
                            viewHolder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
                        }
                    }
                }
            }
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Builds the sentence-level record for submission; the row index and answer it is given are
     * not read, since the bean holds the whole sentence's answers as JSON in textColor.
     */
    private void getBestSentenceBean(int postion, String answer){
      BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
        bestSentenceBean.setTextColor(getAnswer(bestSentenceBean));
        bestSentenceBean.setDone(true);

        // Any earlier entry with the same sentence id is removed before the new one is appended,
        // so the sentence has one current entry.
        if (ExamCatalogActivity.submitTask.size() == 0){
            ExamCatalogActivity.submitTask.add(bestSentenceBean);
        } else {
            for (int j = 0; j < ExamCatalogActivity.submitTask.size(); j++) {
                if (ExamCatalogActivity.submitTask.get(j).getSentenceID() == bestSentenceBean.getSentenceID()) {
                    ExamCatalogActivity.submitTask.remove(j);
                } 
            }
            ExamCatalogActivity.submitTask.add(bestSentenceBean);
        }
    }
    /**
     * 获取  当前一个得分
     */
    private double getSore(){
        double singScore = 0.0;
        // Splits the sentence's score evenly over the rows and rounds to one decimal, e.g. 10 over
        // 3 rows gives 10/3*10 = 33.33, rounded to 33, then 3.3.
        singScore = Math.round(Double.valueOf(dataEntity.getScore_proportion()) / list.size() * 10) / 10d;
        return singScore;
    }

    class ViewHolder{

        @Bind(R.id.tv_question_content)
        TextView tvQuestion;
        
        @Bind(R.id.rg_chose)
        RadioGroup rg_chose;

        @Bind(R.id.tv_stu_score)
        TextView tv_stu_score;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Turns every entry in choosesSix into {"stu_answer","score"} objects in the map's iteration
     * order, sums the scores into the bean, and writes both the JSON and the total back to
     * listEntity.
     */
    private String  getAnswer(BestSentenceBean bestSentenceBean){
        JSONArray jsonArraySix = new JSONArray();
        double myNumDouble = 0;
        try{
           for (Map.Entry<String, BestSentenceBean> entry : DoExamActivity.choosesSix.entrySet()) {

                // Stops once there is one object per row, so extra map entries are ignored.
                if (jsonArraySix.length() >= list.size()) break;

               JSONObject j= new JSONObject();
                // An empty answer becomes "?" and its stored score is forced to 0.0, so it adds
                // nothing to the total.
                String answer = TextUtils.isEmpty(entry.getValue().getAnswer() ) ? "?" : entry.getValue().getAnswer();
                j.put("stu_answer",answer );
                if (answer.equals("?")){
                    entry.getValue().setMyNumDouble(0.0);
                    j.put("score", 0);
                }else {
                    j.put("score", entry.getValue().getMyNumDouble());
                }
                myNumDouble = myNumDouble+entry.getValue().getMyNumDouble();
               jsonArraySix.put(j);
           }
            // Any exception is swallowed, so listEntity still gets the objects and the total built
            // before the failure.
            bestSentenceBean.setMyNumDouble(myNumDouble);
        }catch (Exception e){

        }
        listEntity.setWords_score(jsonArraySix.toString());
        listEntity.setStu_score(myNumDouble);
        Log.e("Words_score", jsonArraySix.toString());
        return jsonArraySix.toString();
    }
}
