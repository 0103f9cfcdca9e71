/*
 * Fills a ListView with exam sentences. Each row shows the sentence's picture, its index, a
 * recording-length bar that plays audio when tapped, and, when grading is shown, the reference
 * answer and the score. The constructor works out which items already have a recording and picks
 * the first unfinished one as the current item. getView then turns each item's completion state,
 * together with the current position, into one of four flags in holdersFlag, and changeItemState
 * maps that flag to a background colour and to whether the work-content area is shown. Tapping a
 * row can move the current position, and the list is then redrawn. Several screens' static fields,
 * such as work type, catalog type and job status, choose which branch of getView runs.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.pictrueutil.Global;
import me.dorbevo.talk.android.phone.utils.pictrueutil.PagerActivity;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterTwo extends DoExamAllBaseAdapter {

    /**
     * The item list must be non-empty, because item 0 supplies hw_quiz_id. Animation3DUtil's list
     * is cleared first, so animation state left from an earlier adapter does not carry over.
     */
    public DoExamBaseAdapterTwo(DetailNew.DataEntity dataEntity, Context context, String currentType, boolean showBestWork, ListView lv, long stu_job_id) {
        super(dataEntity);
        this.stu_job_id = stu_job_id;
        Animation3DUtil.getInstance().clearList();
        this.list = dataEntity.getList();
        hw_quiz_id = dataEntity.getList().get(0).getHw_quiz_id();
        this.showBestWork = showBestWork;
        this.context = context;
        this.currentType = currentType;
        this.lv = lv;
        // doneMap maps each index to whether the item already has a current recording. For
        // example, recordings on items 0 and 2 only give {0:true, 1:false, 2:true}.
        doneMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            boolean b = !TextUtils.isEmpty(list.get(i).getCurrent_mp3());
            doneMap.put(i, b);
        }

        needNewPage = doneMap.containsValue(false);//是否有没有作完的

        // Only for catalog types "1" and "2" does the first unfinished index become the current
        // row. In the example above that is 1; otherwise currPosition keeps whatever value it
        // already held.
        if (needNewPage && ("1".equals(currentType) || "2".equals(currentType))) {
            for (int i = 0; i < doneMap.size(); i++) {
                if (!doneMap.get(i)) {
                    currPosition = i;
                    break;
                }
            }
        }

        // There is one flag per item, all starting as WORK_NOTDONE. getView overwrites a flag when
        // that row is drawn, so a row never drawn keeps NOTDONE.
        holdersFlag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            holdersFlag.add(WORK_NOTDONE);
        }
        this.context = context;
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
        final HolderView holder;
        // Standard view recycling: a new row is inflated and its holder is stored in the tag,
        // while a recycled row reuses the holder from its tag. Everything below must reset each
        // view, because a recycled row still shows the previous item.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_two, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        if (GlobalParams.isWorkType == 1) {
            int current_stu_seconds = list.get(position).getSeconds();
            // The label is four spaces plus one pair of a full-width space and a space per second,
            // capped at five pairs, then the seconds and a quote mark. For example, 3 s gives
            // three pairs followed by 3", and 8 s gives five pairs followed by 8", so the bar
            // grows only up to five seconds.
            StringBuilder str = new StringBuilder("    ");
            for (int i = 0; i < current_stu_seconds && i < 5; i++) {
                str.append("　 ");
            }

            holder.tvDuration.setText(str.toString() + current_stu_seconds + "\"");

            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        }

        holder.tvPosition.setText(position+1+"/"+list.size());

        // 图片所有连接导入Global  方便在图片预览界面使用
        final String[] imgs = list.get(position).getImages();
        PicassoUtils.show(context, imgs[0], holder.examImg);
        // 图片预览界面
        holder.examImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.setImageSource(imgs);
                Intent intent = new Intent(context, PagerActivity.class);
                intent.putExtra("url", imgs);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
            }
        });


        if (!showBestWork) {//不是查看最佳作业的情形
            // A state is assigned only while current_type is not positive, so a positive state
            // already stored on the item is kept across redraws. When a recording exists, the item
            // is marked done and reported through setDoneWorkOK.
            if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                if (list.get(position).getCurrent_type() <= 0) {
                    list.get(position).setCurrent_type(WORK_DONE);//完成任务
                    setDoneWorkOK(position);
                }
            } else {
                if (list.get(position).getCurrent_type() <= 0) {
                    list.get(position).setCurrent_type(WORK_NOTDONE);//没有做的
                }
            }
        } else {//最佳作业的情形
            // When viewing the best work, every row counts as done whatever it holds.
            list.get(position).setCurrent_type(WORK_DONE);
            setDoneWorkOK(position);
        }

        try {
            // The current row is set apart from the rest: a done current row becomes
            // WORK_DONE_DOING, and an unfinished one becomes WORK_DOING. A negative currPosition
            // means no row is current.
            holdersFlag.set(position, list.get(position).getCurrent_type());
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
        changeItemState(holdersFlag.get(position), holder);


        // In catalog type "1", tapping a row makes it current, and notifyDataSetChanged redraws
        // every visible row. The old current row then falls back to its plain state, and the new
        // one gets the doing colour.
        if (ExamCatalogActivity.type.equals(("1"))) {
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
        if (StudentWorkFragment.job_status == 1) {
            holder.llWorkContent.setVisibility(View.VISIBLE);
            // Only the text before the first '#' is shown as the answer.
            holder.tv_answer.setText(list.get(position).getAnswer().split("#")[0]);
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tv_stu_score.setVisibility(View.VISIBLE);
            // The stored score is rounded and then divided by ten. For example, 87.6 rounds to 88
            // and shows as 8.8, while a zero score is written as "0" rather than "0.0".
            double score = Math.round(list.get(position).getStu_score()) / 10.0;
            if (score == 0) {
                holder.tv_stu_score.setText("0");
            } else {
                holder.tv_stu_score.setText(score + "");
            }

            int current_stu_seconds = list.get(position).getSeconds();
            StringBuilder str = new StringBuilder("    ");
            for (int i = 0; i < current_stu_seconds && i < 5; i++) {
                str.append("　 ");
            }

            holder.tvDuration.setText(str.toString() + current_stu_seconds + "\"");

            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        } else {
            // Best-work rows take their length from seconds, and own work from
            // current_stu_seconds. The tap plays the matching file: current_mp3 for own work,
            // stu_mp3 for best work.
            int current_stu_seconds;
            if (showBestWork) {
                current_stu_seconds = list.get(position).getSeconds();
            } else {
                current_stu_seconds = list.get(position).getCurrent_stu_seconds();
            }
            StringBuilder str = new StringBuilder("    ");
            for (int i = 0; i < current_stu_seconds && i < 5; i++) {
                str.append("　 ");
            }

            holder.tvDuration.setText(str.toString() + current_stu_seconds + "\"");

            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!showBestWork) {
                        if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                            playMp3(list.get(position).getCurrent_mp3(), position, holder.ivVoice);
                        } else {
                            UIUtils.showToastSafe("文件不存在,请重新尝试录音.");
                        }
                    } else {
                        if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                            playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice);
                        } else {
                            UIUtils.showToastSafe("抱歉,录音已丢失");
                        }
                    }

                }
            });
        }


        return convertView;
    }

    @Override
    protected void changeItemState(int state, BaseHolderView baseHolderView) {
        // NOTDONE uses white with the content hidden, DOING uses the doing colour with the content
        // hidden, DONE uses the done colour with the content shown, and DONE_DOING uses the doing
        // colour with the content shown. Any other value leaves the recycled row's previous look
        // unchanged.
        switch (state) {
            case WORK_NOTDONE:
                HolderView holderView = (HolderView) baseHolderView;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.white));
                holderView.llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case WORK_DOING:
                holderView = (HolderView) baseHolderView;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                holderView.llWorkContent.setVisibility(View.INVISIBLE);

                break;
            case WORK_DONE:
                holderView = (HolderView) baseHolderView;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_done_bg));
                holderView.llWorkContent.setVisibility(View.VISIBLE);
                break;
            case WORK_DONE_DOING:
                holderView = (HolderView) baseHolderView;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                holderView.llWorkContent.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    // 录音结束
    @Override
    public void onRecordStop() {

    }


    /**
     * Fields are package-private so that the ButterKnife binder in this package can assign them.
     */
    public static class HolderView extends BaseHolderView {
        @Bind(R.id.exam_img)
        ImageView examImg;
        @Bind(R.id.tvDes)
        TextView tvDes;
        @Bind(R.id.llWorkContent)
        LinearLayout llWorkContent;
        @Bind(R.id.tvDuration)
        TextView tvDuration;
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.ivVoice)
        ImageView ivVoice;
        @Bind(R.id.rlItem)
        LinearLayout rlItem;
        @Bind(R.id.tv_answer)
        TextView tv_answer;
        @Bind(R.id.ll_answer)
        LinearLayout ll_answer;
        @Bind(R.id.tv_stu_score)
        TextView tv_stu_score;


        public HolderView(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onRecordingBuffer(byte[] buffer, int length) {

    }
}
