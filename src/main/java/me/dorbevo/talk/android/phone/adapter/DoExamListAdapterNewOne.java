/*
 * List adapter for a set of spoken exam questions, drawn as one row per item. The constructor
 * marks which items already have a current recording, and for types "1" and "2" it moves the
 * current position to the first item without one. It also gives every item a starting row state.
 * getView reuses a HolderView for each row and sets the prompt text by quiz type. It wires taps
 * that play the prompt audio or a recording, works out the row's state into holdersFlag, and
 * applies it through changeItemState. Static flags read from ExamCatalogActivity,
 * StudentWorkFragment and GlobalParams choose between answering, result-viewing and work display.
 * Taps that change currPosition or a play count call notifyDataSetChanged, so every row is drawn
 * again with the new state.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.holder.BaseHolderView;
import me.dorbevo.talk.android.phone.utils.Animation3DUtil;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.pictrueutil.Global;
import me.dorbevo.talk.android.phone.utils.pictrueutil.PagerActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Fields such as list, doneMap, holdersFlag, currPosition, clickNum and showBestWork, and the
 * method playMp3, are inherited from DoExamAllBaseAdapter and are not declared here.
 */
public class DoExamListAdapterNewOne extends DoExamAllBaseAdapter {
    /**
     * Static, so isFastClick shares one timestamp across every instance of this adapter.
     */
    private static long lastClickTime;
    /**
     * Whole data entity kept for its quiz type and for the images of its first item, which getView
     * reads on every call.
     */
    private DetailNew.DataEntity detail;

    /**
     * 继承DoExamAllBaseAdapter
     *
     * @param bean
     * @param context
     * @param type
     * @param showBestWork
     * @param lv
     * @param stu_job_id
     */
    public DoExamListAdapterNewOne(DetailNew.DataEntity bean, Context context, String type, boolean showBestWork, ListView lv, long stu_job_id) {
        super(bean);
        this.stu_job_id = stu_job_id;

        Animation3DUtil.getInstance().clearList();
        this.list = bean.getList();
        this.detail = bean;
        // Reads item 0, so the bean must hold at least one item, or this throws
        // IndexOutOfBoundsException.
        hw_quiz_id = bean.getList().get(0).getHw_quiz_id();
        this.showBestWork = showBestWork;
        this.context = context;
        this.currentType = type;
        this.lv = lv;
        doneMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            DetailNew.DataEntity.ListEntity item = list.get(i);
            // True means answered, judged only by a non-empty current_mp3; for example current_mp3
            // values "a.mp3", "" and null give {0:true, 1:false, 2:false}.
            doneMap.put(i, !TextUtils.isEmpty(item.getCurrent_mp3()));
        }
        // True when at least one item is still unanswered.
        needNewPage = doneMap.containsValue(false);

        if (needNewPage) {
            // Only types "1" and "2" jump to the first unanswered item; with the map above
            // currPosition becomes 1. Other types keep the inherited currPosition.
            if ("1".equals(type) || "2".equals(type)) {
                //定位到第一个未答题
                for (int i = 0; i < doneMap.size(); i++) {
                    // Keys run from 0 to size-1, so unboxing the result never meets null here.
                    if (doneMap.get(i) == false) {
                        currPosition = i;
                        break;
                    }
                }
            }
        }
        // One entry per item in list order; getView overwrites an entry each time it draws that
        // row.
        holdersFlag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            holdersFlag.add(WORK_NOTDONE);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView tag;
        // A recycled row keeps its holder in the tag. Its old text, visibility and listeners stay
        // until the code below sets them again.
        if (convertView != null) {
            tag = (HolderView) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.list_item_text_reading_exam, null);
            tag = new HolderView(convertView);
            convertView.setTag(tag);
        }

        if (detail.getQuiz_type().trim().equals("listen and answer")) {
            // The picture is shown only for "listen and answer", and only when the first item's
            // first image string is non-empty. It appears on row 0 alone, and the other rows hide
            // it.
            if (detail.getList().get(0).getImages().length != 0 && !TextUtils.isEmpty(detail.getList().get(0).getImages()[0])) {
                if (position == 0) {
                    tag.iv_picture.setVisibility(View.VISIBLE);
                    tag.tv_pic.setVisibility(View.VISIBLE);
                    PicassoUtils.show(context, detail.getList().get(0).getImages()[0], tag.iv_picture);
                    Log.e("imgimgimg", detail.getList().get(0).getImages()[0]);
                    tag.iv_picture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets all image urls of the first item, both through
                            // Global and as the "url" extra.
                            Global.setImageSource(detail.getList().get(0).getImages());
                            Intent intent = new Intent(context, PagerActivity.class);
                            intent.putExtra("url", detail.getList().get(0).getImages());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
                        }
                    });
                } else {
                    tag.iv_picture.setVisibility(View.GONE);
                    tag.tv_pic.setVisibility(View.GONE);
                }
            }
        }
        // Shows plays used against the limit; for example getPlayTimes 1 and clickNum "3" give
        // "(1/3)". clickNum is a String that is parsed with Integer.parseInt further down, so it
        // must hold digits.
        tag.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");

        //话题问答题模式，重新排版问题内容
        if (detail.getQuiz_type().trim().equals("topic ask")) {
            // The text before the first '#' goes to tv_ask and the text after it goes to
            // tvContent; any text after a second '#' is not shown. "What is it?#Describe it"
            // splits in two. "Q#" splits to just ["Q"], because split drops trailing empty
            // strings, so it takes the else branch and shows "Q#" unchanged.
            if (list.get(position).getEn().split("#").length > 1) {
                tag.tv_ask.setVisibility(View.VISIBLE);
                tag.tv_ask.setText(list.get(position).getEn().split("#")[0]);
                tag.tvContent.setText(list.get(position).getEn().split("#")[1]);
            } else {
                tag.tv_ask.setVisibility(View.GONE);
                tag.tvContent.setText(list.get(position).getEn(), TextView.BufferType.SPANNABLE);
            }
        } else {
            // For the other quiz types, each '#' becomes a line break.
            tag.tvContent.setText(list.get(position).getEn().replace("#", "\n"), TextView.BufferType.SPANNABLE);
        }

        //没有题干MP3
        if (TextUtils.isEmpty(list.get(position).getMp3())) {
            // With no prompt MP3 the horn is removed. The counter and the horn container are made
            // INVISIBLE, so they still keep their space in the row.
            tag.ivHorn.setVisibility(View.GONE);
            tag.tvClickTimes.setVisibility(View.INVISIBLE);  //题干播放次数
            tag.rl_ivHorn.setVisibility(View.INVISIBLE);
        } else {
            tag.ivHorn.setVisibility(View.VISIBLE);
            tag.tvClickTimes.setVisibility(View.VISIBLE);
            tag.rl_ivHorn.setVisibility(View.VISIBLE);
        }

        //处理提问
        if (ExamCatalogActivity.type.equals("1") || StudentWorkFragment.job_status == 1) {
            // The prompt-play listener is attached only in answering type "1" or in result view;
            // in other cases this code sets no listener.
            tag.rl_ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap during playback is ignored, so two prompt sounds never overlap and the
                    // play count stays the same.
                    if (New_VoiceUtils.isPlaying()) {
                        //正在播放音频
                        return;
                    } else {
                        // In result view, or when numLimit is 1, the prompt plays without using up
                        // a play.
                        if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.numLimit == 1) {
                            // 查看答题结果时，题干的提问次数不限
                            playMp3(list.get(position).getMp3(), position, tag.ivHorn);
                            notifyDataSetChanged();
                            return;
                        }
                        // With clickNum "2" and playTimes 1, the count becomes 2 and the prompt
                        // plays. The next tap finds 2 < 2 false and only dims the horn to 0.4.
                        if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                            list.get(position).setPlayTimes((list.get(position).getPlayTimes() + 1));
                            playMp3(list.get(position).getMp3(), position, tag.ivHorn);
                            notifyDataSetChanged();
                        } else {
                            tag.ivHorn.setAlpha(0.4f);
                        }
                    }

                }
            });
        }
        if (!showBestWork) {
            //当前作答
            if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                // A current_type above zero is left as is, so a state given on an earlier draw
                // survives redraws. Only an unset type is filled in from whether current_mp3
                // exists.
                if (list.get(position).getCurrent_type() <= 0) {
                    list.get(position).setCurrent_type(WORK_DONE);
                    setDoneWorkOK(position);
                }
            } else {
                if (list.get(position).getCurrent_type() <= 0) {
                    list.get(position).setCurrent_type(WORK_NOTDONE);
                }
            }
        } else {
            //最好作品或者是查看结果
            list.get(position).setCurrent_type(WORK_DONE);
            // In best-work or result display, every row counts as done, whatever its recording is.
            setDoneWorkOK(position);
        }

        try {
            //刷新当前位置的holder状态
            holdersFlag.set(position, list.get(position).getCurrent_type());
            if (currPosition >= 0) {
                if (currPosition == position && holdersFlag.get(position) == WORK_DONE) {
                    holdersFlag.set(currPosition, WORK_DONE_DOING);
                } else {
                    if (currPosition == position) {
                        holdersFlag.set(currPosition, WORK_DOING);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // This path sets the row's type and can mark the current row only as WORK_DOING, never
            // as WORK_DONE_DOING.
            holdersFlag.set(position, list.get(position).getCurrent_type());
            if (currPosition >= 0) {
                if (currPosition == position) {
                    holdersFlag.set(currPosition, WORK_DOING);
                }
            }

        }
        // Applies the state worked out above to the row's background and content visibility.
        changeItemState(holdersFlag.get(position), tag);
        // Position 0 of five items shows "  1/5  ".
        tag.tvPosition.setText("  " + (position + 1) + "/" + list.size() + "  ");
        if (GlobalParams.isWorkType == 1) {
            //作品模式
            int seconds = list.get(position).getSeconds();
            // The loop appends one pad unit per second but breaks at five. So 3 seconds gives four
            // spaces, three units and 3", while 8 seconds gives five units and 8".
            StringBuilder builder = new StringBuilder("    ");
            for (int i = 0; i < seconds; i++) {
                if (i >= 5) {
                    //最多加5个空格
                    break;
                }
                builder.append("　 ");
            }
            tag.tvDuration.setText(builder.toString() + seconds + "\"");
            tag.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In work mode, a tap on the duration plays the student's stored recording on
                    // ivVoice, or shows a toast when there is none.
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, tag.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }

                }
            });
        }

        if (StudentWorkFragment.job_status == 1) {
            //点击了查看结果
            tag.llWorkContent.setVisibility(View.VISIBLE);
            tag.ll_answer.setVisibility(View.VISIBLE);
            tag.tv_answer.setText(list.get(position).getAnswer().replace("#", "/"));
            tag.tv_stu_score.setVisibility(View.VISIBLE);
            double stu_score = list.get(position).getStu_score();
            // A zero score is written as "0", not as the "0.0" that string concatenation of a
            // double would give; 85.5 shows as "85.5".
            if (stu_score == 0) {
                tag.tv_stu_score.setText("0");
            } else {
                String str_stu_score = stu_score + "";
                tag.tv_stu_score.setText(str_stu_score);
            }
            tag.tvClickTimes.setVisibility(View.INVISIBLE);
            int seconds = list.get(position).getSeconds();
            StringBuilder builder = new StringBuilder("    ");
            for (int i = 0; i < seconds; i++) {
                if (i >= 5) {
                    //最多加5个空格
                    break;
                }
                builder.append("　 ");
            }
            tag.tvDuration.setText(builder.toString() + seconds + "\"");
            // This listener replaces the one set in the work-mode block when both flags are on.
            tag.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, tag.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        } else {
            // 判断播放次数是否用完
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                // The horn dims only when the play count equals the limit exactly. Below the limit
                // it returns to full alpha with the animation background, which resets a recycled
                // row.
                tag.ivHorn.setAlpha(0.4f);
            } else {
                tag.ivHorn.setAlpha(1f);
                tag.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }

            /**
             * tvDuration显示时长并处理点击事件
             */
            int seconds = 0;
            // Best work shows the stored length, while the current attempt shows the length of the
            // student's current recording.
            if (showBestWork) {
                seconds = list.get(position).getSeconds();
            } else {
                seconds = list.get(position).getCurrent_stu_seconds();
            }
            StringBuilder builder = new StringBuilder("    ");
            for (int i = 0; i < seconds; i++) {
                if (i >= 5) {
                    //最多加5个空格
                    break;
                }
                builder.append("　 ");
            }
            tag.tvDuration.setText(builder.toString() + seconds + "\"");
            tag.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap plays the current recording in answering mode, or the stored best
                    // recording, and each case has its own toast when the file is missing.
                    if (!showBestWork) {
                        //当前模式
                        if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                            playMp3(list.get(position).getCurrent_mp3(), position, tag.ivVoice);
                        } else {
                            UIUtils.showToastSafe("文件不存在,请重新尝试录音.");
                        }
                    } else {
                        //最佳作品
                        if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                            playMp3(list.get(position).getStu_mp3(), position, tag.ivVoice);
                        } else {
                            UIUtils.showToastSafe("抱歉,录音已丢失");
                        }
                    }
                }
            });
            //点击选中当前题
            tag.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a row only moves currPosition. The redraw then works out every
                    // visible row again, so the row that was current before falls back to its own
                    // state. Row selection is wired only outside result view.
                    currPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * 播放次数不限时，隐藏播放次数
         */
        if (ExamCatalogActivity.numLimit == 1) {
            // This comes after every earlier visibility setting, so an unlimited play count always
            // hides the counter.
            tag.tvClickTimes.setVisibility(View.INVISIBLE);
        }

        // Placed last so that it also hides the answer block that result view shows above.
        if (detail.getQuiz_type().trim().equals("text reading") || detail.getQuiz_type().trim().equals("video dubbing")) {
            tag.ll_answer.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 录音回调函数
     */
    @Override
    public void onRecordingBuffer(byte[] shortBuffers, int readSize) {

    }

    /**
     * Both recorder callbacks have empty bodies, so recorder events change nothing in this
     * adapter.
     */
    @Override
    public void onRecordStop() {

    }

    public synchronized boolean isFastClick() {
        // Only accepted clicks update lastClickTime. Taps at 0 ms, 600 ms and 1200 ms return
        // false, true and false, because 1200 - 0 is not below 1000.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 修改item的状态
     *
     * @param state   1:正常 2:当前选中且未作答 3:已作答 4:当前选中且已作答
     * @param holder
     */
    @Override
    protected void changeItemState(int state, BaseHolderView holder) {
        // Each state sets the row background and shows or hides llWorkContent; INVISIBLE keeps the
        // row's height. A state outside these four cases leaves the holder unchanged.
        switch (state) {
            case WORK_NOTDONE://正常
                HolderView tag1 = ((HolderView) holder);
                tag1.rlItem.setBackgroundColor(UIUtils.getColor(R.color.white));
                tag1.llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case WORK_DOING://测试中
                HolderView tag = ((HolderView) holder);
                tag.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                tag.llWorkContent.setVisibility(View.INVISIBLE);
                break;

            case WORK_DONE://完成
                HolderView tag2 = ((HolderView) holder);
                tag2.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_done_bg));
                tag2.llWorkContent.setVisibility(View.VISIBLE);
                break;
            case WORK_DONE_DOING:
                HolderView tag3 = ((HolderView) holder);
                tag3.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                tag3.llWorkContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * holderview
     */
    public static class HolderView extends BaseHolderView {
        /**
         * Package-private fields filled by the generated binder through the ids in each
         * annotation.
         */
        @Bind(R.id.ivHorn)
        ImageView ivHorn;
        @Bind(R.id.tv_pic)
        TextView tv_pic;

        @Bind(R.id.rl_ivHorn)
        RelativeLayout rl_ivHorn;

        @Bind(R.id.ivVoice)
        ImageView ivVoice;
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.llWorkContent)
        LinearLayout llWorkContent;
        @Bind(R.id.rlItem)
        LinearLayout rlItem;
        @Bind(R.id.tvDuration)
        TextView tvDuration;
        @Bind(R.id.tvClickTimes)
        TextView tvClickTimes;
        @Bind(R.id.tv_answer)
        TextView tv_answer;
        @Bind(R.id.tv_stu_score)
        TextView tv_stu_score;
        @Bind(R.id.ll_answer)
        LinearLayout ll_answer;
        @Bind(R.id.iv_picture)
        ImageView iv_picture;
        @Bind(R.id.tv_ask)
        TextView tv_ask;

        /**
         * Root view of the row this holder was bound to.
         */
        View view;

        public HolderView(View view) {
            // Binding happens before the view is stored, so all annotated fields are set once
            // construction ends.
            ButterKnife.bind(this, view);
            this.view = view;
        }

        /**
         * Binds the same holder to another row view and returns the holder, so a call can be
         * chained.
         */
        public HolderView bind(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
            return this;
        }
    }
}
