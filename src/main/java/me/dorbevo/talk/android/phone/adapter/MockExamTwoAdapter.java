/*
 * Shows one row per entry of the detail's list with its picture, a voice duration label and,
 * outside the live exam, the stored answer and score. It builds on MockExamAllBaseAdapter. The
 * constructor fills the inherited list, tags the adapter "two" and starts a per-row holdersFlag at
 * WORK_NOTDONE, which getView applies through changeItemState when Mockstate is 1. Tapping the
 * duration plays the row's student recording through playMp3, which streams http addresses through
 * a cache and plays other paths as files, animating the voice icon through MyVoiceListenerImpl.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.holder.BaseHolderView;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class MockExamTwoAdapter extends MockExamAllBaseAdapter {

    Context context;

    DetailNew.DataEntity detail;
    int type;

    public MockExamTwoAdapter(Context context, DetailNew.DataEntity detail) {
        super(detail, context);
        this.context = context;
        this.detail = detail;
        // list, isAdapter and holdersFlag belong to the base class; holdersFlag gets one entry per
        // row, indexed by position.
        list = detail.getList();
        isAdapter = "two";
        holdersFlag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            holdersFlag.add(WORK_NOTDONE);
    }

    /**
     * Only the recording controls change: the two unfinished states hide the voice icon and
     * duration, and the two done states show them.
     */
    @Override
    protected void changeItemState(int state, BaseHolderView holder) {
        switch (state) {

            case WORK_NOTDONE:

                ViewHolder holderNolyListen = (ViewHolder) holder;
                //录音部分的可见性
                holderNolyListen.ivVoice_mock_two.setVisibility(View.INVISIBLE);
                holderNolyListen.tvDuration_mocktwo.setVisibility(View.INVISIBLE);

                break;

            case WORK_DOING:

                ViewHolder holderLookListen = (ViewHolder) holder;
                holderLookListen.ivVoice_mock_two.setVisibility(View.INVISIBLE);
                holderLookListen.tvDuration_mocktwo.setVisibility(View.INVISIBLE);

                break;

            case WORK_DONE:

                ViewHolder holderLook = (ViewHolder) holder;
                holderLook.ivVoice_mock_two.setVisibility(View.VISIBLE);
                holderLook.tvDuration_mocktwo.setVisibility(View.VISIBLE);

                break;
            case WORK_DONE_DOING:
                ViewHolder holderBoth = (ViewHolder) holder;
                holderBoth.ivVoice_mock_two.setVisibility(View.VISIBLE);
                holderBoth.tvDuration_mocktwo.setVisibility(View.VISIBLE);

                break;

        }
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_mock_exam_two, null);
            holder.ivVoice_mock_two = (ImageView) view.findViewById(R.id.ivVoice_mock_two);
            holder.img_mock_exam = (ImageView) view.findViewById(R.id.img_mock_exam);
            holder.tvDuration_mocktwo = (TextView) view.findViewById(R.id.tvDuration_mocktwo);
            holder.li_two = (LinearLayout) view.findViewById(R.id.li_two);
            holder.llMockTwoContent = (LinearLayout) view.findViewById(R.id.llMockTwoContent);
            holder.ll_two_answer = (LinearLayout) view.findViewById(R.id.ll_two_answer);
            holder.tv_two_answer = (TextView) view.findViewById(R.id.tv_two_answer);
            holder.tv_two_stu_score = (TextView) view.findViewById(R.id.tv_two_stu_score);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Needs at least one image per row; only urls[0] is used.
        String[] urls = list.get(position).getImages();
        Log.i("imggg===>", JSON.toJSONString(urls));


        // In the live exam images are local paths loaded as files; in the report they are loaded
        // as strings.
        if (SimulationTestActivity.Mockstate == 1)
            //模考走file
            Picasso.with(context).load(new File(urls[0])).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(holder.img_mock_exam);
        else
            //报告走String
            Picasso.with(context).load(urls[0]).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(holder.img_mock_exam);


        final int seconds = list.get(position).getSeconds();

        //孩子答案栏
        if (SimulationTestActivity.Mockstate == 1) {
            // The voice controls follow this row's saved state in holdersFlag.
            changeItemState(holdersFlag.get(position), holder);
            holder.ll_two_answer.setVisibility(View.GONE);
            holder.tv_two_stu_score.setVisibility(View.GONE);
        } else {
            //分数保留1位小数
            double score = Math.round(list.get(position).getStu_score() * 10) / 10.0;
            // Zero prints as "0" instead of "0.0".
            if (score == 0)
                holder.tv_two_stu_score.setText("0");
            else
                holder.tv_two_stu_score.setText(score + "");

            holder.tv_two_stu_score.setVisibility(View.VISIBLE);

            // Answer pieces separated by "#" are shown separated by "/".
            holder.tv_two_answer.setText(list.get(position).getAnswer().replace("#", "/"));
            holder.ll_two_answer.setVisibility(View.VISIBLE);


            //播放
            holder.ivVoice_mock_two.setVisibility(View.VISIBLE);
            holder.tvDuration_mocktwo.setVisibility(View.VISIBLE);
        }


        // Four spaces plus one wide space per second, capped at five, so the label widens with
        // length; 3 seconds gives three pads then 3".
        StringBuilder builder = new StringBuilder("    ");
        for (int i = 0; i < seconds; i++) {
            if (i < 5)
                builder.append("\u3000 ");
        }
        holder.tvDuration_mocktwo.setText(builder.toString() + seconds + "\"");
        holder.tvDuration_mocktwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stu_mp3 is read at click time; an empty value only shows a toast.
                if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                    //播放背景
                    playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice_mock_two);
                } else {
                    UIUtils.showToastSafe("您没有录音哦");
                }
            }
        });

        return view;
    }

    class ViewHolder extends BaseHolderView {
        ImageView img_mock_exam;
        ImageView ivVoice_mock_two;
        TextView tvDuration_mocktwo;
        LinearLayout li_two;
        LinearLayout llMockTwoContent;
        LinearLayout ll_two_answer;
        TextView tv_two_answer;
        TextView tv_two_stu_score;
    }


    /**
     * Casts the view's background to AnimationDrawable, so any other background type fails here;
     * the animation starts with playback and stops on end or error.
     */
    public class MyVoiceListenerImpl implements New_VoiceUtils.VoiceListener {

        private AnimationDrawable background;

        public MyVoiceListenerImpl(View view) {

            if (view == null)
                throw new IllegalArgumentException("需要动画的view是null");

            background = (AnimationDrawable) view.getBackground();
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

    public void playMp3(String mp3, final int position, View view) {
        if (TextUtils.isEmpty(mp3)) {
            UIUtils.showToastSafe("缺少音频文件,请重新尝试");
            return;
        }

        //缓存或在线
        if (mp3.contains("http")) {
            // Any address containing "http" takes the cached network path; a listener is made only
            // when a view is given.
            New_VoiceUtils.getInstance().startVoiceWithCacheListener(context, mp3, view != null ? new MyVoiceListenerImpl(view) : null);
        } else
            //播放录音文件
            New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(mp3), view != null ? new MyVoiceListenerImpl(view) : null);

    }

    /**
     * Recording callbacks are overridden as no-ops in this adapter.
     */
    @Override
    public void onRecordingBuffer(byte[] data, int len) {

    }

    @Override
    public void onRecordStop() {

    }


}
