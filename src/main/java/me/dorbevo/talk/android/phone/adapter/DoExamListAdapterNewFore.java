/*
 * Builds the rows of a read-aloud exam list: each row shows an item's text split into paragraphs,
 * a horn button that plays the item's reference audio under a play-count limit, and a duration bar
 * that plays a student recording. The constructor records which items already have a recording and
 * picks the first unfinished one as the focused row. getView then derives each row's state into
 * holdersFlag, and changeItemState paints it. Tapping a row moves currPosition and redraws the
 * list. Several branches read static state from ExamCatalogActivity, StudentWorkFragment and
 * GlobalParams, so that state must be set before rows are drawn.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Fields such as list, doneMap, holdersFlag, currPosition and clickNum are not declared here, so
 * they come from DoExamAllBaseAdapter.
 */
public class DoExamListAdapterNewFore extends DoExamAllBaseAdapter {

    public DoExamListAdapterNewFore(DetailNew.DataEntity dataEntity, Context context, String currentType, boolean showBestWork, ListView lv, long stu_job_id) {
        super(dataEntity);
        this.stu_job_id = stu_job_id;
        Animation3DUtil.getInstance().clearList();
        this.list = dataEntity.getList();
        // The quiz id is read from item 0, so an empty item list throws here.
        hw_quiz_id = dataEntity.getList().get(0).getHw_quiz_id();
        this.showBestWork = showBestWork;
        this.context = context;
        this.currentType = currentType;
        this.lv = lv;
        doneMap = new HashMap<Integer, Boolean>();
        // doneMap maps each position to whether the item already has a playback recording. For
        // example, current_mp3 values of "a", "" and "b" give {0:true, 1:false, 2:true}.
        for (int i = 0; i < list.size(); i++) {
            doneMap.put(i, !TextUtils.isEmpty(list.get(i).getCurrent_mp3()));
        }
        needNewPage = doneMap.containsValue(false) ? true : false;
        // Only types "1" and "2" auto-focus a row: with the example above, currPosition becomes 1,
        // the first item without a recording.
        if (needNewPage && ("1".equals(currentType) || "2".equals(currentType))) {
            for (int i = 0; i < doneMap.size(); i++) {
                if (!doneMap.get(i)) {
                    currPosition = i;
                    break;
                }
            }
        }
        // 初始化holderFlag的数据
        holdersFlag = new ArrayList<Integer>();
        // One WORK_NOTDONE entry per item, so holdersFlag.set(position, ...) in getView stays
        // within range.
        for (int j = 0; j < list.size(); j++) {
            holdersFlag.add(WORK_NOTDONE);
        }
    }

    @Override
    public void onRecordingBuffer(byte[] bytes, int size) {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the holder stored in its tag, so every view property set below
        // must be set on each pass, or values from another position would remain.
        HolderView holderView = null;
        if (convertView != null) {
            holderView = (HolderView) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.list_item_text_reading_exam, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        }

        // Paragraphs are separated by '#'. The first paragraph is unindented and later ones get
        // four spaces, each ending in CRLF: "A#B" becomes "A\r\n    B\r\n".
        String[] textParagraph = list.get(position).getEn().split("#");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < textParagraph.length; i++) {
            if (i == 0) {
                sb.append(textParagraph[i] + "\r\n");
            } else {
                sb.append("    " + textParagraph[i] + "\r\n");
            }
        }
        holderView.tvContent.setText(sb.toString(), TextView.BufferType.SPANNABLE);

        // Shows used plays against the limit, for example "(1/3)".
        holderView.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");

        if (GlobalParams.isWorkType == 1) {
            int seconds = list.get(position).getSeconds();
            StringBuilder sb3 = new StringBuilder();
            sb3.append("    ");
            // The bar gets one full-width space plus a space per second, capped at five. With
            // seconds=8 the text is four spaces, five pairs, then 8".
            for (int i = 0; i < seconds; i++) {
                if (i >= 5) break;
                sb3.append("　 ");
            }
            sb3.append(seconds + "\"");
            final HolderView finalHolderView = holderView;
            holderView.tvDuration.setText(sb3.toString());
            holderView.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, finalHolderView.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        }

        //没有音频时隐藏播放按钮和播放次数
        if (TextUtils.isEmpty(list.get(position).getMp3())) {

            holderView.ivHorn.setVisibility(View.GONE);
            holderView.tvClickTimes.setVisibility(View.INVISIBLE);
            holderView.rl_ivHorn.setVisibility(View.INVISIBLE);
        } else {

            holderView.ivHorn.setVisibility(View.VISIBLE);
            holderView.tvClickTimes.setVisibility(View.VISIBLE);
            holderView.rl_ivHorn.setVisibility(View.VISIBLE);
        }

        //播放次数为1的单独处理逻辑

        if(ExamCatalogActivity.numLimit==1)
        {
            holderView.tvClickTimes.setVisibility(View.INVISIBLE);}
        // The horn is clickable only in this exam type or when the job is in status 1.
        if (ExamCatalogActivity.type.equals("1") || StudentWorkFragment.job_status == 1) {
            final HolderView finalHolderView3 = holderView;
            holderView.rl_ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while any audio is playing, so a play cannot be started
                    // twice.
                    if (!New_VoiceUtils.isPlaying()) {
                        // In status 1 or with a single-play limit, plays are not counted.
                        if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.numLimit == 1) {

                            playMp3(list.get(position).getMp3(), position, finalHolderView3.ivHorn);

                            notifyDataSetChanged();
                        } else {
                            // Otherwise the count rises to clickNum, which must parse as an
                            // integer. With clickNum "3" and playTimes 2, the tap makes it 3 and
                            // plays; the next tap only dims the icon.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);

                                playMp3(list.get(position).getMp3(), position, finalHolderView3.ivHorn);

                                notifyDataSetChanged();
                            } else {
                                //次数用完 图标变暗
                                finalHolderView3.ivHorn.setAlpha(0.4f);
                            }
                        }
                    }
                }
            });
        }

        // current_type above zero is kept as already assigned. An unset value becomes WORK_DONE
        // when a recording exists and WORK_NOTDONE otherwise. Best-work mode marks every item
        // done.
        if (!showBestWork) {
            //当有回放录音时 说明状态是已做
            if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                if (list.get(position).getCurrent_type() <= 0) {//没有赋值过 位置就要已做
                    list.get(position).setCurrent_type(WORK_DONE);
                    setDoneWorkOK(position);
                }

            } else {//没有回放录音数据 都是没做
                if (list.get(position).getCurrent_type() <= 0)
                    list.get(position).setCurrent_type(WORK_NOTDONE);
            }
        } else {
            list.get(position).setCurrent_type(WORK_DONE);
            setDoneWorkOK(position);
        }

        try {
            holdersFlag.set(position, list.get(position).getCurrent_type());
            // Only the focused row is overridden: a done row becomes WORK_DONE_DOING and any other
            // state becomes WORK_DOING. For example, currPosition 1 with WORK_NOTDONE gives
            // WORK_DOING.
            if (currPosition >= 0 && currPosition == position && holdersFlag.get(position) == WORK_DONE) {
                holdersFlag.set(currPosition, WORK_DONE_DOING);
            } else if (currPosition >= 0 && currPosition == position) {
                holdersFlag.set(currPosition, WORK_DOING);
            }
        } catch (IndexOutOfBoundsException e) {
            holdersFlag.set(position, list.get(position).getCurrent_type());
            if (currPosition >= 0 && currPosition == position) {
                holdersFlag.set(currPosition, WORK_DOING);
            }
        }
        changeItemState(holdersFlag.get(position), holderView);

        // Position label such as "  2/5  ", counting from 1.
        holderView.tvPosition.setText("  " + (position + 1) + "/" + list.size() + "  ");

        //处理作业状态的样式
        if (StudentWorkFragment.job_status == 1) {
            holderView.llWorkContent.setVisibility(View.VISIBLE);
            // Only the text before the first '#' of the answer is shown.
            holderView.tv_answer.setText(list.get(position).getAnswer().split("#")[0]);
            holderView.ll_answer.setVisibility(View.VISIBLE);
            holderView.tvClickTimes.setVisibility(View.INVISIBLE);
            holderView.tv_stu_score.setVisibility(View.VISIBLE);
            double stu_score = list.get(position).getStu_score();


            // A zero score prints "0". Any other value uses the double's string form, so 85 prints
            // "85.0".
            if (stu_score == 0) {
                holderView.tv_stu_score.setText("0");

            } else {
                holderView.tv_stu_score.setText(stu_score + "");

            }
            int seconds = list.get(position).getSeconds();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("    ");
            for (int i = 0; i < seconds; i++) {
                if (i >= 5) {
                    break;
                } else {
                    sb2.append("　 ");
                }
            }
            sb2.append(seconds + "\"");
            final HolderView finalHolderView1 = holderView;
            holderView.tvDuration.setText(sb2.toString());
            holderView.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, finalHolderView1.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        } else {
            //播放次数用完时 图标变暗
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                holderView.ivHorn.setAlpha(0.4f);
            } else {
                holderView.ivHorn.setAlpha(1f);
                holderView.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }

            int seconds = 0;
            // Best-work mode shows the stored recording's length; otherwise it shows the length of
            // the current recording.
            if (showBestWork) {
                seconds = list.get(position).getSeconds();
            } else {
                seconds = list.get(position).getCurrent_stu_seconds();
            }

            StringBuilder sb2 = new StringBuilder();
            sb2.append("    ");
            for (int i = 0; i < seconds; i++) {
                if (i >= 5) {
                    break;
                } else {
                    sb2.append("　 ");
                }
            }
            sb2.append(seconds + "\"");
            final HolderView finalHolderView2 = holderView;

            holderView.tvDuration.setText(sb2.toString());
            holderView.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar plays the current recording, or the stored student recording in
                    // best-work mode, and shows a toast when the chosen file is absent.
                    if (!showBestWork) {
                        if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                            playMp3(list.get(position).getCurrent_mp3(), position, finalHolderView2.ivVoice);
                        } else {
                            UIUtils.showToastSafe("文件不存在,请重新尝试录音.");
                        }
                    } else {
                        if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                            playMp3(list.get(position).getStu_mp3(), position, finalHolderView2.ivVoice);
                        } else {
                            UIUtils.showToastSafe("抱歉,录音已丢失");
                        }
                    }
                }
            });
        }
        holderView.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving focus and calling notifyDataSetChanged makes getView recompute every
                // row's flag, so the old focus row loses its highlight.
                currPosition = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * WORK_NOTDONE gives a white background with the work area hidden, and WORK_DOING gives the
     * doing background with it hidden. WORK_DONE gives the done background with it shown, and
     * WORK_DONE_DOING gives the doing background with it shown. Any other value leaves the row
     * unchanged.
     */
    @Override
    protected void changeItemState(int i, BaseHolderView baseHolderView) {
        switch (i) {
            case WORK_NOTDONE:
                ((HolderView) baseHolderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.white));
                ((HolderView) baseHolderView).llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case WORK_DOING:
                ((HolderView) baseHolderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                ((HolderView) baseHolderView).llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case WORK_DONE:
                ((HolderView) baseHolderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_done_bg));
                ((HolderView) baseHolderView).llWorkContent.setVisibility(View.VISIBLE);
                break;
            case WORK_DONE_DOING:
                ((HolderView) baseHolderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                ((HolderView) baseHolderView).llWorkContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static class HolderView extends BaseHolderView {
        @Bind(R.id.ivHorn)
        ImageView ivHorn;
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
        @Bind(R.id.ll_answer)
        LinearLayout ll_answer;
        @Bind(R.id.tv_stu_score)
        TextView tv_stu_score;
        View view;

        /**
         * Binds the fields to the given row at construction and keeps the row view.
         */
        public HolderView(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }

        /**
         * Rebinds the same holder to another row and returns it for chaining.
         */
        public HolderView bind(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
            return this;
        }
    }
}
