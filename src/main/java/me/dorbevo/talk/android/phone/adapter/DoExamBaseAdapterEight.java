/*
 * Shows one row per exam item, each with an image, a grid of answer blanks backed by
 * DoExamItemBaseAdapterEight, a position label and a play button for the item's audio. The
 * constructor writes into static state owned by other classes: one BestSentenceBean per blank of
 * the first item goes into DoExamActivity.choosesEight and onto ExamCatalogActivity.submitTask.
 * getView reads static flags from ExamCatalogActivity and StudentWorkFragment. These decide
 * whether audio plays count against clickNum and whether the stored answers and score are shown.
 * Play counts are kept on the list items, so they persist when rows are recycled.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PlayMp3Utils;
import me.dorbevo.talk.android.phone.utils.pictrueutil.Global;
import me.dorbevo.talk.android.phone.utils.pictrueutil.PagerActivity;
import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoExamBaseAdapterEight extends BaseAdapter {
    private Context context;
    private List<DetailNew.DataEntity.ListEntity> list;
    private DetailNew.DataEntity dataEntity;
    private List<String> chooseList = new ArrayList<String>();
    /**
     * Play limit held as text. Every comparison parses it with Integer.parseInt, so a non-numeric
     * value throws at those comparisons.
     */
    String clickNum;

    public DoExamBaseAdapterEight(Context context, DetailNew.DataEntity dataEntity) {
        this.context = context;
        list = dataEntity.getList();
        clickNum = dataEntity.getClick_number();
        this.dataEntity = dataEntity;
        // One bean per "#"-separated blank of the first item's answer
        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean bestSentenceBean=new BestSentenceBean();
            DoExamActivity.choosesEight.put(i+"",bestSentenceBean);
            bestSentenceBean.setMyNumDouble(dataEntity.getList().get(0).getStu_score());
            bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            bestSentenceBean.setDone(dataEntity.getList().get(0).isDone());
            bestSentenceBean.setSentenceID(dataEntity.getList().get(0).getSentence_id());
            // Without a stored words_score, the text color falls back to a JSON array built from
            // every bean in choosesEight at this moment. That includes beans from earlier passes
            // and any entries already there.
            if (TextUtils.isEmpty(dataEntity.getList().get(0).getWords_score())) {
                bestSentenceBean.setTextColor(getAnswer());
            }else {
                bestSentenceBean.setTextColor(dataEntity.getList().get(0).getWords_score());
            }
            // submitTask is static and shared, so entries with this bean's sentence ID, whether
            // from earlier passes or earlier adapters, are removed before the bean is appended.
            if (ExamCatalogActivity.submitTask.size() == 0) {
                ExamCatalogActivity.submitTask.add(bestSentenceBean);
            }else {
                for (int k = 0; k < ExamCatalogActivity.submitTask.size(); k++) {
                    if (ExamCatalogActivity.submitTask.get(k).getSentenceID()==bestSentenceBean.getSentenceID()) {
                        ExamCatalogActivity.submitTask.remove(k);
                    }
                }
                ExamCatalogActivity.submitTask.add(bestSentenceBean);
            }
        }
    }

    /**
     * Serialises choosesEight as a JSON array with one object per entry holding stu_answer and
     * score, writing "?" for an empty answer. Entries appear in the map's iteration order. A
     * failure part way through returns the entries added so far.
     */
    private String getAnswer() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (Map.Entry<String, BestSentenceBean> entry : DoExamActivity.choosesEight.entrySet()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                jsonObject.put("score", entry.getValue().getMyNumDouble());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
        }
        return jsonArray.toString();
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holderView;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_eight, null);
            holderView = new ViewHolder(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (ViewHolder) convertView.getTag();
        }
        List<String> stuChoose = new ArrayList<String>();
        double total = 0.0;
        try {
            String words_score = list.get(position).getWords_score();
            // A null words_score is treated as an empty array, giving total 0 and no choices. For
            // [{"stu_answer":"a","score":0.5},{"stu_answer":"b","score":1}], total becomes 1.5 and
            // stuChoose becomes ["a","b"]. A parse error keeps whatever was read before it.
            JSONArray jsonArray = new JSONArray(words_score == null ? "[]" : words_score);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                total += jsonObject.getDouble("score");
                stuChoose.add(jsonObject.getString("stu_answer"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the first image is shown in the row, so the array must be non-empty. A tap hands
        // the whole array to PagerActivity both through Global and as an intent extra. The
        // transition call also requires the context to be an Activity.
        final String[] itemImgs = list.get(position).getImages();
        PicassoUtils.show(context, itemImgs[0], holderView.ivItem);
        holderView.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.setImageSource(itemImgs);
                Intent intent1 = new Intent(context, PagerActivity.class);
                intent1.putExtra("url", itemImgs);
                context.startActivity(intent1);
                ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
            }
        });
        // The blank count comes from the same "#" split of the item's answer. A new grid adapter,
        // receiving the parsed choices, is built on every getView.
        String[] split = list.get(position).getAnswer().split("#");
        DoExamItemBaseAdapterEight adapter7 = new DoExamItemBaseAdapterEight(context,position,split.length, list.get(position),
                dataEntity,stuChoose);
        holderView.myGridView.setAdapter(adapter7);
        holderView.tvPosition.setText(position + 1 + "/" + list.size());
        // Shows plays used against the limit, e.g. "(2/3)".
        holderView.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        // Alpha is reset first because a recycled row may still be dimmed from another item.
        holderView.ivHorn.setAlpha(1f);
        // Dims the horn once a counted item has used all its plays. Because of the && order,
        // clickNum is parsed only when the other three conditions hold.
        if (ExamCatalogActivity.type.equals("1") && StudentWorkFragment.job_status != 1 && ExamCatalogActivity.numLimit != 1
                && list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
            holderView.ivHorn.setAlpha(0.4f);
        }
        if (ExamCatalogActivity.type.equals("1") || StudentWorkFragment.job_status == 1) {

            holderView.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while audio is playing is ignored and not counted.
                    if (New_VoiceUtils.isPlaying()) {
                        return;
                    }
                    // No play limit: just play
                    if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.numLimit == 1) {
                        PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holderView.ivHorn, context);
                        return;
                    }
                    // With clickNum "3" and two plays used, a tap raises the count to 3, plays the
                    // audio, shows "(3/3)" and dims the horn. Once the limit is reached, further
                    // taps do nothing.
                    if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                        list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                        PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holderView.ivHorn, context);
                        holderView.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                        if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                            holderView.ivHorn.setAlpha(0.4f);
                        } else {
                            holderView.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                        }
                    }

                }
            });
        }
        if (StudentWorkFragment.job_status == 1) {
            String tvAnswer = "";
            // Numbers each expected answer from 1, so ["cat","dog"] reads "1.cat 2.dog ".
            for (int i = 1; i <= split.length; i++) {
                tvAnswer += i + "." + split[(i - 1)] + " ";
            }
            holderView.tv_answer.setText(tvAnswer);
            // Rounds to one decimal: 1.46 gives Math.round(14.6) = 15, shown as 1.5. A zero score
            // shows as "0" instead of "0.0".
            double round = Math.round(total * 10) / 10.0;
            if (round == 0.0) {
                holderView.tv_stu_score.setText("0");
            } else {
                holderView.tv_stu_score.setText(round + "");
            }
            holderView.tv_stu_score.setVisibility(View.VISIBLE);
            holderView.tv_answer.setVisibility(View.VISIBLE);
            holderView.tvClickTimes.setVisibility(View.GONE);
            holderView.ll_answer.setVisibility(View.VISIBLE);
        }
        // Runs after the block above, so with numLimit 1 the count label ends INVISIBLE even where
        // that block set it GONE.
        if (ExamCatalogActivity.numLimit == 1) {
            holderView.tvClickTimes.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Row views filled by the generated ViewBinder when the constructor calls ButterKnife.bind.
     */
    class ViewHolder {

        @Bind(R.id.gv_do_exam_item_seven_item)
        MyGridView myGridView;
        @Bind(R.id.ivHorn)
        ImageView ivHorn;

        @Bind(R.id.tvPosition)
        TextView tvPosition;

        @Bind(R.id.tvClickTimes)
        TextView tvClickTimes;

        @Bind(R.id.iv_exam_eight)
        ImageView ivItem;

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
