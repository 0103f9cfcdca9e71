/*
 * Renders one row per list entry as an option with a letter label and an image, which PicassoUtils
 * loads from that entry. The row highlighted is the one whose letter matches the first stu_answer
 * stored in listEntity's words_score JSON. A pick arrives through llChooseOnClick, which scores it
 * against the answer key and stores it in DoExamActivity.choosesFourItem under the question index.
 * It then refreshes the submission bean in ExamCatalogActivity.submitTask and rewrites
 * words_score, so the next getView pass shows the new highlight. Graded mode (job_status 1)
 * colours the chosen option green or red, and type "0" overrides every row with gray.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 做卷子的第四题
 */

public class DoExamItemBaseAdapterFour extends BaseAdapter {

    private Context context;
    private int count;
    private List<String> list;
    private DetailNew.DataEntity.ListEntity listEntity;
    private DetailNew.DataEntity dataEntity;
    /**
     * Option letters by row; a list longer than seven entries runs past this array in getView.
     */
    private String[] abc={"A","B","C","D","E","F","G"};
    HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();
    /**
     * count is the divisor for the per-option score; list supplies the image for each option.
     */
    public DoExamItemBaseAdapterFour(Context context, int count, int pos, List<String> list, DetailNew.DataEntity.ListEntity listEntity, DetailNew.DataEntity dataEntity) {
        this.context = context;
        this.list = list;
        this.listEntity=listEntity;
        this.dataEntity=dataEntity;
        this.count=count;

    }
    @Override
    public int getCount() {
        // A null list shows no rows.
        return list==null?0:list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view == null){
            view = View.inflate(context, R.layout.do_exam_item_four_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Resets to the background captured when the row was inflated, so a recycled row drops
        // another row's highlight before this row's state is applied.
        viewHolder.llChoose.setBackgroundDrawable(viewHolder.defaultBackground);
        try {
            // Highlights the option whose letter matches the first stored stu_answer. If
            // words_score is not a JSON array with an object at index 0, a JSONException is
            // thrown, logged, and the option keeps its default background.
            String answer=new JSONArray(listEntity.getWords_score()).getJSONObject(0).getString("stu_answer").trim();
            if(abc[position].equals(answer)){
                viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        viewHolder.tvChooseAnswer.setText(abc[position]);
        PicassoUtils.show(context, list.get(position),viewHolder.ivItem);


        // Graded layout: image width is half of screen width minus 50dp and height is width/1.7.
        // For example, with 1080 and 150 px that gives 465 by 273.
        if(StudentWorkFragment.job_status==1){
            int width1 = ScreenUtil.getScreenWidth(context) -ScreenUtil.dp2px(50,context);
            int width = width1/2;
            int height = (int) (width/1.7);
            ViewGroup.LayoutParams lp = viewHolder.ivItem.getLayoutParams(); // 取控件ivItem当前的布局参数
            lp.height = height;
            lp.width = width;
            viewHolder.ivItem.setLayoutParams(lp); // 使设置好的布局参数应用到控件ivItem



            try {
                String answer=new JSONArray(listEntity.getWords_score()).getJSONObject(0).getString("stu_answer").trim();
                if(abc[position].equals(answer)){
                    // The chosen option turns green only when its letter equals the answer key,
                    // otherwise red.
                    if(answer.equals(listEntity.getAnswer())){
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
                    }else{
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_red_shap);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Answering layout uses a 30dp margin and a 1.4 ratio instead, so images are wider and
            // taller.
            int width1 = ScreenUtil.getScreenWidth(context) -ScreenUtil.dp2px(30,context);
            int width = width1/2;
            int height = (int) (width/1.4);
            ViewGroup.LayoutParams lp = viewHolder.ivItem.getLayoutParams(); // 取控件ivItem当前的布局参数
            lp.height = height;
            lp.width = width;
            viewHolder.ivItem.setLayoutParams(lp); // 使设置好的布局参数应用到控件ivItem
        }

        // Applied last, so type "0" overrides any highlight set above.
        if(ExamCatalogActivity.type.equals("0")){
            viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
        }

        return view;
    }

    /**
     * position is the question's index in dataEntity's list and pos is the option index. The field
     * listEntity is re-pointed to that question, and later getView calls read its words_score.
     */
    public void llChooseOnClick(int position,int pos){
        listEntity=dataEntity.getList().get(position);
        BestSentenceBean bestSentenceBean=new BestSentenceBean();
        bestSentenceBean.setAnswer(abc[pos]);
        if(abc[pos].equals(listEntity.getAnswer())){
            bestSentenceBean.setMyNumDouble(getSore());
            listEntity.setStu_score(getSore());
        }else{
            listEntity.setStu_score(0);
        }
        // Must be stored before the two calls below, because both read this entry back from
        // choosesFourItem.
        DoExamActivity.choosesFourItem.put(position,bestSentenceBean);
        getBestSentenceBean(position,abc[pos]);
        // Runs after getBestSentenceBean, so words_score ends up holding this single pick's JSON.
        listEntity.setWords_score(getAnswer(position));
    }



    /**
     * Builds the submission bean for question pos, scoring it when s matches the key and storing
     * the pick's JSON as textColor. It then replaces earlier submitTask entries with the same
     * sentence ID.
     */
    private void getBestSentenceBean(int pos,String s) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        if(s.equals(listEntity.getAnswer())){
            bestSentenceBean.setMyNumDouble(getSore());
        }
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
        bestSentenceBean.setTextColor(getAnswer(pos));
        bestSentenceBean.setDone(true);
        //避免重复添加习题到ArrayList中
        Log.e("getAnswerThree",getAnswer(pos));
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
     * 获取当前这个习题分数
     */
    private double getSore() {
        // Score share is score_proportion divided by count, rounded to one decimal: "5" with count
        // 3 gives 1.666, then round(16.67)=17, then 1.7.
        return Math.round(Double.valueOf(dataEntity.getScore_proportion())/count*10)/10.0;
    }

    /**
     * Returns a one-element array with the stored answer and score for this question. If
     * choosesFourItem has no entry, the exception is swallowed and "[]" is returned, which getView
     * then fails to read and leaves unhighlighted.
     */
    private String getAnswer(int position) {

        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("stu_answer",DoExamActivity.choosesFourItem.get(position).getAnswer());
            object.put("score", DoExamActivity.choosesFourItem.get(position).getMyNumDouble());
            array.put(object);
        } catch (Exception e) {
        }
        return array.toString();

    }



    /**
     * Holds the row's views plus its original background, which getView restores before each bind.
     */
    static class ViewHolder {
        LinearLayout llChoose;
        TextView tvChooseAnswer;
        ImageView ivItem;
        Drawable defaultBackground;

        ViewHolder(View view){
            llChoose= (LinearLayout) view.findViewById(R.id.ll_four_choose);
            defaultBackground=llChoose.getBackground();
            tvChooseAnswer= (TextView) view.findViewById(R.id.tv_choose_answer);
            ivItem= (ImageView) view.findViewById(R.id.iv_four_picture);
        }

    }

}
