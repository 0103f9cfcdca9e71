/*
 * Shows exercise rows of the six type, where each row's '#'-separated English pieces are listed in
 * an inner ListView. The constructor registers one bean per answer piece of the first row in
 * DoExamActivity.choosesSix and ExamCatalogActivity.submitTask, in the same way as the seven-type
 * adapter. getView binds the position, the play-count limit and the horn click handler. When
 * job_status is 1 it also shows the answer key, but no score.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 做练习页面 item
 */
public class DoExamBaseAdapterSix extends BaseAdapter {

    private Context context;
    private List<DetailNew.DataEntity.ListEntity> list;
    /**
     * Held as a string. It is compared as text with the play count for dimming and parsed to an
     * int only when a counted click happens.
     */
    String clickNum;//点击次数 一共 多次  点击次数的字符串
    private DetailNew.DataEntity dataEntity;
    /**
     * One list shared by all rows. arrToList refills it on every getView call, and each row's
     * inner adapter receives its own copy of it.
     */
    private List<String> chooseList = new ArrayList<>();

    /**
     * Needs at least one list entry with a non-null answer. For "a#b", it puts two beans under "0"
     * and "1", each filled from the first row. It then swaps them into submitTask by sentence id.
     */
    public DoExamBaseAdapterSix(Context context, DetailNew.DataEntity dataEntity) {
        this.context = context;
        this.list = dataEntity.getList();
        clickNum = dataEntity.getClick_number();
        this.dataEntity = dataEntity;
        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean b = new BestSentenceBean();
            DoExamActivity.choosesSix.put(i + "", b);
            b.setMyNumDouble(dataEntity.getList().get(0).getStu_score());
            b.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            b.setDone(dataEntity.getList().get(0).isDone());
            b.setSentenceID(dataEntity.getList().get(0).getSentence_id());
            if (TextUtils.isEmpty(dataEntity.getList().get(0).getWords_score())) {
                b.setTextColor(getAnswer());
            } else {
                b.setTextColor(dataEntity.getList().get(0).getWords_score());
            }
            // Entries with the same sentence id are removed before appending, so the submit list
            // keeps this sentence once.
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
     * Turns each bean in choosesSix into {"stu_answer", "score"}, with "?" for an empty answer.
     * Exceptions are swallowed, so the result may be partial or "[]".
     */
    private String getAnswer() {
        JSONArray jArr = new JSONArray();
        try {
            for (Map.Entry<String, BestSentenceBean> in : DoExamActivity.choosesSix.entrySet()) {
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
        // A null list gives zero rows.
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
        if (view == null) {
            view = View.inflate(context, R.layout.do_exam_item_six, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The English text, not the answer, supplies the inner list's items. For "A#B", the inner
        // list gets two items, "A" and "B".
        String arr[] = list.get(position).getEn().split("#");
        arrToList(arr);
        // The copy keeps this row's items fixed when the field is refilled for the next row.
        DoExamItemBaseAdapterSix adapter = new DoExamItemBaseAdapterSix(context, position, new ArrayList<String>(chooseList), list.get(position), dataEntity);
        holder.listView.setAdapter(adapter);
        holder.tvPosition.setText((position + 1) + "/" + list.size());
        holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        // The horn is dimmed when the count's text equals clickNum.
        holder.ivHorn.setAlpha(String.valueOf(list.get(position).getPlayTimes()).equals(clickNum) ? 0.4f : 1f);

        // 播放声音
        if (ExamCatalogActivity.type.equals("1")||StudentWorkFragment.job_status==1) {
            holder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!New_VoiceUtils.isPlaying()) {
                        // In review mode, or when numLimit is 1, the clip plays without counting.
                        if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.numLimit == 1) {
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holder.ivHorn, context);//播放
                        } else {
                            int thisTime = Integer.parseInt(clickNum);
                            // The count is kept on the list entry. Reaching clickNum dims the
                            // horn, and clicks after that are ignored.
                            if (list.get(position).getPlayTimes() < thisTime) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holder.ivHorn, context);//播放
                                holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    holder.ivHorn.setAlpha(0.4f);
                                } else {
                                    holder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }
                }
            });
        }
        // In review mode the answer key is shown as "1.a 2.b " and the play counter is removed
        // from the layout.
        if (StudentWorkFragment.job_status == 1) {
            String arrAnswer[] = list.get(position).getAnswer().split("#");
            String answer = "";
            for (int j = 1; j <= arrAnswer.length; j++) {
                answer += j + "." + arrAnswer[j - 1] + " ";
            }
            holder.tv_answer.setText(answer);
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tvClickTimes.setVisibility(View.GONE);
        }
        if (ExamCatalogActivity.numLimit == 1) {
            // INVISIBLE hides the counter but keeps its space.
            holder.tvClickTimes.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Clears the shared list before adding, so it holds exactly the given pieces. An empty array
     * leaves it empty.
     */
    public void arrToList(String arr[]) {
        chooseList.clear();
        for (int i = 0; i < arr.length; i++) {
            chooseList.add(arr[i]);
        }
    }

    /**
     * The generated binder fills and clears these package-private fields.
     */
    class ViewHolder {
        @Bind(R.id.ivHorn)
        ImageView ivHorn;
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.tvClickTimes)
        TextView tvClickTimes;
        @Bind(R.id.lv_do_exam_six)
        ListView listView;
        @Bind(R.id.tv_answer)
        TextView tv_answer;
        @Bind(R.id.ll_answer)
        LinearLayout ll_answer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
