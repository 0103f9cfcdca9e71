/*
 * Renders count rows, each with a row number and a BetterSpinner that offers letter options; when
 * ExamCatalogActivity.type is "1", picking a letter scores it against the '#'-separated answer
 * key. Each pick is stored in the static DoExamActivity.choosesFive map under the row's number as
 * a string. The pick then rebuilds this question's entry in ExamCatalogActivity.submitTask from
 * that map, and that rebuild also writes the JSON results and total score into listEntity. When
 * StudentWorkFragment.job_status is 1 and student answers exist, each row instead shows a correct
 * or error mark and the student's letter as the hint.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.view.BetterSpinner;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 做卷子的第五题
 */

public class DoExamItemBaseAdapterFive extends BaseAdapter {

    private Context context;
    private int count;
    private DetailNew.DataEntity.ListEntity listEntity;
    private DetailNew.DataEntity dataEntity;
    private int pos;
    private List<String> listStuAnswer;   //习题的答案，包括老师批改的以及学生自己选择的，列表化
    private String[] questionsAnswer;     //习题的答案，用#分开的
    /**
     * Option letters in order; getChooseItem takes the first N of them, so no more than nine
     * options can be offered.
     */
    private String[] abc={"A","B","C","D","E","F","G","H","I"};
    /**
     * Rebuilt by each getChooseItem call; the spinner listener reads this field to turn a picked
     * index back into a letter.
     */
    private String[] chooseItem=null;

    /**
     * Sizes the option list from the raw answer key: if the key ends with '#', it uses the '#'
     * count plus one, otherwise it uses count. It then fills the list with that many letters from
     * abc.
     */
    public String[] getChooseItem(){
         if(listEntity.getAnswer().endsWith("#")){
             //重组
             int ss=(getSubCount(listEntity.getAnswer(),"#")-count)+count+1;
             chooseItem=new String[ss];
         }else{
             chooseItem=new String[count];
         }
        for(int i=0;i<chooseItem.length;i++){
            chooseItem[i]=abc[i];
        }
        return chooseItem;
    }
    /**
     * pos is the question's index in dataEntity's list; listStuAnswer holds one stored answer per
     * row, with "?" for a blank.
     */
    public DoExamItemBaseAdapterFive(Context context, int pos, int count, DetailNew.DataEntity.ListEntity listEntity, DetailNew.DataEntity dataEntity, List<String> listStuAnswer) {
        this.context = context;
        this.pos=pos;
        this.count = count;
        this.listEntity=listEntity;
        this.dataEntity=dataEntity;
        // String.split drops trailing empty strings, so "A#B#" yields two entries; getSore divides
        // by this length.
        this.questionsAnswer=listEntity.getAnswer().split("#");
        this.listStuAnswer = listStuAnswer;
    }
    @Override
    public int getCount() {
        return count;
    }
    @Override
    public Object getItem(int i)  {
        return null;

    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    int sore=0;
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled rows reuse their cached ViewHolder, so every setting below is reapplied on each
        // bind.
        if(view == null){
            view = View.inflate(context, R.layout.do_exam_item_five_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }


        ArrayAdapter<String> adapter;
        // Building the adapter calls getChooseItem, which also refreshes the chooseItem field the
        // listener depends on.
        adapter =new ArrayAdapter<String>(context, R.layout.spinner_dropdown_style, R.id.txtvwSpinner,getChooseItem());
        if(ExamCatalogActivity.type.equals("1")){

            // One bean per bind is shared by every pick on this row, so a later pick overwrites
            // the earlier answer and score.
            final BestSentenceBean bestSentenceBean = new BestSentenceBean();
            viewHolder.betterSpinner.setAdapter(adapter);
            viewHolder.betterSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    bestSentenceBean.setAnswer(chooseItem[i]);
                    // Correct picks earn the per-blank share from getSore; wrong ones store 0.
                    if(questionsAnswer[position].equals(chooseItem[i])){
                        double ss=getSore();
                        bestSentenceBean.setMyNumDouble(ss);
                    }else{
                        bestSentenceBean.setMyNumDouble(0);
                    }
                    // Stored before rebuilding, because getAnswer builds the JSON from this map's
                    // current contents.
                    DoExamActivity.choosesFive.put(""+position,bestSentenceBean);
                    getBestSentenceBean(position,chooseItem[i]);
                }
            });
        }else{

            // Other types get an empty option list, so the spinner shows nothing to choose.
            String[] newanswer=new String[0];
            ArrayAdapter<String> adapter1 =new ArrayAdapter<String>(context, R.layout.spinner_dropdown_style, R.id.txtvwSpinner,newanswer);
            viewHolder.betterSpinner.setAdapter(adapter1);

        }


        //搞定选择题的几个item
        viewHolder.tvChooseNum.setText(""+(position+1));



        // Graded view: a row whose stored letter equals its key letter gets the correct drawable,
        // any other letter gets the error drawable.
        if(StudentWorkFragment.job_status==1&&listStuAnswer.size()!=0){
            if(listStuAnswer.get(position).equals(questionsAnswer[position])){
                Drawable drawable= ContextCompat.getDrawable(context, R.drawable.correct);
                // The third argument is the right-hand position, so the mark sits at the spinner's
                // end.
                viewHolder.betterSpinner.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);

            }else{
                Drawable drawable= ContextCompat.getDrawable(context, R.drawable.error);
                viewHolder.betterSpinner.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);


            }
            viewHolder.betterSpinner.setHint(listStuAnswer.get(position));

        }

        // Outside type "0", a stored answer is shown as the hint unless it is the "?" placeholder
        // for a blank.
        if(!ExamCatalogActivity.type.equals("0")){
            if(listStuAnswer.size()!=0){

                if(!listStuAnswer.get(position).equals("?")){
                    viewHolder.betterSpinner.setHint(listStuAnswer.get(position));
                }
            }

        }

        return view;
    }

    /**
     * Builds this question's submission bean, whose textColor carries the JSON of all picks, and
     * replaces any earlier bean for the same sentence in submitTask.
     */
    private void getBestSentenceBean(int pos,String s) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        // Uses the adapter's pos rather than the row index, so every row of this adapter updates
        // the same question entry.
        bestSentenceBean.setSentenceID(dataEntity.getList().get(this.pos).getSentence_id());
        bestSentenceBean.setTextColor(getAnswer(bestSentenceBean));
        bestSentenceBean.setDone(true);
        //避免重复添加习题到ArrayList中
        if(ExamCatalogActivity.submitTask.size()==0){
            ExamCatalogActivity.submitTask.add(bestSentenceBean);
        }else{
            // Drops earlier entries whose sentence ID matches before appending the fresh bean.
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
     * 获取当前这个习题分数
     */
    private double getSore() {
        // Splits score_proportion evenly over the key's blanks and rounds to one decimal: "10"
        // with 3 blanks gives 3.333, then round(33.33)=33, then 3.3.
        return Math.round(Double.valueOf(dataEntity.getScore_proportion())/questionsAnswer.length*10)/10.0;
    }

    /**
     * Walks choosesFive and emits {stu_answer, score} objects for at most count entries, in the
     * map's iteration order. It sums their scores into the bean, listEntity's stu_score and
     * words_score.
     */
    private String getAnswer(BestSentenceBean bestSentenceBean) {

        JSONArray array = new JSONArray();
        double ss=0f;
        try {
            Iterator iter = DoExamActivity.choosesFive.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if(array.length()<count){
                    JSONObject object = new JSONObject();
                    String answer = ((BestSentenceBean) entry.getValue()).getAnswer();
                    // An empty stored answer becomes "?", and that entry's score is reset to 0 so
                    // it adds nothing to the total.
                    if (TextUtils.isEmpty(((BestSentenceBean) entry.getValue()).getAnswer())) {
                        answer = "?";
                    }
                    object.put("stu_answer", answer);
                    if (answer.equals("?")) {
                        ((BestSentenceBean) entry.getValue()).setMyNumDouble(0);
                        object.put("score", 0);
                    }else{
                        object.put("score", ((BestSentenceBean) entry.getValue()).getMyNumDouble());
                    }

                    array.put(object);
                    ss+=((BestSentenceBean) entry.getValue()).getMyNumDouble();
                }
            }
            bestSentenceBean.setMyNumDouble(ss);
        } catch (Exception e) {
        }
        // Still runs after a swallowed exception, saving whatever part of the array and total was
        // built.
        listEntity.setWords_score(array.toString());
        listEntity.setStu_score(ss);
        return array.toString();

    }



    /**
     * Caches the row's number label and spinner so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvChooseNum;
        BetterSpinner betterSpinner;
        ViewHolder(View view){
            tvChooseNum= (TextView) view.findViewById(R.id.tv_choose_num);
            betterSpinner = (BetterSpinner) view.findViewById(R.id.sp_better_spinner);
        }

    }

    JSONArray jsonArray;

    /**
     * Counts non-overlapping occurrences by cutting the string after each match: "A#B#" with "#"
     * becomes "B#", then "", giving 2. subStr must be non-empty, since an empty one keeps indexOf
     * at 0 and the loop never ends.
     */
    public  int getSubCount(String superStr ,String subStr){
        int count=0;
        int offset=0;
        while((offset=superStr.indexOf(subStr))!=-1){
            superStr=superStr.substring(offset+subStr.length());
            count++;
        }
        return count;
    }
}
