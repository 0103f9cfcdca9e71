/*
 * Shows the lettered options, A to G, of one multiple-choice sentence and scores a pick. getView
 * reads the student's answer from the first object in words_score and highlights the row whose
 * letter matches. When StudentWorkFragment.job_status is 1 it marks that row right or wrong
 * against the key, and type "0" clears all highlighting. llChooseOnClick is the entry point for a
 * pick: it stores the choice in DoExamActivity.choosesThreeItem, adds a sentence record to
 * ExamCatalogActivity.submitTask and rewrites the sentence's words_score.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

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
 * 选择  答案
 */

public class DoExamItemBaseAdapterThree extends BaseAdapter {

   /**
    * Not read anywhere in this class.
    */
   HashMap<Integer, Boolean> states=new HashMap<>();
    private Context context;
    private List<String> list;
    private DetailNew.DataEntity dataEntity;
    private DetailNew.DataEntity.ListEntity listEntity;
    /**
     * Letters by row; a list with more than seven options would run past this array in getView.
     */
    private String[] itemChoose = {"A", "B", "C", "D", "E", "F", "G"};
    /**
     * Divisor in getSore, used in place of the number of options.
     */
    private int count ;

    /**
     * The pos argument is not stored.
     */
    public DoExamItemBaseAdapterThree(Context context, int count, int pos, List<String> list , DetailNew.DataEntity.ListEntity listEntity, DetailNew.DataEntity dataEntity) {
        this.context = context;
        this.list = list;
        this.listEntity = listEntity;
        this.dataEntity = dataEntity;
        this.count = count;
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

        final ViewHolder viewHolder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.do_exam_item_three_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try{
            // The student's pick is taken from the first object only, e.g. [{"stu_answer":"B
            // ","score":0}] gives "B" after trimming; an empty or unparsable value skips the
            // highlight and only prints the error.
            JSONArray j = new JSONArray(listEntity.getWords_score());
            JSONObject stu = j.getJSONObject(0);

            String answer = stu.getString("stu_answer").trim();

            if (itemChoose[position].equals(answer)){
                viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
                viewHolder.ivChoosed.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                viewHolder.ivChoosed.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        viewHolder.tvChooseItem.setText(itemChoose[position]);
        // Drops the first two characters of each option text, e.g. "A.apple" shows "apple", so
        // each text must be at least two characters long.
        viewHolder.tvContent.setText(list.get(position).substring(2));

        if (StudentWorkFragment.job_status == 1) {    //    学生  获取得分状态
            try{
                JSONArray j = new JSONArray(listEntity.getWords_score());
                JSONObject stu = j.getJSONObject(0);

                String answer = stu.getString("stu_answer").trim();

                // Only the picked row is marked: green with the correct icon if it equals the key,
                // otherwise red with the error icon.
                if (itemChoose[position].equals(answer)){

                    if (answer.equals(listEntity.getAnswer())){
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
                        viewHolder.ivChoosed.setImageResource(R.mipmap.correct_f);
                    }else {
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_red_shap);
                        viewHolder.ivChoosed.setImageResource(R.mipmap.error_f);
                    }

                    viewHolder.ivChoosed.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                    viewHolder.ivChoosed.setVisibility(View.INVISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Checked last so that type "0" overrides both blocks above and leaves every row gray with
        // no icon.
        if (ExamCatalogActivity.type .equals( "0")){
            viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
            viewHolder.ivChoosed.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.ll_choose)
        LinearLayout llChoose;

        @Bind(R.id.tv_choose_item)
        TextView tvChooseItem;

        @Bind(R.id.tv_item_content)
        TextView tvContent;

        @Bind(R.id.iv_choosed)
        ImageView ivChoosed;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles a pick of option pos in sentence sentenceNum, and also changes listEntity to that
     * sentence, which getView reads from then on.
     */
    public void llChooseOnClick(int sentenceNum, int pos){
        listEntity = dataEntity.getList().get(sentenceNum);
       BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setAnswer(itemChoose[pos]);
       if (itemChoose[pos].equals(listEntity.getAnswer())){
            bestSentenceBean.setMyNumDouble(getSore());
            listEntity.setStu_score(getSore());
       } else {
            bestSentenceBean.setMyNumDouble(0.0);
            listEntity.setStu_score(0.0);
       }
        // The choice has to be stored before getBestSentenceBean and getAnswer run, because both
        // read it back from choosesThreeItem by sentenceNum.
        DoExamActivity.choosesThreeItem.put(sentenceNum, bestSentenceBean);

        getBestSentenceBean(sentenceNum, itemChoose[pos]);

        listEntity.setWords_score(getAnswer(sentenceNum));
    }


    /**
     * Builds the record for submitTask; a wrong answer leaves the bean's score at its default, and
     * textColor holds the one-element answer JSON.
     */
    private void getBestSentenceBean(int sentenceNum, String answer){

       BestSentenceBean bestSentenceBean = new BestSentenceBean();
       if (answer.equals(listEntity.getAnswer()))
       bestSentenceBean.setMyNumDouble(getSore());
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(sentenceNum).getSentence_id());
        bestSentenceBean.setTextColor(getAnswer(sentenceNum));
        bestSentenceBean.setDone(true);

        // An entry with a matching sentence id is removed and the new one appended, so
        // resubmitting a sentence replaces its record.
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
        double singScore = 0;
        // Score for a right pick, rounded to one decimal, e.g. 10 with count 4 gives 2.5*10 = 25,
        // so 2.5; count must be non-zero.
        singScore = Math.round(Double.valueOf(Double.valueOf(dataEntity.getScore_proportion()) / count * 10)) / 10d;
        return singScore;
    }

    /**
     * Returns a one-element array such as [{"stu_answer":"B","score":2.5}], with "?" for an empty
     * answer. If nothing is stored for sentenceNum, the exception is swallowed and "[]" is
     * returned.
     */
    private String getAnswer(int sentenceNum){
        String  answer = "";
        JSONArray jsonArrayThree = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            String str =  (TextUtils.isEmpty(DoExamActivity.choosesThreeItem.get(sentenceNum).getAnswer())) ? "?" : DoExamActivity.choosesThreeItem.get(sentenceNum).getAnswer();
            j.put("stu_answer", str);
            j.put("score",  DoExamActivity.choosesThreeItem.get(sentenceNum).getMyNumDouble());
            jsonArrayThree.put(j);
        }catch (Exception e){
        }
       answer = jsonArrayThree.toString();
        return answer;
    }

}
