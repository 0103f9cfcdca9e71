/*
 * Renders the rows of one exam section in a ListView and plays back each row's student recording.
 * The constructor starts every row in the not-done state in holdersFlag. On each bind, getView
 * reads SimulationTestActivity.Mockstate. When it is 1, the row shows its hint, takes its wave and
 * duration visibility from changeItemState, hides the answer and score, loads its picture from a
 * local file and highlights selectedPosition. Otherwise it shows the rounded score, the answer and
 * the picture from a URL. Tapping the duration label goes through playMp3 to New_VoiceUtils, with
 * MyVoiceListenerImpl running the wave animation for the length of playback.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.holder.BaseHolderView;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class MockExamOneAdapter extends MockExamAllBaseAdapter {
    public static Handler handler;
    Context context;
    DetailNew.DataEntity detail;
    /**
     * 0 shows the en text with each # turned into a line break; any other value indents every line
     * after the first.
     */
    int type;
    int i = 0;
    private int HORIZONTAL_VIEW_X = 0;
    /**
     * The selectedPosition a jump was last posted for; -1 means no jump has been posted yet.
     */
    private int jumpedPosition = -1;
    public MockExamOneAdapter(Context context, DetailNew.DataEntity detail, int type) {
        super(detail,context);
        this.context = context;
        this.detail = detail;
        // list and holdersFlag belong to the base adapter; holdersFlag keeps one state per row,
        // indexed like list, and getView reads it by position, so it must stay the same length as
        // list.
        list = detail.getList();
        isAdapter = "one";
        this.type = type;

        holdersFlag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            holdersFlag.add(WORK_NOTDONE);
        }

    }
    class ViewHolder extends BaseHolderView{
         LinearLayout li_one;
         LinearLayout llMockContent;// 上传录音时间的界面
         TextView tvDuration_mockone;// 录音读出来的时间
         ImageView ivVoice_mock_one;// 读句子界面的录音的声波
        //主观题
        TextView tv_sketch_content;//主观题中的en文字
        ImageView img_one_picture;//主观题的配图

        LinearLayout ll_one_answer;//试题正确答案的线性布局
        TextView tv_one_answer;// 作业结束，试题的正确答案
        TextView tv_one_stu_score;//学生的分数
        TextView tv_mock_hint;//提示语
    }

    @Override
    protected void changeItemState(int state, BaseHolderView baseHolderView) {
        // Only the wave icon and the duration label change: not-done and doing hide both, done and
        // done-doing show both, and any other state leaves them as they were.
        ViewHolder holder;
        switch (state) {
            case WORK_NOTDONE:
                holder = (ViewHolder) baseHolderView;
                holder.ivVoice_mock_one.setVisibility(View.INVISIBLE);// 将声波隐藏
                holder.tvDuration_mockone.setVisibility(View.INVISIBLE);// 将录音时间隐藏
                break;
            case WORK_DOING:

                holder = (ViewHolder) baseHolderView;
                holder.ivVoice_mock_one.setVisibility(View.INVISIBLE);// 将声波隐藏
                holder.tvDuration_mockone.setVisibility(View.INVISIBLE);// 将录音时间隐藏
                break;
            case WORK_DONE:
                holder = (ViewHolder) baseHolderView;
                holder.ivVoice_mock_one.setVisibility(View.VISIBLE);// 将声波显示
                holder.tvDuration_mockone.setVisibility(View.VISIBLE);// 将录音时间显示
                break;
            case WORK_DONE_DOING:
                holder = (ViewHolder) baseHolderView;
                holder.ivVoice_mock_one.setVisibility(View.VISIBLE);// 将声波显示
                holder.tvDuration_mockone.setVisibility(View.VISIBLE);// 将录音时间显示
                break;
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
    public View getView(final int i, View v, ViewGroup parent) {
        ViewHolder holder;
        View view = null;
        // A fresh row inflates item_mock_exam_one and caches its views in a ViewHolder tag; a
        // recycled row reuses both, so each branch below has to set every visibility it depends
        // on.
        if (v == null) {
            holder = new ViewHolder();
            view = view.inflate(context, R.layout.item_mock_exam_one, null);
            holder.li_one = (LinearLayout) view.findViewById(R.id.li_one);
            holder.llMockContent = (LinearLayout) view.findViewById(R.id.llMockContent);// 上传录音时间的界面
            holder.ivVoice_mock_one = (ImageView) view.findViewById(R.id.ivVoice_mock_one);// 读句子界面的录音的声波
            holder.tvDuration_mockone = (TextView) view.findViewById(R.id.tvDuration_mockone);// 录音读出来的时间

            holder.tv_sketch_content = (TextView) view.findViewById(R.id.tv_sketch_content);//主观题中的en文字
            holder.img_one_picture = (ImageView) view.findViewById(R.id.img_one_picture);//主观题的配图

            holder.ll_one_answer = (LinearLayout) view.findViewById(R.id.ll_one_answer);//试题正确答案的线性布局
            holder.tv_one_answer = (TextView) view.findViewById(R.id.tv_one_answer);// 作业结束，试题的正确答案
            holder.tv_one_stu_score = (TextView) view.findViewById(R.id.tv_one_stu_score);//学生的分数
            holder.tv_mock_hint = (TextView) view.findViewById(R.id.tv_mock_hint);//提示语

            view.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
            view = v;
        }

        // Recording length in seconds; forced to 0 below when the row has no student recording.
        int time_last = list.get(i).getSeconds();//这是录音的秒数

        // Mockstate 1 means the test is in progress: the answer and score stay hidden, and the
        // wave and duration follow the row's entry in holdersFlag.
        if (SimulationTestActivity.Mockstate == 1) {

            holder.tv_mock_hint.setVisibility(View.VISIBLE);

            changeItemState(holdersFlag.get(i), holder);//设置状态

            holder.ll_one_answer.setVisibility(View.GONE);//隐藏试题正确答案的线性布局
            holder.tv_one_stu_score.setVisibility(View.GONE);//隐藏学生的分数
        } else {
            holder.tv_mock_hint.setVisibility(View.GONE);
            holder.tv_one_stu_score.setVisibility(View.VISIBLE);

            // Rounds to one decimal: a score of 7.46 gives Math.round(74.6) = 75, then 75 * 1.0 /
            // 10 = 7.5.
            double num = Math.round(list.get(i).getStu_score() * 10) * 1.0 / 10;

            // A zero score is written as 0 rather than 0.0.
            if (num == 0) {
                holder.tv_one_stu_score.setText(0 + "");
            } else {
                holder.tv_one_stu_score.setText(num + "");
            }

            holder.ll_one_answer.setVisibility(View.VISIBLE);//显示试题正确答案的线性布局
            // Each # in the stored answer is shown as a slash.
            holder.tv_one_answer.setText(list.get(i).getAnswer().replace("#", "/"));

            holder.ivVoice_mock_one.setVisibility(View.VISIBLE);//读句子界面的录音的声波
            holder.tvDuration_mockone.setVisibility(View.VISIBLE);// 录音读出来的时间显示
        }

        if (TextUtils.isEmpty(list.get(i).getStu_mp3())) {//说明学生没有录音
            time_last = 0;
        }

        // The label grows with the recording: four spaces, then one full-width space plus a space
        // per second up to five, then the seconds and a quote mark. For example, 3 seconds gives
        // three pairs and 3", while 8 seconds stops at five pairs and shows 8".
        StringBuilder name = new StringBuilder("    ");

        for (int k = 0; k < time_last; k++) {

            if (k < 5) {//只加五个全角空格
                name.append("　 ");
            }

        }
        holder.tvDuration_mockone.setText(name.toString() + time_last + "\"");

        // The listener is set again on every bind, so a recycled row plays the recording of its
        // current position i; clickHolder gives the inner class a final reference to the wave icon
        // it animates.
        final ViewHolder clickHolder = holder;
        holder.tvDuration_mockone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//播放学生的录音
                if (!TextUtils.isEmpty(list.get(i).getStu_mp3())) {
                    playMp3(list.get(i).getStu_mp3(), i, clickHolder.ivVoice_mock_one);
                } else {
                    UIUtils.showToastSafe("您没有录音哦");
                }
            }
        });

        String[] images = list.get(i).getImages();

        if (TextUtils.isEmpty(images[0])) {//如果图片的地址没有获取到的话，就把配图给隐藏掉

            holder.img_one_picture.setVisibility(View.GONE);

        } else {

            // During the test images[0] is a local file path, afterwards a URL; the view's current
            // drawable serves as placeholder, so a recycled row keeps its previous picture until
            // the new one loads.
            holder.img_one_picture.setVisibility(View.VISIBLE);

            if (SimulationTestActivity.Mockstate == 1) {
                Picasso.with(context).load(new File(images[0])).fit().placeholder(holder.img_one_picture.getDrawable()).error(R.mipmap.pic_no).into(holder.img_one_picture);
            } else {
                Picasso.with(context).load(images[0]).fit().placeholder(holder.img_one_picture.getDrawable()).error(R.mipmap.pic_no).into(holder.img_one_picture);
            }

        }

        if (type==0){

            String result = list.get(i).getEn().replace("#","\n");

            holder.tv_sketch_content.setText(result);

        }else {

            // For other types, A#B#C becomes A, then B and C each indented by four spaces, with
            // every line ending in a carriage return and line feed.
            String[] str = list.get(i).getEn().split("#");

            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < str.length; j++) {

                if (j==0) {
                    sb.append(str[j] + "\r\n");
                }else {
                    sb.append("    "+ str[j] + "\r\n");
                }

            }

            holder.tv_sketch_content.setText(sb.toString(), TextView.BufferType.SPANNABLE);
        }

        // parent must be a ListView. During the test a bind posts a jump to selectedPosition only
        // when selectedPosition has changed since the last jump.
        final ListView listView = (ListView) parent;

        // jumpedPosition is updated before posting, so later binds in the same layout pass do not
        // post the same jump again; the runnable checks Mockstate again because the test may have
        // ended before it runs.
        if (SimulationTestActivity.Mockstate == 1 && jumpedPosition != selectedPosition) {
            jumpedPosition = selectedPosition;
            listView.post(new Runnable() {
                @Override
                public void run() {
                    if (SimulationTestActivity.Mockstate == 1) {
                        listView.setSelection(selectedPosition);
                    }
                }
            });
        }

        // The current question gets the doing background and every other row the done background;
        // after the test the background is left as earlier binds set it.
        if (SimulationTestActivity.Mockstate == 1) {
            if (selectedPosition == i) {

                holder.li_one.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));

            } else {

                holder.li_one.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_done_bg));

            }
        }

        return view;
    }

    /**
     * 播放音频逻辑
     */
    public void playMp3(String url, int position, View view) {

        // An empty or null url shows a toast and plays nothing.
        if (TextUtils.isEmpty(url)) {
            UIUtils.showToastSafe("缺少音频文件,请重新尝试");
            return;
        }

        // Any url containing http is played through the cached remote path and anything else as a
        // local file; a listener is made only for a non-null view because MyVoiceListenerImpl
        // rejects null.
        if (url.contains("http")) {
            New_VoiceUtils.getInstance().startVoiceWithCacheListener(context, url, view != null ? new MyVoiceListenerImpl(view) : null);
        } else {//本地文件
            New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(url), view != null ? new MyVoiceListenerImpl(view) : null);
        }
    }

    /**
     * 录音或放音动画接口实现
     */
    public class MyVoiceListenerImpl implements New_VoiceUtils.VoiceListener{

        /**
         * The view's background, which must be an AnimationDrawable or the constructor's cast
         * fails; it is started when playback begins and stopped when playback ends or fails.
         */
        private AnimationDrawable background;

        public MyVoiceListenerImpl(View view) {
            if (view == null){
                throw  new IllegalArgumentException("需要动画的view是null");
            }
            background = ((AnimationDrawable)view.getBackground());
        }

        @Override
        public void startVoice(String url) {
            background.start();
        }

        @Override
        public void endVoice(String url) {
            background.stop();
        }

        @Override
        public void error(Exception e) {
            background.stop();
        }
    }
    @Override
    public void onRecordingBuffer(byte[] data, int length) {

    }

    @Override
    public void onRecordStop() {

    }
}
