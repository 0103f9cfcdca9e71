/*
 * Shows the details of a live course or a series of lessons, and lets the user enrol or jump into
 * a lesson that is running. onCreateView binds the views; toStart then creates empty lists, hands
 * them to two RecyclerView adapters, shows a progress dialog and sends a details request through
 * LiveDetailsMiddle, and onResume sends the same request again. Each response arrives in
 * onSuccess. It refills the shared lists, fills the text views, picks which enrol controls to show
 * from the course_plan states, and passes room data to the host. The host is cast without a check
 * to BaseAppCompatActivity, and in onSuccess to LiveDetailsControllerActivity.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.AllBDPayActivity;
import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.activity.EnrolmentCourseActivity;
import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.android.phone.activity.MyLiveCurriculumActivity;
import me.dorbevo.talk.android.phone.adapter.CurriculumListAdapter;
import me.dorbevo.talk.android.phone.adapter.EvaluateAdapter;
import me.dorbevo.talk.android.phone.adapter.TeacherIntroduceAdapter;
import me.dorbevo.talk.android.phone.bean.LiveDetailsBean;
import me.dorbevo.talk.android.phone.manager.FullyLinearLayoutManager;
import me.dorbevo.talk.android.phone.middle.LiveDetailsMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.AlertDialogUtils;
import me.dorbevo.talk.android.phone.view.FlowTagView;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveDetailsExplainFragemnt extends Fragment implements BaseActivityIF, View.OnClickListener, AlertDialogUtils.DialogLestener {

    @Bind(R.id.live_container)
    FlowTagView liveContainer;
    @Bind(R.id.rcy_teacher_introduce)
    RecyclerView rcyTeacherIntroduce;
    @Bind(R.id.live_details_summary)
    TextView liveDetailsSummary;
    @Bind(R.id.live_details_time)
    TextView liveDetailsTime;

    @Bind(R.id.rcy_teacher_arrange)
    RecyclerView rcyTeacherArrange;
    @Bind(R.id.tv_curriculum_picre)
    TextView tvCurriculumPicre;
    @Bind(R.id.li_curriculum_plan)
    LinearLayout liCurriculumplan;
    @Bind(R.id.tv_live_hint)
    TextView tvLiveHint;
    @Bind(R.id.tv_enrolment_course)
    TextView tvEnrolmentCourse;

    @Bind(R.id.tv_live_course_name)
    TextView tvLiveCourseName;
    @Bind(R.id.li_sign_up_series)
    LinearLayout liSignUpSeries;
    @Bind(R.id.tv_sign_up_section)
    TextView tvSignUpSection;
    @Bind(R.id.tv_live_enrolment)
    TextView tvLiveEnrolment;
    @Bind(R.id.li_buy_series_left)
    LinearLayout liBuySeriesLeft;
    /**
     * Label strings that EvaluateAdapter displays in liveContainer. The adapter holds this same
     * list, so onSuccess clears and refills it in place.
     */
    ArrayList<String> list;
    TeacherIntroduceAdapter adapter_introduce;
    CurriculumListAdapter adapter_curriculum;
    private EvaluateAdapter adapter;
    private LiveDetailsBean bean;
    /**
     * infoBeen backs adapter_introduce and coursePlanBeen backs adapter_curriculum. Both are
     * refilled in place, so notifyDataSetChanged is enough to redraw them.
     */
    ArrayList<LiveDetailsBean.DataBean.TeacherInfoBean> infoBeen;
    ArrayList<LiveDetailsBean.DataBean.CoursePlanBean> coursePlanBeen;
    /**
     * Starts as "0" and becomes "1" once a series response contains a plan entry with course_state
     * 2, 3, 4 or 5. Nothing shown here sets it back to "0".
     */
    private String IsSeries = "0";
    /**
     * Holds the live_cname of the last plan entry with course_state 4, for use in the prompt from
     * setJumpLive. setJumpLive empties it again.
     */
    private String isFrist = "";
    /**
     * Set to true when any plan entry has a state outside 2 to 5. onResume resets it before each
     * new request, so it reflects only the latest response.
     */
    private boolean NonPurchase;
    private String sid;

    boolean isBuy;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so no layout params from container are
        // applied to the root view.
        View view = View.inflate(getActivity(), R.layout.live_details_explain, null);
        // Binding must come before toStart, because toStart sets listeners and adapters on the
        // bound fields.
        ButterKnife.bind(this, view);
        toStart();

        setColor();
        return view;
    }

    private void toStart() {
        list = new ArrayList<>();
        infoBeen = new ArrayList<>();
        coursePlanBeen = new ArrayList<>();
        // Both buttons route to onClick, which tells them apart by view id.
        tvEnrolmentCourse.setOnClickListener(this);
        tvSignUpSection.setOnClickListener(this);
        ((BaseAppCompatActivity) getActivity()).showMyprogressDialog();
        // If no live course id is stored, getLiveDetails is called with no argument; if one is
        // stored, getLiveOneCourse is called with that id.
        if (TextUtils.isEmpty(PreferencesUtils.getLiveCID())) {
            new LiveDetailsMiddle(this, getActivity()).getLiveDetails();
        } else {
            new LiveDetailsMiddle(this, getActivity()).getLiveOneCourse(PreferencesUtils.getLiveCID());
        }

        // Each RecyclerView needs its own layout manager, because one manager cannot be attached
        // to two RecyclerViews.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(getActivity());

        // The adapters receive the same list objects that onSuccess later clears and refills.
        adapter_introduce = new TeacherIntroduceAdapter(getActivity(), infoBeen);
        adapter_curriculum = new CurriculumListAdapter(getActivity(), coursePlanBeen);
        rcyTeacherIntroduce.setLayoutManager(manager);
        rcyTeacherArrange.setLayoutManager(manager1);
        rcyTeacherIntroduce.setAdapter(adapter_introduce);
        rcyTeacherArrange.setAdapter(adapter_curriculum);

        setColor();

    }

    private void setColor() {
        // A user role of 1 colours both buttons title_blue; every other role colours them green.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            tvEnrolmentCourse.setBackgroundResource(R.color.title_blue);
            tvSignUpSection.setBackgroundResource(R.color.title_blue);
        } else {
            tvEnrolmentCourse.setBackgroundResource(R.color.green);
            tvSignUpSection.setBackgroundResource(R.color.green);
        }
    }

    @Override
    public void successFromMid(Object... objects) {

    }

    @Override
    public void onSuccess(Object object, int tag) {

        // Both tags go through the same path, so either request kind updates the screen in the
        // same way.
        if (tag == LiveDetailsMiddle.LIVEDETAILS || tag == LiveDetailsMiddle.LIVEDETAILS1STATE) {
            bean = (LiveDetailsBean) object;
            // getActivity returns null once the fragment is detached, so the dialog is hidden only
            // while a host exists.
            if (getActivity() != null) {
                ((BaseAppCompatActivity) getActivity()).hideMyprogressDialog();
            }
            // Any status other than 1 changes nothing on screen apart from hiding the progress dialog.
            if (bean.getStatus() == 1) {
                // The lists are cleared first so that a repeat response replaces the content
                // instead of adding to it. This matters because onResume re-sends the request
                // after toStart has already sent one.
                list.clear();
                infoBeen.clear();
                coursePlanBeen.clear();
                // With apply_num 12, for example, the text becomes "已报名:12人".
                tvLiveEnrolment.setText("已报名:" + bean.getData().getApply_num() + "人");
                if (getActivity() != null) {
                    ((BaseAppCompatActivity) getActivity()).hideMyprogressDialog();
                }

                tvLiveCourseName.setText(bean.getData().getName());
                list.addAll(bean.getData().getLabel());
                infoBeen.addAll(bean.getData().getTeacher_info());

                // The label adapter is created only on the first successful response. Later
                // responses reuse it, and it works over the refilled list.
                if (adapter == null) {
                    adapter = new EvaluateAdapter(getActivity(), list);
                    liveContainer.setAdapter(adapter);
                }
                liveDetailsSummary.setText(bean.getData().getDescription());

                // Each time entry is followed by a newline. For example, ["a","b"] gives "a\nb\n",
                // with a trailing newline, and an empty list gives "".
                String s = "";

                for (int i = 0; i < bean.getData().getTime().size(); i++) {
                    s = s + bean.getData().getTime().get(i) + "\n";
                }
                liveDetailsTime.setText(s);

                // The series layout is used only when is_series is 1 and no single lesson id is
                // stored. Opening one lesson of a series falls through to the per-lesson branch.
                if (bean.getData().getIs_series() == 1 && TextUtils.isEmpty(PreferencesUtils.getLiveCID())) {
                    //系列课
                    liCurriculumplan.setVisibility(View.VISIBLE);
                    tvLiveHint.setVisibility(View.VISIBLE);
                    tvCurriculumPicre.setText(bean.getData().getPrice() + "元/系列");
                    tvEnrolmentCourse.setText("报名全部课程");
                    coursePlanBeen.addAll(bean.getData().getCourse_plan());
                    adapter_curriculum.notifyDataSetChanged();
                    // A plan entry with course_state 2, 3, 4 or 5 sets IsSeries to "1"; any other
                    // state sets NonPurchase. For example, states [2, 1] set both, so below only
                    // liSignUpSeries and tvSignUpSection stay visible.
                    for (int i = 0; i < bean.getData().getCourse_plan().size(); i++) {
                        if (bean.getData().getCourse_plan().get(i).getCourse_state() == 2 || bean.getData().getCourse_plan().get(i).getCourse_state() == 3 || bean.getData().getCourse_plan().get(i).getCourse_state() == 4 || bean.getData().getCourse_plan().get(i).getCourse_state() == 5) {
                            IsSeries = "1";
                            if (bean.getData().getCourse_plan().get(i).getCourse_state() == 4) {
                                isFrist = bean.getData().getCourse_plan().get(i).getLive_cname();
                                // The activity's isShow flag is cleared after the first prompt, so
                                // the prompt appears at most once per host activity. Confirming it
                                // calls ok().
                                if (getActivity() != null && ((LiveDetailsControllerActivity) getActivity()).isShow) {
                                    AlertDialogUtils.getInstance().init(getActivity(), "温馨提示", "您购买的课程" + isFrist + "正在直播，是否进入直播间", this);
                                    ((LiveDetailsControllerActivity) getActivity()).isShow = false;
                                }

                            }

                        } else {

                            NonPurchase = true;
                        }
                    }
                } else {
                    // This is the per-lesson layout: the course plan and hint are hidden, and the
                    // price is shown per lesson.
                    tvLiveHint.setVisibility(View.GONE);
                    tvCurriculumPicre.setText(bean.getData().getPrice() + "元/节");
                    tvEnrolmentCourse.setText("报名课程");
                    liCurriculumplan.setVisibility(View.GONE);

                }

                // adapter is non-null here, because it is created above on the first successful
                // response.
                adapter_introduce.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                // Despite its name, fragment holds the host activity. It stays null when the
                // fragment is detached, and the setData calls below are then skipped.
                LiveDetailsControllerActivity fragment = null;
                if (getActivity() != null) {
                    fragment = (LiveDetailsControllerActivity) getActivity();
                    if (bean.getData().getCover() != null && !TextUtils.isEmpty(bean.getData().getCover()))
                        fragment.setImg(bean.getData().getCover());
                }


                // If IsSeries is "0", the left buy block, the enrol button and the sign-up block
                // are shown and the section button is hidden. If it is "1", the enrol button and
                // left block are hidden, and the sign-up block and section button appear only when
                // NonPurchase is true.
                if (IsSeries.equals("0")) {
                    liBuySeriesLeft.setVisibility(View.VISIBLE);
                    tvEnrolmentCourse.setVisibility(View.VISIBLE);
                    liSignUpSeries.setVisibility(View.VISIBLE);
                    tvSignUpSection.setVisibility(View.GONE);
                } else if (IsSeries.equals("1")) {
                    tvEnrolmentCourse.setVisibility(View.GONE);
                    liBuySeriesLeft.setVisibility(View.GONE);
                    if (NonPurchase) {
                        liSignUpSeries.setVisibility(View.VISIBLE);
                        tvSignUpSection.setVisibility(View.VISIBLE);
                    } else {
                        liSignUpSeries.setVisibility(View.GONE);
                        tvSignUpSection.setVisibility(View.GONE);
                    }
                }

                // This check uses the course's own course_state, not the plan entries, and it can
                // hide liSignUpSeries after the visibility rules above. States 3 and 4 pass room
                // data to setData, state 5 passes recording fields to setDataRecord, and any other
                // state leaves the host unchanged.
                if (bean.getData().getCourse_state() == 3 || bean.getData().getCourse_state() == 4) {
                    liSignUpSeries.setVisibility(View.GONE);
                    String uid = bean.getData().getCc_user_id();
                    String room = bean.getData().getRoom();
                    // The value passed as role is the stored user id.
                    String role = PreferencesUtils.getUid();
                    String live_cid = bean.getData().getLive_cid();
                    if (fragment != null) {
                        fragment.setData(uid, room, role, live_cid);
                    }
                } else if (bean.getData().getCourse_state() == 5) {
                    liSignUpSeries.setVisibility(View.GONE);
                    String uid = bean.getData().getCc_user_id();
                    String room = bean.getData().getRoom();
                    String live_cid = bean.getData().getLive_cid();
                    String live_chi = bean.getData().getLiveid();
                    String userName = bean.getData().getRecordid();
                    String role = PreferencesUtils.getUid();
                    if (fragment != null) {
                        fragment.setDataRecord(uid, room, live_chi, userName, role, live_cid);
                    }
                }

            }

        }
    }

    /**
     * Shows the live-lesson prompt again if a state-4 lesson name is recorded. isFrist is then
     * cleared either way, so repeated calls show the prompt at most once per response.
     */
    public void setJumpLive() {
        if (!TextUtils.isEmpty(isFrist))
            AlertDialogUtils.getInstance().init(getActivity(), "温馨提示", "您购买的课程" + isFrist + "正在直播，是否进入直播间", this);
        isFrist = "";
    }

    @Override
    public void failedFrom(Object... objects) {

    }

    /**
     * On failure only the progress dialog is hidden, and any content already shown stays on
     * screen.
     */
    @Override
    public void onFailed(int tag) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).hideMyprogressDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreateView, so the first display sends two
        // requests. Clearing the lists in onSuccess keeps the results from being duplicated.
        NonPurchase = false;
        if (TextUtils.isEmpty(PreferencesUtils.getLiveCID())) {
            new LiveDetailsMiddle(this, getActivity()).getLiveDetails();
        } else {
            new LiveDetailsMiddle(this, getActivity()).getLiveOneCourse(PreferencesUtils.getLiveCID());
        }


    }

    @Override
    public void onClick(View view) {
        // Both cases read bean, which is assigned only by a response with a matching tag.
        switch (view.getId()) {
            case R.id.tv_enrolment_course:
                Intent intent = new Intent(getActivity(), AllBDPayActivity.class);
                intent.putExtra("isSeries", bean.getData().getIs_series());
                // A non-series course also sends its live_cid under "lives" with source 2002. A
                // series sends only source 2003.
                if (bean.getData().getIs_series() == 0) {
                    intent.putExtra("lives", bean.getData().getLive_cid());
                    intent.putExtra("acSourceName", 2002);

                } else {
                    intent.putExtra("acSourceName", 2003);

                }

                startActivity(intent);
                break;

            case R.id.tv_sign_up_section:
                // The section button opens EnrolmentCourseActivity with no extras.
                startActivity(new Intent(getActivity(), EnrolmentCourseActivity.class));
                break;
        }
    }

    @Override
    public void ok() {
        startActivity(new Intent(getActivity(), MyLiveCurriculumActivity.class));
        getActivity().finish();
    }

    @Override
    public void cancel() {

    }
}
