/*
 * Shows the lesson list of a course inside a DemandPlayAcvity. Each course from the serialized
 * bean becomes one inflated row whose tag is its list index, so rows and course entries share
 * positions. When the view is created, the first unlocked course is marked as playing and handed
 * to the activity to play. Later, changePllayState, setPlayState and row taps through onClick keep
 * the per-course play flags and the row icons and colours in step. The role from PreferencesUtils
 * picks blue or green styling throughout.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.bean.DianPlayBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class CourseContentFragment extends Fragment implements View.OnClickListener, BaseActivityIF {

    @Bind(R.id.ll_course_content)
    LinearLayout llCourseContent;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_tis)
    TextView tv_tis;
    @Bind(R.id.ll_hint)
    LinearLayout ll_hint;
    private DianPlayBean playBean;
    private List<View> list = new ArrayList<>();
    /**
     * Course list whose entries line up with the rows; its isPlay flags record which row counts as
     * the current one.
     */
    private DianPlayBean.DataBean.CourseContentBean course_content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a serializable DianPlayBean under "bean". The course content is
        // cached here so that setData can read it once onCreateView runs.
        playBean = (DianPlayBean) getArguments().getSerializable("bean");
        course_content = playBean.getData().getCourse_content();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_content_details, null);
        // Binding has to happen before setData, because setData writes to the bound views.
        ButterKnife.bind(this, v);
        setData();
        return v;
    }

    private void setData() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            // Role 1 hides the hint row here and gets blue styling elsewhere.
            ll_hint.setVisibility(View.GONE);
        }
        tv_tis.setText(playBean.getData().getCourse_introduce().getMsg());
        // Each row's tag holds its index i, which onClick casts back to int to find the course, so
        // rows must be added in list order.
        for (int i = 0; i < course_content.getCourses().size(); i++) {
            View view = View.inflate(getActivity(), R.layout.layout_course_content, null);
            view.setTag(i);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            ImageView iv_isfree = (ImageView) view.findViewById(R.id.iv_isfree);
            TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            TextView tv_buy = (TextView) view.findViewById(R.id.tv_buy);
            tv_detail.setText(course_content.getCourses().get(i).getName());
            tv_buy.setText("已学习：" + course_content.getCourses().get(i).getApply_num());
            // A course whose Is_lock is 0 gets a play icon in the role colour; any other value
            // gets the suotou image.
            if (course_content.getCourses().get(i).getIs_lock() == 0) {
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    iv_play.setImageResource(R.mipmap.play_blue);
                } else {
                    iv_play.setImageResource(R.mipmap.play_green);
                }
            } else {
                iv_play.setImageResource(R.mipmap.suotou);
            }
            if (course_content.getCourses().get(i).getIsfree().equals("1")) {
                iv_isfree.setVisibility(View.GONE);
            } else {
                iv_isfree.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(this);
            llCourseContent.addView(view);
        }
        // Only the first unlocked course starts. For locks [1, 0, 0], index 1 gets its play flag
        // set and is sent to playVideo, and then the loop breaks; if no course is unlocked,
        // nothing plays.
        for (int i = 0; i < course_content.getCourses().size(); i++) {
            if (course_content.getCourses().get(i).getIs_lock() == 0) {
                course_content.getCourses().get(i).setPlay(true);
                ((DemandPlayAcvity) getActivity()).playVideo(course_content.getCourses().get(i).getId(), course_content.getCourses().get(i).getCcid());
                View v = llCourseContent.getChildAt(i);
                ImageView iv_play = (ImageView) v.findViewById(R.id.iv_play);
                TextView tv_detail = (TextView) v.findViewById(R.id.tv_detail);

                break;
            }
        }
        // Having fewer loaded courses than the activity's getNum total shows the updating banner.
        // For example, 3 of 10 shows the banner, while 10 of 10 shows the complete-count text
        // containing 10.
        if (course_content.getCourses().size() < ((DemandPlayAcvity) getActivity()).getNum()) {
            tv_num.setText("------内容更新中------");
        } else {
            tv_num.setText("------" + ((DemandPlayAcvity) getActivity()).getNum() + "集全------");
        }
    }

    //播放状态更改样式
    public void changePllayState(boolean state) {
        // Repaints every row from its course. The row flagged as playing shows the play icon when
        // state is true and the bofang icon when false, in role colours. Other unlocked rows get
        // the play icon and black text, and locked rows get the lock icon. Row i must match course
        // i.
        for (int i = 0; i < llCourseContent.getChildCount(); i++) {
            View v = llCourseContent.getChildAt(i);
            ImageView iv_play = (ImageView) v.findViewById(R.id.iv_play);
            TextView tv_detail = (TextView) v.findViewById(R.id.tv_detail);
            if (course_content.getCourses().get(i).getIs_lock() == 0) {
                if (course_content.getCourses().get(i).isPlay()) {
                    if (state) {
                        if (PreferencesUtils.getUserInfo().getRole() == 1) {
                            iv_play.setImageResource(R.mipmap.play_blue);
                            tv_detail.setTextColor(Color.parseColor("#3bade5"));
                        } else {
                            iv_play.setImageResource(R.mipmap.play_green);
                            tv_detail.setTextColor(Color.parseColor("#9ed04b"));
                        }
                    } else {
                        if (PreferencesUtils.getUserInfo().getRole() == 1) {
                            iv_play.setImageResource(R.mipmap.bofang_blue);
                            tv_detail.setTextColor(Color.parseColor("#3bade5"));
                        } else {
                            iv_play.setImageResource(R.mipmap.bofang);
                            tv_detail.setTextColor(Color.parseColor("#9ed04b"));
                        }
                    }
                } else {
                    if (PreferencesUtils.getUserInfo().getRole() == 1) {
                        iv_play.setImageResource(R.mipmap.play_blue);
                    } else {
                        iv_play.setImageResource(R.mipmap.play_green);
                    }
                    tv_detail.setTextColor(Color.parseColor("#000000"));
                }

            } else {
                iv_play.setImageResource(R.mipmap.suotou);
            }
        }
    }

    //更改播放样式
    public void setPlayState(int postion) {
        // Moves the play flag to postion alone, then styles only that row with the bofang icon;
        // other rows keep their look until changePllayState repaints them. postion must be a valid
        // row index, because the child view is dereferenced.
        for (int i = 0; i < llCourseContent.getChildCount(); i++) {
            if (postion == i) {
                course_content.getCourses().get(i).setPlay(true);
            } else {
                course_content.getCourses().get(i).setPlay(false);
            }
        }
        View v = llCourseContent.getChildAt(postion);
        ImageView iv_play = (ImageView) v.findViewById(R.id.iv_play);
        TextView tv_detail = (TextView) v.findViewById(R.id.tv_detail);
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            iv_play.setImageResource(R.mipmap.bofang_blue);
            tv_detail.setTextColor(Color.parseColor("#3bade5"));
        } else {
            iv_play.setImageResource(R.mipmap.bofang);
            tv_detail.setTextColor(Color.parseColor("#9ed04b"));
        }

    }


    @Override
    public void onClick(View v) {
        // The tag set in setData gives the course index, so tapping the third row yields 2.
        int index = (int) v.getTag();
        if (course_content.getCourses().get(index).getIs_lock() == 0) {
            // Only unlocked courses have their play flag reset here; locked ones keep theirs, and
            // no row is restyled in this method.
            for (int i = 0; i < llCourseContent.getChildCount(); i++) {
                View v1 = llCourseContent.getChildAt(i);
                ImageView iv_play = (ImageView) v1.findViewById(R.id.iv_play);
                TextView tv_detail = (TextView) v1.findViewById(R.id.tv_detail);
                if (course_content.getCourses().get(i).getIs_lock() == 0) {
                    if (index == i) {
                        course_content.getCourses().get(i).setPlay(true);
                    } else {
                        course_content.getCourses().get(i).setPlay(false);
                    }

                }
            }
            ((DemandPlayAcvity) getActivity()).setVideoName(course_content.getCourses().get(index).getName());
            ((DemandPlayAcvity) getActivity()).setVideoID(course_content.getCourses().get(index).getId());
            ((DemandPlayAcvity) getActivity()).playVideo(course_content.getCourses().get(index).getId(), course_content.getCourses().get(index).getCcid());
        } else {
            // A locked course reopens the hosting activity with that activity's own intent, plus a
            // course_id extra for the tapped course.
            Intent intent = ((DemandPlayAcvity) getActivity()).getIntent();
            intent.putExtra("course_id", course_content.getCourses().get(index).getId());
            startActivity(intent);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so the row-state methods, which use llCourseContent, should run
        // only while the view exists.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object result, int id) {

    }

    @Override
    public void onFailed(int id) {

    }

    @Override
    public void failedFrom(Object... obj) {

    }

    @Override
    public void successFromMid(Object... obj) {

    }

    /**
     * Reached through the binder's debounced listener on ll_hint; the host activity must be a
     * DemandPlayAcvity for the cast to succeed.
     */
    @OnClick(R.id.ll_hint)
    public void onViewClicked() {
        ((DemandPlayAcvity) getActivity()).showHint();
    }

}
