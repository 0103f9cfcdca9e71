/*
 * Renders count fill-in rows, each with a row number, an EditText and a result icon, checked
 * against an answer key split on '#'. A key entry may list alternatives separated by '/'. When
 * answering is allowed, a focus change scores the typed text and stores it in the static
 * DoExamActivity.choosesSeven map under the row number as a string. It then rebuilds this
 * question's ExamCatalogActivity.submitTask entry, whose getAnswer call writes the JSON results
 * and total into listEntity. Type "0" or job_status 1 disables input, and job_status 1 also shows
 * each stored answer with a correct or error icon.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 做卷子的第七题
 */

public class DoExamItemBaseAdapterSeven extends BaseAdapter {

    private Context context;
    private int count;
    private DetailNew.DataEntity.ListEntity listEntity;
    private DetailNew.DataEntity dataEntity;
    private int pos;
    private List<String> listStuAnswer;   //习题的答案，包括老师批改的以及学生自己选择的，列表化
    private String[] questionsAnswer;     //习题的答案，用#分开的
    private int countAnswer=0;   //正确个数

    /**
     * pos is the question's index in dataEntity's list; listStuAnswer holds one stored answer per
     * row, with "?" for a blank.
     */
    public DoExamItemBaseAdapterSeven(Context context, int pos, int count, DetailNew.DataEntity.ListEntity listEntity, DetailNew.DataEntity dataEntity, List<String> listStuAnswer) {
        this.context = context;
        this.pos=pos;
        this.count = count;
        this.listStuAnswer = listStuAnswer;
        // String.split drops trailing empty entries; getSore divides by the remaining number of
        // blanks.
        this.questionsAnswer=listEntity.getAnswer().split("#");
        this.listEntity=listEntity;
        this.dataEntity=dataEntity;

    }
    @Override
    public int getCount() {
        return count;
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    int sore=0;
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Recycled rows reuse their cached ViewHolder, so listener and text are set again on each
        // bind.
        if(view == null){
            view = View.inflate(context, R.layout.exam_seven_grid_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //搞定选择题的几个item
        if(ExamCatalogActivity.type.equals("0")||StudentWorkFragment.job_status == 1){
            viewHolder.editText.setEnabled(false);
            viewHolder.editText.setClickable(false);
        }else{


            // One bean per bind; a View keeps a single focus listener, so rebinding replaces the
            // previous one and its bean.
            final BestSentenceBean bestSentenceBean = new BestSentenceBean();
            viewHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // The listener runs on both gaining and losing focus, so the text is recorded
                    // each time.
                    bestSentenceBean.setAnswer(viewHolder.editText.getText().toString());
                    if(questionsAnswer[position].replace(" ","").trim().contains("/")){
                        String[] split = questionsAnswer[position].replace(" ", "").trim().split("/");
                        // Each non-match writes 0 and a match writes the share then breaks, so the
                        // final score reflects whether any alternative matched.
                        for (int i=0;i<split.length;i++){
                            if(split[i].trim().equals(viewHolder.editText.getText().toString().replace(" ","").trim())){
                                bestSentenceBean.setMyNumDouble(getSore());
                                break;
                            }else{
                                bestSentenceBean.setMyNumDouble(0);
                            }
                        }

                    }else{
                        if(questionsAnswer[position].replace(" ","").trim().equals(viewHolder.editText.getText().toString().replace(" ","").trim())){
                            bestSentenceBean.setMyNumDouble(getSore());
                        }else{
                            bestSentenceBean.setMyNumDouble(0);
                        }
                    }
                    // Stored before the rebuild, because getAnswer reads every row back from this
                    // map.
                    DoExamActivity.choosesSeven.put(""+position,bestSentenceBean);
                    getBestSentenceBean(position,viewHolder.editText.getText().toString().trim());
                }
            });
        }




        viewHolder.tvChooseNum.setText(""+(position+1));

        // Graded view: the icon is made visible only when stored answers exist, then chosen by the
        // same space-insensitive comparison, including '/' alternatives.
        if(StudentWorkFragment.job_status==1){

            if(listStuAnswer.size()!=0){

                viewHolder.iv_good_error.setVisibility(View.VISIBLE);

                if(questionsAnswer[position].replace(" ","").trim().contains("/")){
                    String[] split = questionsAnswer[position].replace(" ", "").trim().split("/");
                    for (int i=0;i<split.length;i++){
                        if(listStuAnswer.get(position).replace(" ","").trim().equals(split[i].trim())){
                            viewHolder.iv_good_error.setImageResource(R.drawable.correct);
                            break;
                        }else{
                            viewHolder.iv_good_error.setImageResource(R.drawable.error);
                        }
                    }

                }else{
                    if(listStuAnswer.get(position).replace(" ","").trim().equals(questionsAnswer[position].replace(" ",""))){
                        viewHolder.iv_good_error.setImageResource(R.drawable.correct);
                    }else{
                        viewHolder.iv_good_error.setImageResource(R.drawable.error);
                    }
                }
                // The student's own text is shown in the disabled field.
                viewHolder.editText.setText(listStuAnswer.get(position));


            }
        }

        // Outside type "0", a stored answer fills the field unless it is the "?" placeholder for a
        // blank.
        if(!ExamCatalogActivity.type.equals("0")){

            if(listStuAnswer.size()!=0){

                if(!listStuAnswer.get(position).equals("?")){
                    viewHolder.editText.setText(listStuAnswer.get(position));
                }
            }
        }
        return view;
    }




    /**
     * 获取当前这个习题分数
     */
    private double getSore() {
        // Same per-blank share as the score: score_proportion divided by the number of blanks,
        // rounded to one decimal, so "10" over 4 gives 2.5.
        return Math.round(Double.valueOf(dataEntity.getScore_proportion())/questionsAnswer.length*10)/10.0;
    }

    /**
     * Builds the submission bean for this adapter's question, using pos, not the row, with the
     * JSON of all rows as textColor. It replaces earlier submitTask entries that share its
     * sentence ID.
     */
    private void getBestSentenceBean(int pos,String s) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();

        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(this.pos).getSentence_id());
        bestSentenceBean.setTextColor(""+getAnswer(bestSentenceBean));
        bestSentenceBean.setDone(true);
        //避免重复添加习题到ArrayList中
        if(ExamCatalogActivity.submitTask.size()==0){
            ExamCatalogActivity.submitTask.add(bestSentenceBean);
        }else{
            // Drops earlier entries whose sentence ID matches, then appends the new bean.
            for(int i=0;i<ExamCatalogActivity.submitTask.size();i++){
                //去掉之前添加过的
                if(ExamCatalogActivity.submitTask.get(i).getSentenceID()==bestSentenceBean.getSentenceID()){
                    ExamCatalogActivity.submitTask.remove(i);
                }
            }
            //添加新的
            ExamCatalogActivity.submitTask.add(bestSentenceBean);
        }

    }
    /**
     * Serializes one {stu_answer, score} per row of choosesSeven, count of them, in row order.
     * Empty or missing text becomes "?" with score 0. The total is written to the bean and
     * listEntity even if an exception stops the loop early.
     */
    private String getAnswer(BestSentenceBean bestSentenceBean) {

        JSONArray array = new JSONArray();
        double ss=0f;
        try {
            for (int i = 0; i < count; i++) {
                // Keys match the string row numbers written by the focus listener. For count 3
                // with only row 0 answered "cat" at 2.5, the result is [cat 2.5, ? 0, ? 0] with
                // total 2.5.
                BestSentenceBean bean = DoExamActivity.choosesSeven.get("" + i);
                JSONObject object = new JSONObject();
                String answer = bean == null ? null : bean.getAnswer();
                if (TextUtils.isEmpty(answer)) {
                    answer = "?";
                }
                object.put("stu_answer", answer);
                if (answer.equals("?")) {
                    if (bean != null) {
                        bean.setMyNumDouble(0);
                    }
                    object.put("score", 0);
                }else{
                    object.put("score", bean.getMyNumDouble());
                    ss+=bean.getMyNumDouble();
                }

                array.put(object);
            }
            bestSentenceBean.setMyNumDouble(ss);
        } catch (Exception e) {
        }
        listEntity.setWords_score(array.toString());
        listEntity.setStu_score(ss);
        return array.toString();

    }


    /**
     * Caches the row's number label, input field and icons so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvChooseNum;
        EditText editText;
        ImageView iv_delete, iv_good_error;
        ViewHolder(View view){
            tvChooseNum= (TextView) view.findViewById(R.id.tv_choose_num);
            editText = (EditText) view.findViewById(R.id.et_input);
            iv_good_error = (ImageView) view.findViewById(R.id.iv_good_error);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }

    }


}
