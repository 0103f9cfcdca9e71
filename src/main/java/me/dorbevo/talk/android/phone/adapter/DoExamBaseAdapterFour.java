/*
 * Shows a list of exam questions, one row per question, each with a grid of image options, an
 * audio horn with a play counter, and an answer and score area. The constructor builds one
 * BestSentenceBean per question from its score, sentence id and word scores. It stores the bean in
 * DoExamActivity.choosesFourItem under the question index and appends it to
 * ExamCatalogActivity.submitTask. getView reads static flags from ExamCatalogActivity and
 * StudentWorkFragment to decide whether the horn responds to clicks, whether plays are capped at
 * clickNum, and whether answers and scores are shown. Play counts live on the list entries
 * themselves. Grid clicks go through updateSingle, which highlights the chosen cell and passes the
 * choice to adapterFour.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PlayMp3Utils;
import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterFour extends BaseAdapter {
    private Context context;
    private List<DetailNew.DataEntity.ListEntity> list;
    /**
     * Rebuilt on every getView call from the row's image names, with surrounding whitespace
     * trimmed.
     */
    List<String> chooeseList;
    /**
     * Play cap as text; it is parsed with Integer.parseInt on each check, so a non-numeric value
     * throws there.
     */
    String clickNum;
    private DetailNew.DataEntity entity;
    private DoExamItemBaseAdapterFour adapterFour;

    public DoExamBaseAdapterFour(Context context, DetailNew.DataEntity entity) {
        this.context = context;
        this.list = entity.getList();
        this.entity = entity;
        clickNum = entity.getClick_number();
        for (int i = 0; i < list.size(); i++) {


            BestSentenceBean bestSentenceBean = new BestSentenceBean();
            DoExamActivity.choosesFourItem.put(i, bestSentenceBean);
            bestSentenceBean.setMyNumDouble(entity.getList().get(i).getStu_score());//这句是跟分数走的
            bestSentenceBean.setHw_quiz_id(entity.getHomework_quiz_id());
            bestSentenceBean.setDone(entity.getList().get(i).isDone());
            bestSentenceBean.setSentenceID(entity.getList().get(i).getSentence_id());//这句是跟分数走的
            if (TextUtils.isEmpty(entity.getList().get(i).getWords_score())) {
                // With no word scores from the server, a one-entry default with score 0 is stored
                // instead.
                bestSentenceBean.setTextColor("[{\"stu_answer\":\"?\",\"score\":0}]");//如果服务器给我没有返回过来的默认的标准, 0分的数据
            } else {
                bestSentenceBean.setTextColor(entity.getList().get(i).getWords_score());//这句是跟分数走的
            }
            if (ExamCatalogActivity.submitTask.size() == 0) {
                ExamCatalogActivity.submitTask.add(bestSentenceBean);
            } else {
                // Removes any earlier bean with the same sentence id before this one is appended,
                // so rebuilding the adapter replaces stale entries instead of adding more.
                for (int j = 0; j < ExamCatalogActivity.submitTask.size(); j++) {
                    if (ExamCatalogActivity.submitTask.get(j).getSentenceID() == bestSentenceBean.getSentenceID()) {
                        ExamCatalogActivity.submitTask.remove(j);
                    }
                }
                ExamCatalogActivity.submitTask.add(bestSentenceBean);
            }

        }
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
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
        ViewHolder viewHolder = null;
        // Inflates and binds only when no recycled row is offered; otherwise the holder stored in
        // the tag is reused, so every view state set below must be set on both paths.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_four, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 选项图片列表
        String[] strs = list.get(position).getImages();
        // A fresh list per call, so each row's inner grid adapter keeps its own copy of the
        // options.
        chooeseList = new ArrayList<>();
        chooeseList.clear();
        for (int i = 0; i < strs.length; i++) {
            chooeseList.add(strs[i].trim());
        }
        //TODO 适配器 4张文本图片
        adapterFour = new DoExamItemBaseAdapterFour(context, list.size(), position, chooeseList, list.get(position), entity);
        viewHolder.myGridView.setAdapter(adapterFour);
        // Position is zero-based, so the first of 5 questions reads "1/5".
        viewHolder.tvPosition.setText(position + 1 + "/" + list.size());
        //TODO 显示播放次数
        viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        if (!TextUtils.isEmpty(list.get(position).getEn())) {
            viewHolder.tv_item_title.setVisibility(View.VISIBLE);
            viewHolder.tv_item_title.setText(list.get(position).getEn());
        }else {
            viewHolder.tv_item_title.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(list.get(position).getMp3())) {
            viewHolder.ll_Horn.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.ll_Horn.setVisibility(View.VISIBLE);
        }
        //TODO 音频监听,限制次数 or 不限制
        if (ExamCatalogActivity.type.equals("1") || StudentWorkFragment.job_status == 1) {
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!New_VoiceUtils.isPlaying()) {
                        // Either flag means unlimited plays, so the counter is neither checked nor
                        // advanced.
                        if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.numLimit == 1) {
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, finalViewHolder.ivHorn, context);
                        } else {
                            // Capped case, for example clickNum "3" with 2 plays: the count
                            // becomes 3, the label reads "(3/3)", and the horn is dimmed to 0.4
                            // alpha. Later clicks fail this test and do nothing.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, finalViewHolder.ivHorn, context);//点击播放次数加1
                                finalViewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");

                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    finalViewHolder.ivHorn.setAlpha(0.4f);
                                } else {
                                    finalViewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }

                }
            });
        }

        if (ExamCatalogActivity.numLimit == 1) {
            viewHolder.tvClickTimes.setVisibility(View.INVISIBLE);

        }

        // Review mode shows the stored answer and score. A zero score is printed as "0" rather
        // than the "0.0" that double concatenation would give.
        if (StudentWorkFragment.job_status == 1) {
            viewHolder.tv_answer.setText(list.get(position).getAnswer());
            double stu_score = list.get(position).getStu_score();
            if (stu_score == 0d) {
                viewHolder.tv_stu_score.setText(0 + "");
            } else {
                viewHolder.tv_stu_score.setText(stu_score + "");
            }

            viewHolder.ll_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);
            viewHolder.tvClickTimes.setVisibility(View.GONE);

        } else {
            // Alpha is set on both branches because a recycled row may still carry the dimmed horn
            // from another question.
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                viewHolder.ivHorn.setAlpha(0.4f);
            } else {
                viewHolder.ivHorn.setAlpha(1f);
                viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }
        }


        if (ExamCatalogActivity.type.equals("1")) {
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // position1 is the tapped grid cell and position is the question row.
                    updateSingle(position1, finalViewHolder.myGridView, position);//点击哪个grid显示哪个

                }
            });
        }
        return convertView;
    }

    /**
     * Here position is the grid cell and position1 is the question row, which is the reverse of
     * the names used at the call site.
     */
    private void updateSingle(int position, MyGridView listView, int position1) {
        // 得到第一个可见条目索引值
        int first = listView.getFirstVisiblePosition();
        // 得到最后一个条目索引值
        int last = listView.getLastVisiblePosition();

        // 点击的位置在显示的条目中，刷新
        if (position >= first && position <= last) {
            // getChildAt counts only on-screen children, so the cell index is shifted by the first
            // visible position. For example, cell 5 with first visible 4 becomes child 1.
            int i1 = position - first;
            // 使用此view更新
            ((LinearLayout) listView.getChildAt(i1).findViewById(R.id.ll_four_choose)).setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            // Resets every other visible cell to gray so that only one cell appears selected.
            for (int i = 0; i < listView.getChildCount(); i++) {
                if (i != i1) {
                    ((LinearLayout) listView.getChildAt(i).findViewById(R.id.ll_four_choose)).setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                }
            }
        }
        //TODO 需要告诉我是哪个条选项的
        adapterFour.llChooseOnClick(position1, position);
    }

    /**
     * Holds one row's views so a recycled row skips findViewById. The annotated fields are filled
     * by ButterKnife.bind in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.ivHorn)
        ImageView ivHorn;
        @Bind(R.id.gv_do_exam_item_four_item)
        MyGridView myGridView;
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.tvClickTimes)
        TextView tvClickTimes;
        @Bind(R.id.tv_answer)
        TextView tv_answer;
        @Bind(R.id.tv_stu_score)
        TextView tv_stu_score;
        @Bind(R.id.ll_answer)
        LinearLayout ll_answer;
        @Bind(R.id.tv_item_title)
        TextView tv_item_title;
        @Bind(R.id.ll_Horn)
        LinearLayout ll_Horn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
