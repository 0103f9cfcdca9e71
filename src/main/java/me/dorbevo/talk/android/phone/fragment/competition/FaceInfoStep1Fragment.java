/*
 * Shows the competition user's name, school, grade and class from a serialized bean passed in the
 * fragment arguments. The user confirms them with one button, which notifies the hosting activity.
 * onCreateView inflates the layout, binds the views, and fills each TextView only when its value
 * is present. The click handler posts message 2000 to the activity's handler and does nothing
 * else.
 */
package me.dorbevo.talk.android.phone.fragment.competition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.activity.competition.FaceInfoActivity;
import me.dorbevo.talk.android.phone.bean.CompetitionUserinfoBean;
import me.dorbevo.talk.android.phone.fragment.BaseFragment;
import me.dorbevo.talk.newandroid.phone.R;

public class FaceInfoStep1Fragment  extends BaseFragment {

    @Bind(R.id.tv_facenform_name)
    TextView tvFacenformName;
    @Bind(R.id.tv_facenform_school)
    TextView tvFacenformSchool;
    @Bind(R.id.tv_facenform_grade)
    TextView tvFacenformGrade;
    @Bind(R.id.tv_facenform_class)
    TextView tvFacenformClass;
    @Bind(R.id.btn_faceinform)
    Button btnFaceinform;
    @Bind(R.id.layout_grade)
    LinearLayout mLayoutGrade;
    /**
     * Read from the "info" argument. When it or its data is null, every text view keeps its text
     * from the layout and the grade row stays visible.
     */
    private CompetitionUserinfoBean mUserinfoBean;
    /**
     * 视图创建
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.fragment_face_info_step1,null);
        // Binding has to come before the setText calls below, because every @Bind field is null
        // until ButterKnife.bind runs.
        ButterKnife.bind(this,v);
        // The arguments must be set before the view is created, since getArguments() is
        // dereferenced directly. A missing "info" entry yields null, and all the filling is then
        // skipped.
        mUserinfoBean = (CompetitionUserinfoBean) getArguments().getSerializable("info");
        //赋值
        if(mUserinfoBean != null && mUserinfoBean.getData() != null){
            if (mUserinfoBean.getData().getUser_name() != null){
                tvFacenformName.setText(mUserinfoBean.getData().getUser_name());
            }
            if (mUserinfoBean.getData().getUser_school() != null){
                tvFacenformSchool.setText(mUserinfoBean.getData().getUser_school());
            }
            // Grade uses TextUtils.isEmpty, so both null and "" hide the whole grade row. The
            // other fields check only for null, so "" still sets empty text on them.
            if (!TextUtils.isEmpty(mUserinfoBean.getData().getUser_grade())){
                tvFacenformGrade.setText(String.valueOf(mUserinfoBean.getData().getUser_grade()));
            }else{
                //若无年级信息 不可见，
                mLayoutGrade.setVisibility(View.GONE);
            }
            if (mUserinfoBean.getData().getUser_class() != null){
                tvFacenformClass.setText(mUserinfoBean.getData().getUser_class());
            }
        }
        return v;
    }

    /**
     * The cast needs the host to be a FaceInfoActivity, or a ClassCastException is thrown. The
     * message carries no data beyond the number 2000.
     */
    @OnClick(R.id.btn_faceinform)
    public void onViewClicked() {
        //信息确认方法
        ((FaceInfoActivity)getActivity()).mHandler.sendEmptyMessage(2000);
    }
}
