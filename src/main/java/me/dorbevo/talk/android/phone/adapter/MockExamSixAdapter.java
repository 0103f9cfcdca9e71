/*
 * Shows a single picture question and prepares its submission beans. For every #-separated part of
 * the first item's answer, the constructor stores a BestSentenceBean in
 * SimulationTestActivity.choosesFive under the part's index and swaps it into
 * MockExamDetailsActivity.submitTask by sentence id. getView shows the first item's picture and
 * shows or hides the score and numbered answers by SimulationTestActivity.Mockstate. It then reads
 * the row's saved answers from its words_score JSON and passes them to a new VerticlSixAdapter for
 * the embedded grid.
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

public class MockExamSixAdapter extends BaseAdapter {
    Context context;
    DetailNew.DataEntity detail;
    /**
     * Rebuilt on every getView call and handed to that row's nested adapter.
     */
    List<String> listStuAnswer;
    int i = 0;
    String[] answer;
    private List<DetailNew.DataEntity.ListEntity> list;

    public MockExamSixAdapter(Context context, DetailNew.DataEntity detail) {
        this.context = context;
        this.detail = detail;
        list = detail.getList();
        // The first item's answer split on #; each part gets one bean in the constructor and one
        // numbered entry in getView.
        answer = detail.getList().get(0).getAnswer().split("#");

        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean bean = new BestSentenceBean();
            // The bean is stored before its fields are set, so getAnswer below already includes
            // it, with no answer yet, written as ?.
            SimulationTestActivity.choosesFive.put("" + i, bean);

            bean.setMyNumDouble(detail.getList().get(0).getStu_score());
            bean.setHw_quiz_id(detail.getHomework_quiz_id());
            bean.setSentenceID(detail.getList().get(0).getSentence_id());

            // With no saved words_score, the text colour field gets the JSON that getAnswer builds
            // from choosesFive; otherwise it takes the saved string.
            if (TextUtils.isEmpty(detail.getList().get(0).getWords_score())) {

                bean.setTextColor(getAnswer());//为空的时候
            } else {

                bean.setTextColor(detail.getList().get(0).getWords_score());

            }

            // An empty submitTask just takes the bean; otherwise entries with this bean's sentence
            // id are removed first, and since every bean here shares the first item's sentence id,
            // each pass drops the bean the pass before added.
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
     * Writes one object per choosesFive entry, holding stu_answer and score, in map iteration
     * order. The score comes from getMyNum rather than the getMyNumDouble value set in the
     * constructor. Empty answers become ?, and a JSON error ends the loop but returns what was
     * built.
     */
    private String getAnswer() {
        JSONArray array = new JSONArray();

        try {

            for (Map.Entry<String, BestSentenceBean> entry : SimulationTestActivity.choosesFive.entrySet()) {

                JSONObject op = new JSONObject();

                op.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                op.put("score", entry.getValue().getMyNum());

                array.put(op);

            }
        } catch (Exception e) {
        }

        return array.toString();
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

            view = View.inflate(context, R.layout.son_recycleview_six_item, null);

            holder.hor_recyclerview = (MyGridView) view.findViewById(R.id.mock_six_recycle);

            holder.img_item_six = (ImageView) view.findViewById(R.id.img_item_six);
            holder.ll_six_answer = (LinearLayout) view.findViewById(R.id.ll_six_answer);//正确答案的布局
            holder.tv_six_answer = (TextView) view.findViewById(R.id.tv_six_answer);
            holder.tv_six_stu_score = (TextView) view.findViewById(R.id.tv_six_stu_score);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
            view = v;
        }

        // The picture always comes from the first item: a local file path during the test, a URL
        // afterwards.
        String[] images = list.get(0).getImages();//获取试题图片

        if (SimulationTestActivity.Mockstate == 1) {

            holder.tv_six_stu_score.setVisibility(View.GONE);
            holder.ll_six_answer.setVisibility(View.GONE);
            Picasso.with(context).load(new File(images[0])).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(holder.img_item_six);

        } else {

            holder.tv_six_stu_score.setVisibility(View.VISIBLE);
            holder.ll_six_answer.setVisibility(View.VISIBLE);

            // The score is shown as stored, so 4.5 shows as 4.5, and zero shows as 0 rather than
            // 0.0.
            double num = (list.get(i).getStu_score());

            if (num == 0) {

                holder.tv_six_stu_score.setText(0 + "");

            } else {

                holder.tv_six_stu_score.setText(num + "");

            }

            Picasso.with(context).load(images[0]).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(holder.img_item_six);

            String result = "";

            // Numbers each answer part from 1 with a trailing space, e.g. 1.A 2.B for the answer
            // A#B.
            for (int j = 0; j < answer.length; j++) {
                result = result + (j + 1) + "." + answer[j] + " ";
            }

            holder.tv_six_answer.setText(result);
        }

        listStuAnswer = new ArrayList<>();

        try {
            // Only stu_answer values are kept, but an entry without an integer score throws at
            // getInt and ends collection there, leaving the answers read before it.
            JSONArray array = new JSONArray(list.get(i).getWords_score());
            for (int j = 0; j < array.length(); j++) {
                JSONObject op = array.getJSONObject(j);
                op.getInt("score");

                listStuAnswer.add(op.getString("stu_answer"));//这是用来装学生上次作答结果的

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new nested adapter is built on every bind from the first item, row position i and this
        // row's earlier answers.
        VerticlSixAdapter horAdapetrSeven = new VerticlSixAdapter(context, list.get(0), detail, i, listStuAnswer);

        holder.hor_recyclerview.setAdapter(horAdapetrSeven);//设置数据给内嵌的表格

        return view;
    }

    class ViewHolder {
        MyGridView hor_recyclerview;
        ImageView img_item_six;

        LinearLayout ll_six_answer;
        TextView tv_six_answer;//试题的正确答案
        TextView tv_six_stu_score;//每道题的得分
    }
}
