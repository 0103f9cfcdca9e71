/*
 * Shows one course's introduction: title, message, buyer count, label tags, a row per teacher and
 * the description. onCreate takes the introduction from a whole DianPlayBean passed under "bean",
 * or, when that is absent, straight from the "introduceBean" argument. onCreateView inflates the
 * layout, binds the views and fills them in setData. Whether playBean is null also decides which
 * teacher-name getter setData uses, so both steps depend on the same argument choice. Clicking the
 * hint row asks the hosting DemandPlayAcvity to show its hint, and the binding is released in
 * onDestroyView.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.bean.DianPlayBean;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 课程详情
 */

public class CourseDetailsFragment extends Fragment implements BaseActivityIF {


    @Bind(R.id.tv_tittle)
    TextView tvTittle;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @Bind(R.id.tv_buy_ok)
    TextView tvBuyOk;
    @Bind(R.id.tv_course_details)
    TextView tvCourseDetails;
    @Bind(R.id.ll_teacher)
    LinearLayout llTeacher;
    @Bind(R.id.tv_tis)
    TextView tv_tis;
    @Bind(com.jelly.mango.R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ll_hint)
    LinearLayout ll_hint;
    private DianPlayBean.DataBean.CourseIntroduceBean course_introduce;
    private DianPlayBean playBean;

    View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle; without one, getArguments returns
        // null and this line throws.
        playBean = (DianPlayBean) getArguments().getSerializable("bean");
        if (playBean == null) {
            // Without a full bean the introduction is read on its own, and playBean stays null,
            // which setData checks later.
            course_introduce = (DianPlayBean.DataBean.CourseIntroduceBean) getArguments()
                    .getSerializable("introduceBean");
        } else {
            course_introduce = playBean.getData().getCourse_introduce();
        }

    }

    int height =0 ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_course_details, null);
        // Binding has to come before setData, because setData writes to every bound field.
        ButterKnife.bind(this, view);
        setData();
        return view;
    }

    private void setData() {
        // Users whose role is 1 never see the hint row; for every other role it keeps the
        // visibility set in the layout.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            ll_hint.setVisibility(View.GONE);
        }
        tvTittle.setText(course_introduce.getName());
        tv_tis.setText(course_introduce.getMsg());
        // For example, an apply_num of 25 is shown as the prefix, then 25, then the suffix.
        tvBuyOk.setText("已购买：" + course_introduce.getApply_num() + "人");
        // A null label list hides the tag area; an empty list still gets an adapter, which
        // produces no tags.
        if (course_introduce.getLabel() == null) {
            idFlowlayout.setVisibility(View.GONE);
        } else {
            idFlowlayout.setAdapter(new TagAdapter<String>(course_introduce.getLabel()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag view is inflated against the flow layout without being attached,
                    // since the adapter returns it and the layout adds it.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv, idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        // One teacher row is inflated for each entry and appended to llTeacher in list order. An
        // empty list adds no rows.
        for (int i = 0; i < course_introduce.getTeacher_introduce().size(); i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_teacher, null);
            RoundedImageView iv_head = (RoundedImageView) inflate.findViewById(R.id.iv_head);
            // The avatar URL is loaded into iv_head through PicassoUtils, which is also given the
            // default avatar drawable.
            PicassoUtils.show(getActivity(),
                    course_introduce.getTeacher_introduce().get(i).getAvatar(),
                    iv_head, R.mipmap.default_avatar);
            TextView tv_teacher_introduce = (TextView) inflate.findViewById(R.id.tv_teacher_introduce);
            // The teacher's name comes from getTeacher when the introduction arrived alone, and
            // from getName when it came inside a full DianPlayBean, matching the two argument
            // forms read in onCreate.
            if (playBean == null) {
                tv_teacher_introduce.setText(course_introduce.getTeacher_introduce().get(i).getTeacher() + "\n"
                        + course_introduce.getTeacher_introduce().get(i).getIntroduce());
            } else {
                tv_teacher_introduce.setText(course_introduce.getTeacher_introduce().get(i).getName() + "\n"
                        + course_introduce.getTeacher_introduce().get(i).getIntroduce());
            }

            height +=inflate.getHeight();
            llTeacher.addView(inflate);
        }
        tvCourseDetails.setText(course_introduce.getDescription());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views after its view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * The BaseActivityIF callbacks here and below have empty bodies, so any result delivered to
     * them is dropped.
     */
    @Override
    public void onSuccess(Object json, int requestCode) {

    }

    @Override
    public void successFromMid(Object... json) {

    }

    @Override
    public void onFailed(int type) {

    }

    @Override
    public void failedFrom(Object... obj) {

    }


    /**
     * The cast means only a DemandPlayAcvity can host this fragment; under any other host a click
     * throws ClassCastException.
     */
    @OnClick(R.id.ll_hint)
    public void onViewClicked() {
        ((DemandPlayAcvity) getActivity()).showHint();
    }
}
