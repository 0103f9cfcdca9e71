/*
 * Runs the multi-word fill-in question for one sentence as a grid of numbered input boxes, one box
 * per blank. The reference answer is split on '#' into one entry per blank, and an entry may hold
 * alternatives separated by '/'; matching ignores spaces. In answer mode, each focus change scores
 * the box's text, stores the result in DoExamActivity.choosesEight under the blank index, and then
 * rebuilds this sentence's JSON answer and total. That result is written to the list entry and
 * replaces the sentence's entry in ExamCatalogActivity.submitTask. In review mode the boxes are
 * disabled, and the stored student answers are shown with a correct or error mark.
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

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 多词填空
 */
public class DoExamItemBaseAdapterEight extends BaseAdapter {
    int sore = 0;
    private Context context;
    /**
     * The index of this sentence inside dataEntity's list, used to find its sentence id.
     */
    private int pos;
    private int count;//要显示多少空格
    private List<String> listStuAnswer;// 学生作业数据
    private String[] questionsAnswer;//正确答案  因为是多词填空所以是数组  多词加#分割
    private DetailNew.DataEntity.ListEntity listEntity;
    private DetailNew.DataEntity dataEntity;

    public DoExamItemBaseAdapterEight(Context context, int pos, int count, DetailNew.DataEntity.ListEntity listEntity, DetailNew.DataEntity dataEntity, List<String> listStuAnswer) {
        this.context = context;
        this.pos = pos;
        this.count = count;
        this.listStuAnswer = listStuAnswer;
        // The reference answer is split on '#', so "cat#dog/dogs" gives "cat" for blank 0 and
        // "dog/dogs" for blank 1. The number of answers must cover every blank position up to
        // count.
        questionsAnswer = listEntity.getAnswer().split("#");
        this.listEntity = listEntity;
        this.dataEntity = dataEntity;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.exam_seven_grid_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Boxes are editable only when the catalog type is not "0" and the job is not in review
        // (job_status 1). Each redraw makes a fresh bean that this listener captures.
        if (!(ExamCatalogActivity.type.equals("0") || StudentWorkFragment.job_status == 1)) {
            final BestSentenceBean bestSentenceBean = new BestSentenceBean();
            viewHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // This runs on gaining focus as well as on losing it, so the stored answer and
                    // score follow the latest text. With '/' alternatives, any match awards the
                    // blank's share; otherwise the score is 0.
                    bestSentenceBean.setAnswer(viewHolder.editText.getText().toString());
                    if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {
                        String[] questionsAnswerNe = questionsAnswer[position].replace(" ", "").trim().split("/");

                        for (int i = 0; i < questionsAnswerNe.length; i++) {
                            if (questionsAnswerNe[i].trim().equals(viewHolder.editText.getText().toString().replace(" ", "").trim())) {//这个得到的是答案
                                bestSentenceBean.setMyNumDouble(getSore());
                                break;
                            } else {
                                bestSentenceBean.setMyNumDouble(0);
                            }
                        }
                    } else {
                        if (questionsAnswer[position].replace(" ", "").trim().equals(viewHolder.editText.getText().toString().replace(" ", "").trim())) {//这个得到的是答案
                            bestSentenceBean.setMyNumDouble(getSore());
                        } else {
                            bestSentenceBean.setMyNumDouble(0);
                        }
                    }

                    // Keyed by the blank index as a string, so a later edit of the same blank
                    // replaces its earlier entry.
                    DoExamActivity.choosesEight.put(position + "", bestSentenceBean);

                    getBestSentenceBean(position, viewHolder.editText.getText().toString().trim());
                }
            });
        } else {
            viewHolder.editText.setEnabled(false);
            viewHolder.editText.setClickable(false);
        }


        viewHolder.tvChooseNum.setText(position + 1 + "");
        // Review marks need stored answers for every position. A blank with alternatives is marked
        // correct as soon as one alternative equals the student text with its spaces removed.
        if (StudentWorkFragment.job_status == 1 && listStuAnswer.size() != 0) {
            viewHolder.iv_good_error.setVisibility(View.VISIBLE);
            if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {
                String[] questionsAnswerNe = questionsAnswer[position].replace(" ", "").trim().split("/");
                for (int i = 0; i < questionsAnswerNe.length; i++) {
                    if (listStuAnswer.get(position).replace(" ", "").trim().equals(questionsAnswerNe[i].trim())) {
                        viewHolder.iv_good_error.setImageResource(R.drawable.correct);
                        break;
                    } else {
                        viewHolder.iv_good_error.setImageResource(R.drawable.error);
                    }
                }
            } else {
                if (listStuAnswer.get(position).replace(" ", "").equals(questionsAnswer[position].replace(" ", ""))) {
                    viewHolder.iv_good_error.setImageResource(R.drawable.correct);
                } else {
                    viewHolder.iv_good_error.setImageResource(R.drawable.error);
                }
            }

            viewHolder.editText.setText(listStuAnswer.get(position));
        }

        // The stored answer is refilled outside catalog type "0". The "?" placeholder that
        // getAnswer writes for empty blanks is left out so it does not show as typed text.
        if (!ExamCatalogActivity.type.equals("0") && listStuAnswer.size() != 0 && !listStuAnswer.get(position).equals("?")) {
            viewHolder.editText.setText(listStuAnswer.get(position));

        }


        return convertView;
    }

    /**
     * Each blank's share is the sentence's score_proportion split evenly over the reference
     * answers. For example, "10" with two answers gives 5.0 a blank.
     */
    private double getSore() {
        double z = Double.valueOf(dataEntity.getScore_proportion());
        return z / questionsAnswer.length;
    }

    /**
     * The submission entry keeps the JSON answer array in its text-colour field. Earlier entries
     * for the same sentence id are dropped before the new one is added, so a resubmitted sentence
     * replaces its previous entry.
     */
    private void getBestSentenceBean(int position, String stu_answer_one) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
        String score = getAnswer(bestSentenceBean);
        bestSentenceBean.setTextColor(score + "");
        bestSentenceBean.setDone(true);
        if (ExamCatalogActivity.submitTask.size() == 0) {
            ExamCatalogActivity.submitTask.add(bestSentenceBean);
        } else {
            for (int i = 0; i < ExamCatalogActivity.submitTask.size(); i++) {
                if (ExamCatalogActivity.submitTask.get(i).getSentenceID() == bestSentenceBean.getSentenceID()) {
                    ExamCatalogActivity.submitTask.remove(i);
                }
            }
            ExamCatalogActivity.submitTask.add(bestSentenceBean);
        }


    }

    //多词
    private String getAnswer(BestSentenceBean bestSentenceBean) {

        JSONArray array = new JSONArray();
        double score = 0;
        try {
            // Every blank recorded in choosesEight is walked in the map's iteration order, up to
            // count entries. An empty answer becomes "?" with score 0.
            Iterator<Map.Entry<String, BestSentenceBean>> it = DoExamActivity.choosesEight.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, BestSentenceBean> entry = it.next();
                if (array.length() < count) {
                    JSONObject jsonObject = new JSONObject();
                    String stu_answer = TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer();
                    jsonObject.put("stu_answer", stu_answer);
                    if (stu_answer.equals("?")) {
                        entry.getValue().setMyNumDouble(0);
                        jsonObject.put("score", 0);
                    } else {
                        jsonObject.put("score", entry.getValue().getMyNumDouble());

                    }
                    array.put(jsonObject);
                    // The total is the sum of the blank scores. For example, with blanks worth 5.0
                    // each, a correct first blank and an empty second blank give an array of
                    // answer "a" scored 5.0 and "?" scored 0, for a total of 5.0.
                    score = score + entry.getValue().getMyNumDouble();
                }
            }
            bestSentenceBean.setMyNumDouble(score);
        } catch (Exception e) {
        }

        // The array and total are stored even if building them failed partway, in which case they
        // hold whatever was gathered up to that point.
        listEntity.setWords_score(array.toString());
        listEntity.setStu_score(score);
        return array.toString();
    }


    /**
     * Holds the blank's number label, its input box and its correct/error mark, looked up once per
     * inflated cell.
     */
    class ViewHolder {
        TextView tvChooseNum;
        EditText editText;
        ImageView iv_good_error;

        ViewHolder(View view) {
            tvChooseNum = (TextView) view.findViewById(R.id.tv_choose_num);
            editText = (EditText) view.findViewById(R.id.et_input);
            iv_good_error = (ImageView) view.findViewById(R.id.iv_good_error);
        }
    }

}
