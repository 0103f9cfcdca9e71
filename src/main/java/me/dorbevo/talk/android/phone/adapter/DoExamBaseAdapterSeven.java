/*
 * Shows exercise rows of the seven type, where each row's sentence has blanks laid out in a grid.
 * The constructor fills DoExamActivity.choosesSeven and ExamCatalogActivity.submitTask with one
 * bean per '#'-separated piece of the first row's answer. getView then binds each row: title text,
 * position, a play-count limit, the inner grid adapter, and, when job_status is 1, the answer key
 * and total score. The counter text and the horn's alpha depend on play counts stored on the list
 * entries, which the horn's click handler increments.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PlayMp3Utils;
import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 做练习页面 item
 */
public class DoExamBaseAdapterSeven extends BaseAdapter {
    private List<String> chooseList = new ArrayList<>();
    private Context context;
    private List<DetailNew.DataEntity.ListEntity> list;
    /**
     * Stays a string. It is compared as text with the play count to decide dimming, and parsed
     * with Integer.parseInt in the click handler, so a non-numeric value fails only on a counted
     * click.
     */
    String clickNum;//点击次数 一共 多次  点击次数的字符串
    private DetailNew.DataEntity dataEntity;


    /**
     * Requires a non-empty list whose first entry has a non-null answer. For "a#b#c", three beans
     * are put under the keys "0", "1" and "2". All three take their score, done flag and sentence
     * id from the first row.
     */
    public DoExamBaseAdapterSeven(Context context, DetailNew.DataEntity dataEntity) {
        this.context = context;
        this.list = dataEntity.getList();
        clickNum = dataEntity.getClick_number();
        this.dataEntity = dataEntity;
        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean b = new BestSentenceBean();
            DoExamActivity.choosesSeven.put(i + "", b);
            b.setMyNumDouble(dataEntity.getList().get(0).getStu_score());
            b.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            b.setDone(dataEntity.getList().get(0).isDone());
            b.setSentenceID(dataEntity.getList().get(0).getSentence_id());
            // Saved word scores are reused as they are. Only when none exist is a placeholder JSON
            // built from the map.
            if (TextUtils.isEmpty(dataEntity.getList().get(0).getWords_score())) {
                b.setTextColor(getAnswer());
            } else {
                b.setTextColor(dataEntity.getList().get(0).getWords_score());
            }
            // Before appending the new bean, entries carrying the same sentence id are removed.
            // This keeps one entry per sentence in the shared submit list.
            if (ExamCatalogActivity.submitTask.size() == 0) {
                ExamCatalogActivity.submitTask.add(b);
            } else {
                for (int j = 0; j < ExamCatalogActivity.submitTask.size(); j++) {
                    if (ExamCatalogActivity.submitTask.get(j).getSentenceID() == b.getSentenceID()) {
                        ExamCatalogActivity.submitTask.remove(j);
                    }
                }
                ExamCatalogActivity.submitTask.add(b);
            }
        }
    }

    /**
     * Turns every bean in choosesSeven into an object with "stu_answer" and "score", using "?"
     * when the answer is empty. Any exception is swallowed, so the result holds whatever was added
     * before the failure, down to "[]".
     */
    private String getAnswer() {
        JSONArray jArr = new JSONArray();
        try {
            for (Map.Entry<String, BestSentenceBean> in : DoExamActivity.choosesSeven.entrySet()) {
                JSONObject obj = new JSONObject();
                obj.put("stu_answer", TextUtils.isEmpty(in.getValue().getAnswer()) ? "?" : in.getValue().getAnswer());
                obj.put("score", in.getValue().getMyNumDouble());
                jArr.put(obj);
            }
        } catch (Exception ex) {

        }
        return jArr.toString();
    }


    @Override
    public int getCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // On the first bind, the row is inflated and its holder stored as the tag. Recycled rows
        // fetch the holder back instead of binding the views again.
        if (view == null) {
            view = View.inflate(context, R.layout.do_exam_item_seven, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        double score = 0;
        // This local list shadows the field. It collects the student's answer for each blank, and
        // it is what the inner grid adapter receives.
        List<String> chooseList = new ArrayList<>();
        // Sums the "score" of every element of words_score. For
        // [{"stu_answer":"x","score":1.5},{"stu_answer":"y","score":2}] that gives a sum of 3.5
        // and answers ["x","y"]. If the JSON cannot be parsed, the exception is logged and the sum
        // and list stay as far as they got.
        try {
            JSONArray arr = new JSONArray(list.get(position).getWords_score());
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                score += obj.getDouble("score");
                chooseList.add(obj.getString("stu_answer"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //设置标题
        String englishStr[] = list.get(position).getEn().split("#");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < englishStr.length; i++) {
            if (i == 0) {
                builder.append(englishStr[i] + "\r\n");
            } else {
                builder.append(englishStr[i] + "\r\n");
            }
        }
        holder.tvContent.setText(builder.toString(), TextView.BufferType.SPANNABLE);
        // The number of '#' pieces in the answer sets how many blanks the inner grid shows. A new
        // grid adapter is built on every bind.
        String arr[] = list.get(position).getAnswer().split("#");
        DoExamItemBaseAdapterSeven adapter = new DoExamItemBaseAdapterSeven(context, position, arr.length, list.get(position), dataEntity, chooseList);
        holder.myGridView.setAdapter(adapter);
        holder.tvPosition.setText((position + 1) + "/" + list.size());
        holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        // The horn is dimmed when the play count, as text, equals clickNum. For example, 3 against
        // "3" dims it.
        holder.ivHorn.setAlpha(String.valueOf(list.get(position).getPlayTimes()).equals(clickNum) ? 0.4f : 1f);

        // 播放声音
        if (ExamCatalogActivity.type.equals("1")||StudentWorkFragment.job_status==1) {
            holder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored while a voice clip is playing.
                    if (!New_VoiceUtils.isPlaying()) {
                        // In review mode (job_status 1), or when numLimit is 1, the clip plays
                        // with no count kept.
                        if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.numLimit == 1) {
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holder.ivHorn, context);//播放
                        } else {
                            int thisTime = Integer.parseInt(clickNum);
                            // The count is stored on the list entry, so it survives rebinding.
                            // With clickNum "2", the first click shows 1/2 and the animation. The
                            // second click shows 2/2 and dims the horn. Later clicks do nothing.
                            if (list.get(position).getPlayTimes() < thisTime) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holder.ivHorn, context);//播放
                                holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                                if(list.get(position).getPlayTimes() == Integer.parseInt(clickNum)){
                                    holder.ivHorn.setAlpha(0.4f);
                                }else {
                                    holder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }
                }
            });
        }
        // In review mode the answer key is shown as "1.a 2.b ", followed by the score rounded to
        // one decimal. A score of 7.46 gives Math.round(74.6) = 75, shown as 7.5. A zero total
        // shows "0" rather than "0.0". The play counter is hidden.
        if (StudentWorkFragment.job_status == 1) {
            String answer = "";
            for (int j = 1; j <= arr.length; j++) {
                answer += j + "." + arr[j - 1] + " ";
            }
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tv_answer.setText(answer);
            double tempScore = Math.round(score*10) / 10.0;
            if(tempScore == 0){
                holder.tv_stu_score.setText("0");
            }else {
                holder.tv_stu_score.setText(tempScore + "");
            }

            holder.tv_answer.setVisibility(View.VISIBLE);
            holder.tv_stu_score.setVisibility(View.VISIBLE);
            holder.tvClickTimes.setVisibility(View.GONE);
        }
        if (ExamCatalogActivity.numLimit==1){
            // INVISIBLE hides the counter but keeps its space in the layout.
            holder.tvClickTimes.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * The generated binder class writes these package-private fields.
     */
    class ViewHolder {
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.tvClickTimes)
        TextView tvClickTimes;
        @Bind(R.id.ivHorn)
        ImageView ivHorn;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.gv_do_exam_item_seven_item)
        MyGridView myGridView;
        @Bind(R.id.tv_answer)
        TextView tv_answer;
        @Bind(R.id.tv_stu_score)
        TextView tv_stu_score;
        @Bind(R.id.ll_answer)
        LinearLayout ll_answer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
