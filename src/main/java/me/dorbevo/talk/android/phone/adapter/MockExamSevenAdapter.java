/*
 * Shows a single sentence-type question, with a picture or text prompt, and prepares its
 * submission beans. For every #-separated part of the first item's answer, the constructor puts a
 * BestSentenceBean into SimulationTestActivity.choosesSeven (topic 0) or choosesEight (other
 * topics) under the part's index. It also replaces any submitTask entry with the same sentence id.
 * getView fills each row, reads the saved answers and scores from the item's words_score JSON, and
 * hands them to a new VerticlSevenAdapter that fills the embedded grid. A Mockstate of 1 hides the
 * score and the correct answers.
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

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockExamSevenAdapter extends BaseAdapter {
    Context context;
    DetailNew.DataEntity detail;
    String[] answer;
    int topic;
    private List<DetailNew.DataEntity.ListEntity> list;
    /**
     * The topic value whose prompt is shown as text; topic 0 shows a picture instead, and other
     * values set neither.
     */
    private int FINISHSENTENCES = 2003;

    public MockExamSevenAdapter(Context context, DetailNew.DataEntity detail, int topic) {
        this.context = context;
        this.detail = detail;
        list = detail.getList();
        // The first item's answer split on #: go#went gives two parts, so the constructor makes
        // two beans and getView lists two numbered answers.
        answer = detail.getList().get(0).getAnswer().split("#");
        this.topic = topic;

        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean bean = new BestSentenceBean();

            if (topic == 0) {
                SimulationTestActivity.choosesSeven.put("" + i, bean);
            } else {
                SimulationTestActivity.choosesEight.put("" + i, bean);
            }

            // Every bean gets the first item's score, quiz id and sentence id, so all beans made
            // here share one sentence id.
            bean.setMyNumDouble(detail.getList().get(0).getStu_score());
            bean.setHw_quiz_id(detail.getHomework_quiz_id());
            bean.setSentenceID(detail.getList().get(0).getSentence_id());

            // With no saved words_score, the text colour field gets the JSON that getAnswer builds
            // from the map; otherwise it takes the saved string as is.
            if (TextUtils.isEmpty(detail.getList().get(0).getWords_score())) {

                bean.setTextColor(getAnswer());

            } else {

                bean.setTextColor(detail.getList().get(0).getWords_score());

            }

            // An empty submitTask just takes the bean; otherwise entries with the same sentence id
            // as this bean are removed first and the bean is then appended.
            if (MockExamDetailsActivity.submitTask.size() == 0) {

                MockExamDetailsActivity.submitTask.add(bean);

            } else {
                for (int j = 0; j < MockExamDetailsActivity.submitTask.size(); j++) {
                    if (MockExamDetailsActivity.submitTask.get(j).getSentenceID() == bean.getSentenceID()) {

                        MockExamDetailsActivity.submitTask.remove(j);

                    }
                }

                MockExamDetailsActivity.submitTask.add(bean);
            }

        }

    }

    /**
     * Builds a JSON array with one object per map entry, holding stu_answer and score, in the
     * map's iteration order: choosesSeven for topic 0, choosesEight otherwise. An empty answer is
     * written as ?, and a JSON error ends the loop but still returns what was built so far.
     */
    private String getAnswer() {

        if (topic == 0) {

            JSONArray array = new JSONArray();

            try {

                for (Map.Entry<String, BestSentenceBean> entry : SimulationTestActivity.choosesSeven.entrySet()) {

                    JSONObject op = new JSONObject();

                    op.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                    op.put("score", entry.getValue().getMyNumDouble());

                    array.put(op);

                }
            } catch (Exception ignored) {

            }

            return array.toString();
        } else {

            JSONArray array = new JSONArray();

            try {
                for (Map.Entry<String, BestSentenceBean> entry : SimulationTestActivity.choosesEight.entrySet()) {

                    JSONObject op = new JSONObject();

                    op.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                    op.put("score", entry.getValue().getMyNumDouble());
                    array.put(op);

                }
            } catch (Exception ignored) {
            }

            return array.toString();
        }

    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int i, View v, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View view = null;
        if (v == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.son_recycleview_seven_item, null);
            holder.hor_recyclerview = (MyGridView) view.findViewById(R.id.mock_seven_recycle);
            holder.img_item_seven = (ImageView) view.findViewById(R.id.img_item_seven);
            holder.tv_seven_content = (TextView) view.findViewById(R.id.tv_seven_content);

            holder.ll_seven_answer = (LinearLayout) view.findViewById(R.id.ll_seven_answer);//正确答案的布局
            holder.tv_seven_answer = (TextView) view.findViewById(R.id.tv_senven_answer);
            holder.tv_senven_stu_score = (TextView) view.findViewById(R.id.tv_senven_stu_score);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
            view = v;
        }

        // During the test the score and correct answers stay hidden; afterwards the parts are
        // listed as 1.go 2.went with a trailing space.
        if (SimulationTestActivity.Mockstate == 1) {

            holder.tv_senven_stu_score.setVisibility(View.GONE);

            holder.ll_seven_answer.setVisibility(View.GONE);

        } else {

            holder.tv_senven_stu_score.setVisibility(View.VISIBLE);

            holder.ll_seven_answer.setVisibility(View.VISIBLE);
            String result = "";
            for (int j = 0; j < answer.length; j++) {//遍历试题答案
                result = result + (j + 1) + "." + answer[j] + " ";
            }
            holder.tv_seven_answer.setText(result);

        }

        // Both prompts come from the first item, whatever row i is; the picture is a local file
        // during the test and a URL afterwards.
        if (topic == 0) {

            holder.tv_seven_content.setVisibility(View.GONE);
            holder.img_item_seven.setVisibility(View.VISIBLE);

            String[] images = list.get(0).getImages();//获取试题图片
            if (SimulationTestActivity.Mockstate == 1) {
                Picasso.with(context).load(new File(images[0])).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(holder.img_item_seven);
            } else {
                Picasso.with(context).load(images[0]).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(holder.img_item_seven);
            }


        } else if (topic == FINISHSENTENCES) {
            holder.img_item_seven.setVisibility(View.GONE);
            holder.tv_seven_content.setVisibility(View.VISIBLE);
            // Literal backslash-n sequences in the en text become real line breaks.
            holder.tv_seven_content.setText(list.get(0).getEn().replace("\\n", "\n"));//补充句子中的en文字
        }

        List<String> listStuAnswer = new ArrayList<>();

        int stu_score_num = 0;

        // words_score is a JSON array of objects with an integer score and a stu_answer; scores
        // are summed and answers kept in order. A parse error keeps whatever was gathered before
        // it, so scores 1 and 2 followed by a broken entry give a sum of 3.
        try {
            JSONArray array = new JSONArray(list.get(i).getWords_score());
            for (int j = 0; j < array.length(); j++) {

                JSONObject op = array.getJSONObject(j);
                stu_score_num += op.getInt("score");

                listStuAnswer.add(op.getString("stu_answer"));//这是用来装学生上次作答结果的

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The int sum becomes a double, so 3 shows as 3.0 while 0 shows as 0.
        double num = (stu_score_num);

        if (num == 0) {

            holder.tv_senven_stu_score.setText(0 + "");

        } else {

            holder.tv_senven_stu_score.setText(num + "");

        }

        // A new nested adapter is made on every bind, with the first item as question data, plus
        // row position i, the topic and this row's earlier answers.
        VerticlSevenAdapter horAdapetrSeven = new VerticlSevenAdapter(context, list.get(0), detail, i, topic, listStuAnswer);//用了数据的第一个的试题
        holder.hor_recyclerview.setAdapter(horAdapetrSeven);//设置数据给内嵌的表格

        return view;
    }

    class ViewHolder {

        MyGridView hor_recyclerview;//句子题型
        ImageView img_item_seven;//句子题型配图
        TextView tv_seven_content;//句子题型文字

        LinearLayout ll_seven_answer;
        TextView tv_seven_answer;//试题的正确答案
        TextView tv_senven_stu_score;//每道题的得分
    }
}
