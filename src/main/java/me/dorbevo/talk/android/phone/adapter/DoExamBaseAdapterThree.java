/*
 * Feeds a ListView of exam questions, where each row shows a title, a nested list of choices, an
 * optional picture and a speaker button with a play counter. The constructor registers one
 * BestSentenceBean per question in DoExamActivity.choosesThreeItem and
 * ExamCatalogActivity.submitTask, so that shared static state matches this exam before any row is
 * drawn. getView builds a row from its DetailNew entry. When StudentWorkFragment.job_status is 1
 * it shows the student's answer and score; otherwise ExamCatalogActivity.type and numLimit decide
 * whether choices react to taps and how often the audio may play. A tapped choice goes through
 * updateSingle, which recolours the visible choice rows and hands the pick to the nested
 * DoExamItemBaseAdapterThree.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PlayMp3Utils;
import me.dorbevo.talk.android.phone.utils.pictrueutil.Global;
import me.dorbevo.talk.android.phone.utils.pictrueutil.PagerActivity;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterThree extends BaseAdapter {

    /** 上下文 */
    private Context context;
    /** 评测json数据 */
    private List<DetailNew.DataEntity.ListEntity> list;
    /** 详情json */
    private DetailNew.DataEntity dataEntity;
    /** 服务器所有点击数 */
    private String clickNum;
    /** 记录是否重复点击 */
    private static long lastClickTime;
    /** item的子item list */
    List<String> chooeseList;
    /** 子listviewadapter */
    DoExamItemBaseAdapterThree adapterThree;
    boolean isCheck = true;



    /**
     * The entity's list must not be null, since its size is read at once; getCount's null check
     * does not cover this path.
     */
    public DoExamBaseAdapterThree(Context context, DetailNew.DataEntity entity)
    {
        this.context = context;
        list = entity.getList();
        dataEntity = entity;
        clickNum = dataEntity.getClick_number();

        // Each bean is stored under the question's row index i, the same index getView uses as
        // position.
        for (int i = 0; i < list.size(); i++) {
            BestSentenceBean b = new BestSentenceBean();
            DoExamActivity.choosesThreeItem.put(i, b);
            b.setMyNumDouble(entity.getList().get(i).getStu_score());
            b.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            b.setDone(entity.getList().get(i).isDone());
            b.setSentenceID(entity.getList().get(i).getSentence_id());

            // An empty words score is replaced by a one-entry placeholder JSON, so later readers
            // of the text colour always get a parsable array.
            if(TextUtils.isEmpty(entity.getList().get(i).getWords_score())){
                b.setTextColor("[{\"stu_answer\":\"?\",\"score\":0}]");
            }else{
                b.setTextColor(entity.getList().get(i).getWords_score());
            }
            // Any entry already present for the same sentence ID is removed before the new bean is
            // appended, so reopening an exam replaces its earlier beans rather than adding copies.
            if (ExamCatalogActivity.submitTask.size()==0){
                ExamCatalogActivity.submitTask.add(b);
            } else {
                for (int j = 0; j < ExamCatalogActivity.submitTask.size(); j++) {
                    if (ExamCatalogActivity.submitTask.get(j).getSentenceID()==b.getSentenceID()){
                        ExamCatalogActivity.submitTask.remove(j);
                    }
                }
                ExamCatalogActivity.submitTask.add(b);
            }

        }
    }

    @Override
    public int getCount() {
        // A null list yields an empty ListView instead of a crash.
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
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = null;
        final ViewHolder viewHolder;
        // Recycled rows reuse the holder stored in the tag, so every view set conditionally below
        // must also be reset on the other branch.
        if (convertView == null) {
            view = View.inflate(context, R.layout.do_exam_item_three, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        if (StudentWorkFragment.job_status==1){
            viewHolder.tv_answer.setText(list.get(position).getAnswer());
            double score = list.get(position).getStu_score();
            // A plain double concatenation would print "0.0", so zero is special-cased: a score of
            // 0 shows "0" and 3.5 shows "3.5".
            if (score == 0) {
                viewHolder.tv_stu_score.setText("0");
            }else {
                viewHolder.tv_stu_score.setText(score+"");
            }
            viewHolder.ll_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);
            viewHolder.tvClickTimes.setVisibility(View.GONE);
        }else {
            // clickNum must hold a whole number, or parseInt throws. With clickNum "2" and
            // playTimes 2, the horn is dimmed to show the limit is used up.
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)){
                viewHolder.ivHorn.setAlpha(0.4f); // ..不可点击
            }else {
                viewHolder.ivHorn.setAlpha(1f);
                viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }
        }


        // The English text packs title and choices with '#': "Pick one#A #B" gives title "Pick
        // one" and choices "A" and "B". An entry starting with '#' gives an empty title, which
        // hides the title view.
        String[] ss = list.get(position).getEn().split("#");
        // A fresh list is built for every row, because the nested adapter keeps the one it is
        // given.
        chooeseList = new ArrayList<>();
        chooeseList.clear();
        for (int i = 0; i < ss.length; i++) {
            if (i!=0){
                chooeseList.add(ss[i].trim());
            }
        }
        // adapterThree is overwritten on every call, so it holds the adapter of the row most
        // recently drawn, and updateSingle calls that one.
        adapterThree  = new DoExamItemBaseAdapterThree(context, list.size(), position, chooeseList, list.get(position), dataEntity);
        viewHolder.listView.setAdapter(adapterThree);

        /*
         *页数，总页数
         */
        viewHolder.tvPosition.setText((position + 1) + "/" + list.size());

        /*
         *已播放次数/服务器所有点击数
         */
        viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");

        /*
         * ss[0]是否不为空 显示
         */
        if (!TextUtils.isEmpty(ss[0])) {
            viewHolder.tv_item_title.setVisibility(View.VISIBLE);
            // The data carries a literal backslash-n pair; it is turned into a real line break
            // here.
            viewHolder.tv_item_title.setText(ss[0].replace("\\n", "\n"));
        }else{
            viewHolder.tv_item_title.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(list.get(position).getMp3())){
            // INVISIBLE rather than GONE keeps the horn's space, so rows without audio keep the
            // same layout.
            viewHolder.ll_Horn.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.ll_Horn.setVisibility(View.VISIBLE);
        }

        /*
         * 图片展示
         */
        if (list.get(position).getImages() == null || list.get(position).getImages().length == 0 ||
                list.get(position).getImages()[0].trim().equals("")) {
            viewHolder.iv_picture.setVisibility(View.GONE);
            viewHolder.tv_pic.setVisibility(View.GONE);
        } else {
            // Only the first question's row ever shows the picture.
            if (position == 0) {
                viewHolder.iv_picture.setVisibility(View.VISIBLE);
                viewHolder.tv_pic.setVisibility(View.VISIBLE);
                PicassoUtils.show(context, list.get(position).getImages()[0], viewHolder.iv_picture);
                viewHolder.iv_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The full image array goes both to Global and to the intent extra "url",
                        // so PagerActivity can page through all images.
                        Global.setImageSource(list.get(position).getImages());
                        Intent intent = new Intent(context, PagerActivity.class);
                        intent.putExtra("url", list.get(position).getImages());
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
                    }
                });
            } else {
                viewHolder.iv_picture.setVisibility(View.GONE);
                viewHolder.tv_pic.setVisibility(View.GONE);
            }

        }


        /*
         * 选项点击
         */
        if (ExamCatalogActivity.type.equals("1")) {
            // Choices react to taps only when type is "1"; type must not be null here.
            viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // i is the tapped choice's index in the nested list, while position is the
                    // question's row.
                    updateSingle(i, viewHolder.listView, position);

                }
            });
        }
        // 播放功能
        if (ExamCatalogActivity.type.equals("1")||StudentWorkFragment.job_status==1){
            viewHolder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while audio is still playing is ignored and does not count as a play.
                    if (!New_VoiceUtils.isPlaying()){
                        // In the answered view, or when numLimit is 1, audio plays without
                        // counting.
                        if (StudentWorkFragment.job_status==1||ExamCatalogActivity.numLimit==1){
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, viewHolder.ivHorn, context);
                        }else {
                            // With clickNum "2": the first tap moves playTimes from 0 to 1 and
                            // shows "(1/2)"; the second moves it to 2 and dims the horn; later
                            // taps fail this test and play nothing.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                // The count is stored on the list entry, so it survives row
                                // recycling and is redrawn by getView.
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, viewHolder.ivHorn, context);
                                viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    viewHolder.ivHorn.setAlpha(0.4f); // ..不可点击
                                }else {
                                    viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }
                }
            });
        }
        // With no play limit the counter has no meaning, so it is hidden but keeps its space.
        if (ExamCatalogActivity.numLimit==1){
            viewHolder.tvClickTimes.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Returns true when called within 1000 ms of the last accepted call. Only accepted calls
     * update the static time, which is shared by every instance: calls at 0, 500 and 1200 ms
     * return false, true, false.
     */
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Repaints only the choice rows the nested ListView has on screen, then records the pick
     * through the nested adapter.
     */
    private void updateSingle(int idx, ListView listView, int pos) {

        //listview首部可见view的位置
        int firstPos = listView.getFirstVisiblePosition();
        //listview尾部可见view的位置
        int lastPos = listView.getLastVisiblePosition();
        //只处理可见区域内的item
        if (idx >= firstPos && idx <= lastPos) {
            // Children are indexed from the first visible row: with firstPos 3, choice 5 is child
            // 2.
            int childIdx = idx - firstPos;
            View view = listView.getChildAt(childIdx);
            //选中的item变绿色，其余变灰色
            LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
            ImageView iv_choosed = (ImageView) view.findViewById(R.id.iv_choosed);
            ll_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            iv_choosed.setVisibility(View.VISIBLE);
            // Every other on-screen child is turned gray and loses its tick, so only one choice
            // looks selected.
            for (int i = 0; i < listView.getChildCount(); i++) {
                if (i!=childIdx){
                    View v = listView.getChildAt(i);
                    LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_choose);
                    ImageView iv_c = (ImageView) v.findViewById(R.id.iv_choosed);
                    ll.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                    iv_c.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The pick is passed on even when the tapped choice is off screen and nothing was
        // repainted.
        adapterThree.llChooseOnClick(pos,idx);
    }
    /**
     * Holds one row's views, filled by the generated binder from the row's layout.
     */
    class ViewHolder {
        @Bind(R.id.lv_do_exam_item_three_item)
        ListView listView;
        @Bind(R.id.ivHorn)
        ImageView ivHorn;// 小喇叭 听音频
        @Bind(R.id.tvPosition)
        TextView tvPosition;// 1/10
        @Bind(R.id.tvClickTimes)
        TextView tvClickTimes;// (0/2) ... 点击次数
        @Bind(R.id.tv_answer)
        TextView tv_answer;//学生答案
        @Bind(R.id.tv_stu_score)
        TextView tv_stu_score;//学生得分
        @Bind(R.id.ll_answer)
        LinearLayout ll_answer;//学生已做练习单个item显示的答案
        @Bind(R.id.tv_item_title)
        TextView tv_item_title;
        @Bind(R.id.ll_Horn)
        LinearLayout ll_Horn;
        @Bind(R.id.iv_picture)
        ImageView iv_picture;// 加载图片提醒
        @Bind(R.id.tv_pic)
        TextView tv_pic;// 加载图片提醒

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
