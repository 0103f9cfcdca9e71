/*
 * Shows one picture option per image of a mock-exam question, labelled A to G, and records the
 * student's single choice. In answering mode (SimulationTestActivity.Mockstate 1), getView colours
 * each option from the shared states map. multipleChoice then marks the clicked option, stores the
 * answer for the question in SimulationTestActivity.choosesFourItem and replaces the question's
 * record in MockExamDetailsActivity.submitTask. In any other mode, getView colours the options
 * from the words_score JSON kept on the list entity. multipleChoice must store into
 * choosesFourItem before getAnswer reads it.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模考图片测评适配器#
 */
public class    VerticlFourAdapter extends BaseAdapter {

    Context context;
    DetailNew.DataEntity data;
    /**
     * Trimmed image paths. getView appends the whole images array on each call, so index position
     * still reads the copy added by the first call, which equals chooseImges[position].trim().
     */
    List<String> chooeseList = new ArrayList<>();
    /**
     * 点击的pos
     **/
    HashMap<Integer, Boolean> states;
    /**
     * Image paths or URLs of the options, one per row; the array length is the row count.
     */
    String[] chooseImges;
    /**
     * Row letters, indexed by row in getView and by the chosen row in multipleChoice, so a
     * question can use at most these seven.
     */
    private String[] abc = {"A", "B", "C", "D", "E", "F", "G"};
    private int selectedPosition = -1;// 选中的位置
    /**
     * 当前选项父条目的pos
     **/
    int pos;
    /**
     * 总个数
     **/
    private int count;

    /**
     * The question whose options are shown; multipleChoice replaces it with
     * data.getList().get(pos) before scoring.
     */
    DetailNew.DataEntity.ListEntity listEntity;

    /**
     * pos is the question's index in data.getList(), count is the divisor getSore applies to the
     * score proportion, and states is the caller's map, read and written in place.
     */
    public VerticlFourAdapter(Context context, DetailNew.DataEntity data, DetailNew.DataEntity.ListEntity listEntity, HashMap<Integer, Boolean> states, int pos, int count) {
        this.context = context;
        this.data = data;
        this.count = count;
        this.listEntity = listEntity;
        this.states = states;
        this.pos = pos;
        this.chooseImges = listEntity.getImages();
    }

    @Override
    public int getCount() {
        return chooseImges.length;

    }

    @Override
    public Object getItem(int position) {
        // Every row returns the whole data entity; callers must not expect a per-option item.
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
            convertView = View.inflate(context, R.layout.item_mock_exam_four, null);
            holder.tv_choose_ordinal_number = (TextView) convertView.findViewById(R.id.tv_choose_ordinal_number);
            holder.img_four_picture = (ImageView) convertView.findViewById(R.id.img_four_picture);
            holder.li_mock_four = (LinearLayout) convertView.findViewById(R.id.li_mock_four);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // set模考图片测评背景颜色选色
        if (SimulationTestActivity.Mockstate == 1) {
            //用父条目pos与选项position组合成的id取该选项的选中状态
            if (states.get(Integer.parseInt(pos + "" + position))) {// 指定位置点击为true、回显
                // The key is pos followed by position, parsed as one number: pos 3 and position 2
                // give key 32. The Boolean is unboxed, so states must hold a key for every row
                // before the list is drawn.
                holder.li_mock_four.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap); //点击则设置选中图片的背景色
            } else {
                holder.li_mock_four.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap); //选中状态为false的则设为默认背景灰色
            }
        } else {

            try {
                // Review mode reads the first element of words_score, the array getAnswer writes
                // as [{"stu_answer":...,"score":...}]. Only the option the student picked gets
                // green or red; the others get gray. If parsing throws, the background is left as it is.
                JSONArray jsonArray = new JSONArray(listEntity.getWords_score());
                JSONObject obj = jsonArray.getJSONObject(0);
                String stuAnswer = obj.getString("stu_answer").trim();
                Log.e("stu_answer==", abc[position] + "===" + stuAnswer + "===" + listEntity.getAnswer());
                if (abc[position].equals(stuAnswer)) {
                    //选中状态的哪一个
                    if (stuAnswer.equals(listEntity.getAnswer())) {//选中正确跟最后答案相等
                        holder.li_mock_four.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap); //答对则设为绿色背景
                    } else {
                        holder.li_mock_four.setBackgroundResource(R.drawable.bg_exam_item_three_item_red_shap); //答错则设为红色背景
                    }
                } else {
                    holder.li_mock_four.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on every getView, so the list grows by chooseImges.length per call.
        for (int i = 0; i < chooseImges.length; i++) {
            chooeseList.add(chooseImges[i].trim());
        }
        // Row 0 shows "A", row 1 "B", and so on.
        holder.tv_choose_ordinal_number.setText(abc[position]);
        // Answering mode loads each path as a local File, while review mode passes the string to
        // Picasso as given. The current drawable serves as placeholder, so a recycled row keeps
        // its old picture until the load ends, and pic_no is shown on failure.
        if (SimulationTestActivity.Mockstate == 1) {
            // 当前是做题
            Picasso.with(context).load(new File(chooeseList.get(position))).placeholder(holder.img_four_picture.getDrawable()).error(R.mipmap.pic_no).into(holder.img_four_picture);
        } else {
            // 当前是查看状态
            Picasso.with(context).load(chooeseList.get(position)).placeholder(holder.img_four_picture.getDrawable()).error(R.mipmap.pic_no).into(holder.img_four_picture);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_choose_ordinal_number;
        ImageView img_four_picture;
        LinearLayout li_mock_four;
    }

    /**
     * 单选按钮的点击事件#
     *
     * @param pos
     */
    public void multipleChoice(String pos, String pos2) {

        //点击的pos
        for (int i = Integer.parseInt(pos + "" + 0); i < Integer.parseInt(pos + "" + chooseImges.length); i++) {
            // For pos "3" and four images the loop covers keys 30 to 33. The clicked key, e.g. 32
            // for pos2 "2", becomes true and the rest false, which keeps the choice single.
            if (i == Integer.parseInt(pos + "" + pos2)) {//点击的pos i等于
                states.put(Integer.parseInt(pos + "" + pos2), true);
            } else {//反之为false
                states.put(i, false);
            }
        }
        //刷新选中状态
        notifyDataSetChanged();

        // From here on, scoring and getBestSentenceBean use the answer of the question at pos.
        listEntity = data.getList().get(Integer.parseInt(pos));

        BestSentenceBean bestSentenceBean = new BestSentenceBean();

        bestSentenceBean.setAnswer(abc[Integer.parseInt(pos2)]);

        // Only a letter equal to the question's answer gets a score; otherwise setMyNumDouble is
        // not called on this bean.
        if (abc[Integer.parseInt(pos2)].equals(listEntity.getAnswer())) {
            bestSentenceBean.setMyNumDouble(getSore());
        }

        // Stored before the calls below, because getAnswer reads this entry.
        SimulationTestActivity.choosesFourItem.put(Integer.parseInt(pos), bestSentenceBean);


        getBestSentenceBean(Integer.parseInt(pos), abc[Integer.parseInt(pos2)]);
        // Writes the same one-element JSON onto the question; getView parses it in review mode.
        listEntity.setWords_score(getAnswer(Integer.parseInt(pos)));

    }

    /**
     * 作答成功时候回传条目#
     *
     * @param pos
     */
    private void getBestSentenceBean(int pos, String answer) {

        // Builds a new submission record with the score as in multipleChoice, the quiz and
        // sentence ids, the answer JSON in textColor, and done set. Earlier records with the same
        // sentence id are removed from submitTask before this one is appended, so the latest
        // answer replaces them.
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        if (answer.equals(listEntity.getAnswer())) {
            bestSentenceBean.setMyNumDouble(getSore());
        }

        bestSentenceBean.setHw_quiz_id(data.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(data.getList().get(pos).getSentence_id());

        bestSentenceBean.setTextColor(getAnswer(pos));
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
     * @param pos
     * @return
     */
    private String getAnswer(int pos) {
        JSONObject obj;
        JSONArray arr = new JSONArray();

        // Yields a one-element array such as [{"stu_answer":"B","score":2.5}]. If the
        // choosesFourItem entry is missing, the exception is swallowed and "[]" is returned.
        try {
            obj = new JSONObject();
            obj.put("stu_answer", SimulationTestActivity.choosesFourItem.get(pos).getAnswer());
            obj.put("score", SimulationTestActivity.choosesFourItem.get(pos).getMyNumDouble());
            arr.put(obj);

        } catch (Exception e) {
        }

        return arr.toString();
    }

    /**
     * 获得分数#
     *
     * @return
     */
    private double getSore() {

        // Share for a correct pick: score proportion divided by count, e.g. proportion 10 and
        // count 5 give 2.0.
        return Double.valueOf(data.getScore_proportion()) / count;
    }
}
