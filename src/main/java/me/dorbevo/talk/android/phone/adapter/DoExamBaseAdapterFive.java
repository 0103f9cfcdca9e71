/*
 * Adapter for a list of exam items where each answer is a set of '#'-separated parts filled in
 * through a nested grid. The constructor seeds the static DoExamActivity.choosesFive map and
 * ExamCatalogActivity.submitTask list with one BestSentenceBean per answer part. getView fills
 * each row with the item's image, a nested DoExamItemBaseAdapterFive grid, position and play
 * counters, and a horn button. The horn plays audio under a play limit that
 * ExamCatalogActivity.numLimit and StudentWorkFragment.job_status can lift. When job_status is 1,
 * the row also shows the expected answers and the student's score.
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

public class DoExamBaseAdapterFive extends BaseAdapter {
    private Context context;
    private List<DetailNew.DataEntity.ListEntity> list;
    private DetailNew.DataEntity dataEntity;
    String clickNum;

    private List<String> chooeseList = new ArrayList<>();


    public DoExamBaseAdapterFive(Context context, DetailNew.DataEntity listEntity) {
        this.context = context;
        this.list = listEntity.getList();
        clickNum = listEntity.getClick_number();
        this.dataEntity = listEntity;
        // Only the first item is read: its answer split on '#' gives the number of beans, so
        // "a#b#c" gives keys "0", "1" and "2". Every bean carries that first item's score, done
        // flag and sentence id.
        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean bean = new BestSentenceBean();
            DoExamActivity.choosesFive.put(i + "", bean);
            bean.setMyNumDouble(listEntity.getList().get(0).getStu_score());
            bean.setHw_quiz_id(listEntity.getHomework_quiz_id());
            bean.setDone(listEntity.getList().get(0).isDone());
            bean.setSentenceID(listEntity.getList().get(0).getSentence_id());

            // With no stored words_score, the colour data comes from getAnswer(), built from the
            // map as it stands, which already holds the bean put above.
            if (TextUtils.isEmpty(listEntity.getList().get(0).getWords_score())) {
                bean.setTextColor(getAnswer());
            } else {
                bean.setTextColor(listEntity.getList().get(0).getWords_score());
            }
            // Before the bean is added, entries in the shared list whose sentence id equals the
            // bean's are removed, so submitTask keeps one entry per sentence id where possible.
            if (ExamCatalogActivity.submitTask.size() == 0) {
                ExamCatalogActivity.submitTask.add(bean);
            } else {
                for (int i1 = 0; i1 < ExamCatalogActivity.submitTask.size(); i1++) {
                    if (ExamCatalogActivity.submitTask.get(i1).getSentenceID() == bean.getSentenceID()) {

                        ExamCatalogActivity.submitTask.remove(i1);
                    }
                }
                ExamCatalogActivity.submitTask.add(bean);

            }
        }

    }

    /**
     * Builds a JSON array with one {"stu_answer", "score"} object for every entry of the static
     * map, using "?" for empty answers. Any exception stops the loop and the array built so far is
     * returned, so an empty map yields "[]".
     */
    private String getAnswer() {
        JSONArray array = new JSONArray();
        JSONObject object;
        try {
            for (Map.Entry<String, BestSentenceBean> entry : DoExamActivity.choosesFive.entrySet()) {
                object = new JSONObject();
                object.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                object.put("score", entry.getValue().getMyNum());
                array.put(object);
            }
        } catch (Exception ignore) {
        }
        return array.toString();

    }

    @Override
    public int getCount() {
        return list.size();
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
        // Rows are recycled: a new row is inflated only when there is none to reuse, and its
        // holder is kept as the view's tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_five, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the stu_answer strings from the item's words_score JSON reach the grid. On a parse
        // error, list2 keeps the entries read before the failure.
        List<String> list2 = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(list.get(position).getWords_score());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int score = jsonObject.getInt("score");
                String stu_answer = jsonObject.getString("stu_answer");
                list2.add(stu_answer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        final String[] itemImages = list.get(position).getImages();
        // The first entry of getImages() must exist. A tap sends the whole array to PagerActivity,
        // both through Global and as the "url" extra.
        PicassoUtils.show(context, itemImages[0], holder.ivItem);
        holder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.setImageSource(itemImages);
                Intent intent = new Intent(context, PagerActivity.class);
                intent.putExtra("url", itemImages);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition((R.drawable.open_activity),
                        (R.drawable.exti_activity));
            }
        });
        // The number of '#' parts sets how many cells the nested grid adapter creates for this
        // row.
        String[] s = list.get(position).getAnswer().split("#");
        holder.myGridView.setAdapter(new DoExamItemBaseAdapterFive(context, position, s.length, list.get(position), dataEntity, list2));
        // Position 2 in a list of 10 shows "3/10".
        holder.tvPosition.setText(position + 1 + "/" + list.size());
        holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        // Alpha is reset because a recycled row may still be dimmed from an earlier item.
        holder.ivHorn.setAlpha(1f);
        if (ExamCatalogActivity.type.equals("1") || StudentWorkFragment.job_status == 1) {
            final ViewHolder finalHolder = holder;
            // The horn is dimmed once the play count reaches clickNum, unless the item is being
            // reviewed or numLimit is 1. For example, with clickNum "3" and three plays, alpha
            // becomes 0.4. clickNum must be numeric or parseInt throws.
            if (StudentWorkFragment.job_status != 1 && ExamCatalogActivity.numLimit != 1
                    && list.get(position).getPlayTimes() >= Integer.parseInt(clickNum)) {
                holder.ivHorn.setAlpha(0.4f);
            }
            holder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while New_VoiceUtils reports that audio is playing.
                    if (!New_VoiceUtils.isPlaying()) {
                        if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.numLimit == 1) {
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, finalHolder.ivHorn, context);
                        } else {
                            // The count is stored on the list entity, so it survives row
                            // recycling. With clickNum "2", the first tap sets 1 and shows the
                            // horn animation, the second sets 2 and dims the horn, and further
                            // taps do nothing.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, finalHolder.ivHorn, context);
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    finalHolder.ivHorn.setAlpha(0.4f);
                                } else {
                                    finalHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }

                                finalHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                            }
                        }
                    }
                }
            });
        }
        // Review mode lists the answer parts numbered from 1: {"a","b"} becomes "1.a 2.b ".
        if (StudentWorkFragment.job_status == 1) {
            String ss = "";
            for (int i = 1; i <= s.length; i++) {
                ss += i + ".";
                ss += s[i - 1] + " ";
            }
            holder.tv_answer.setText(ss);

            double stu_score = list.get(position).getStu_score();
            // A zero score is shown as "0" instead of the double's "0.0".
            if (stu_score == 0) {
                holder.tv_stu_score.setText(0 + "");
            } else {
                holder.tv_stu_score.setText(stu_score + "");
            }
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tv_stu_score.setVisibility(View.VISIBLE);

            holder.tvClickTimes.setVisibility(View.GONE);
        }
        // INVISIBLE hides the play counter but keeps its space in the layout.
        if (ExamCatalogActivity.numLimit == 1) {
            holder.tvClickTimes.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.gv_do_exam_item_five_item)
        MyGridView myGridView;
        @Bind(R.id.ivHorn)
        ImageView ivHorn;
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.tvClickTimes)
        TextView tvClickTimes;
        @Bind(R.id.iv_item_five)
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
