/*
 * Lists the lettered options of one multiple-choice mock exam question and records the student's
 * pick. The constructor splits the question's en text on '#'. getView paints each option gray or
 * green from the shared states map. When SimulationTestActivity.Mockstate is 2, it instead paints
 * the options green or red against the saved answer in words_score. multipleChoice is the write
 * path: it marks one option in states and stores a scored bean in the static
 * SimulationTestActivity.choosesThreeItem. It then replaces the question's record in the static
 * MockExamDetailsActivity.submitTask and saves the answer JSON into words_score for that later
 * review.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerticlThreeAdapter extends BaseAdapter {
    Context context;
    private int selectedPosition = -1;
    /**
     * Shared with the caller; each key is the question index followed by the option index, written
     * as decimal digits.
     */
    HashMap<Integer, Boolean> states;
    /**
     * Segment p + 1 holds the text of the option shown at position p.
     */
    String[] chooseItems;
    DetailNew.DataEntity.ListEntity data;
    List<String> chooeseList = new ArrayList<>();
    /**
     * Divisor in getSore; zero yields an infinite or NaN score.
     */
    private int count;

    public VerticlThreeAdapter(Context context, DetailNew.DataEntity.ListEntity data, HashMap<Integer, Boolean> states,int pos, DetailNew.DataEntity dataEntity ,int count) {
        this.context = context;
        this.states = states;
        this.data = data;
        this.dataEntity=dataEntity;
        this.pos=pos;
        // Example: en "Q#A.x#B.y" gives three segments and two option rows.
        this.chooseItems = data.getEn().split("#");
        this.count = count;
    }

    /**
     * Supplies the question list, quiz id and score proportion used when an answer is recorded.
     */
    DetailNew.DataEntity dataEntity;
    int pos;
    //选项ABCD
    private String itemChoose[] = {"A", "B", "C", "D", "E", "F", "G"};

    public int getCount() {
        // -1是因为最前面的不是选项
        return chooseItems.length - 1;
    }

    /**
     * Every position returns the whole question, not a single option.
     */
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
        View view = null;

        if (convertView == null) {

            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_mock_exam_three, null);

            holder.ll_three_choose = (LinearLayout) view.findViewById(R.id.ll_three_choose);
            holder.tv_choose_letter = (TextView) view.findViewById(R.id.tv_choose_letter);
            holder.tv_mock_item_content = (TextView) view.findViewById(R.id.tv_mock_item_content);
            holder.iv_three_choosed = (ImageView) view.findViewById(R.id.iv_three_choosed);

            view.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        for (int i = 0; i < chooseItems.length; i++) {
            chooeseList.add(chooseItems[i]);
        }

        // itemChoose has seven letters, so a question can show at most seven options.
        holder.tv_choose_letter.setText(itemChoose[position]);
        // Drops the first two characters of the segment, e.g. "B.apple" shows as "apple".
        holder.tv_mock_item_content.setText(chooeseList.get(position + 1).substring(2));

        //如果选中了，就把它变绿
        if (states.get(Integer.parseInt("" + pos + position))) {

            // Key example: pos 3 and position 1 give 31. The map must hold a value for every such
            // key, since a missing one cannot unbox to boolean.
            holder.ll_three_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            holder.iv_three_choosed.setVisibility(View.VISIBLE);
        } else {

            holder.ll_three_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
            holder.iv_three_choosed.setVisibility(View.INVISIBLE);
        }

        if (SimulationTestActivity.Mockstate == 2) {

            try {

                // words_score holds getAnswer's output, e.g. [{"stu_answer":"B","score":2.0}];
                // only the first object is read.
                JSONArray array = new JSONArray(data.getWords_score());

                JSONObject jsonObject = array.getJSONObject(0);

                String answer = jsonObject.getString("stu_answer").trim();

                // Only the row whose letter equals the saved answer is marked; an unanswered "?"
                // leaves every row gray.
                if (itemChoose[position].equals(answer)) {

                    if (answer.equals(data.getAnswer())) {

                        holder.ll_three_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
                        holder.iv_three_choosed.setImageResource(R.mipmap.correct_f);
                    } else {

                        holder.ll_three_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_red_shap);
                        holder.iv_three_choosed.setImageResource(R.mipmap.error_f);
                    }

                    holder.iv_three_choosed.setVisibility(View.VISIBLE);
                } else {

                    holder.ll_three_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                    holder.iv_three_choosed.setVisibility(View.INVISIBLE);
                }

            } catch (JSONException e) {
                // Malformed JSON leaves the selection colours set above.
                e.printStackTrace();
            }
        }
        return view;
    }



    //选中一项，同题其余选项取消选中
    public void multipleChoice(String pos_Num, String choosePosition) {


        // 状态键由题号和选项序号拼接而成
        for (int i = Integer.parseInt(pos_Num + "0"); i < Integer.parseInt(pos_Num + "" + chooseItems.length); i++) {
            // Example: pos_Num "3" with three segments visits keys 30 to 32. A choosePosition of
            // "1" sets 31 true and the rest false, leaving one selected option per question.
            if (i == Integer.parseInt(pos_Num + choosePosition)) {

                states.put(Integer.parseInt(pos_Num + choosePosition), true);
            } else {

                states.put(i, false);
            }
        }
        notifyDataSetChanged();
        //获取第几道题
        data = dataEntity.getList().get(Integer.parseInt(pos_Num));
        // getAnswer reads this bean back from choosesThreeItem, so it must be stored before the
        // two calls below.
        BestSentenceBean bean = new BestSentenceBean();
        bean.setAnswer(itemChoose[Integer.parseInt(choosePosition)]);
        if (itemChoose[Integer.parseInt(choosePosition)].equals(data.getAnswer())){
            // A correct pick earns getSore's share, e.g. proportion "10" with count 5 gives 2.0.
            bean.setMyNumDouble(getSore());
        }else {
            bean.setMyNumDouble(0.0);
        }
        SimulationTestActivity.choosesThreeItem.put(Integer.parseInt(pos_Num), bean);
        //收集起来上传
        getBestSentenceBean(Integer.parseInt(pos_Num), itemChoose[Integer.parseInt(choosePosition)]);

        //保存一下答案
        data.setWords_score(getAnswer(Integer.parseInt(pos_Num)));
    }

    /**
     * 这个方法是用来收集所有的答案上传服务器的
     * @param pos_Num 题号
     * @param choose 所选的选项字母
     */
    private void getBestSentenceBean(int pos_Num, String choose) {

        // Uses the data field set by multipleChoice. A wrong choice leaves the score unset here,
        // unlike the 0.0 stored in choosesThreeItem.
        BestSentenceBean bean = new BestSentenceBean();
        if (choose.equals(data.getAnswer())){
            bean.setMyNumDouble(getSore());
        }
        bean.setHw_quiz_id(dataEntity.getHomework_quiz_id());

        bean.setSentenceID(dataEntity.getList().get(pos_Num).getSentence_id());
        bean.setTextColor(getAnswer(pos_Num));
        bean.setDone(true);

        Log.e("getAnswerThree",pos_Num + "||||" + getAnswer(pos_Num));
        // Any record with the same sentence ID is removed before the new one is appended, so a
        // changed answer replaces the earlier one.
        if (MockExamDetailsActivity.submitTask.size() == 0) {

            MockExamDetailsActivity.submitTask.add(bean);
        } else {

            for (int i = 0; i < MockExamDetailsActivity.submitTask.size(); i++) {

                if (MockExamDetailsActivity.submitTask.get(i).getSentenceID() == bean.getSentenceID()) {
                    MockExamDetailsActivity.submitTask.remove(i);
                }
            }
            MockExamDetailsActivity.submitTask.add(bean);
        }
    }


    /**
     * score_proportion must parse as a number, or Double.valueOf throws.
     */
    private double getSore() {
        //总分数除以总个数
        return (Double.valueOf(dataEntity.getScore_proportion()) / count);

    }

    //保存学生的答案和得分
    private String getAnswer(int pos_Num) {

        JSONArray array = new JSONArray();

        try {

            JSONObject object = new JSONObject();
            object.put("stu_answer", TextUtils.isEmpty(SimulationTestActivity.choosesThreeItem.get(pos_Num).getAnswer()) ? "?" : SimulationTestActivity.choosesThreeItem.get(pos_Num).getAnswer());
            object.put("score", SimulationTestActivity.choosesThreeItem.get(pos_Num).getMyNumDouble());

            array.put(object);

        } catch (Exception e) {
        }

        // If building fails, the array stays empty and "[]" is returned.
        return array.toString();
    }


    class ViewHolder {
        LinearLayout ll_three_choose;
        TextView tv_choose_letter;
        TextView tv_mock_item_content;
        ImageView iv_three_choosed;

    }


}
