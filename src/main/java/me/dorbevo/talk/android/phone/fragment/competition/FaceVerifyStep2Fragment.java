/*
 * Requires the user to tick a confirmation checkbox before the start button becomes enabled.
 * Pressing start posts message 1004 to the hosting FaceBaseActivity's handler. The checkbox and
 * the button change only together, through updateUI.
 */
package me.dorbevo.talk.android.phone.fragment.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.activity.competition.FaceBaseActivity;
import me.dorbevo.talk.android.phone.fragment.BaseFragment;
import me.dorbevo.talk.newandroid.phone.R;

public class FaceVerifyStep2Fragment extends BaseFragment {
    @Bind(R.id.checkbox)
    CheckBox mCheckBox;
    @Bind(R.id.btn_start)
    Button mBtnStart;


    /**
     * 视图创建
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.fragment_face_verify_step2,null);
        ButterKnife.bind(this,v);
        // Every new view starts unchecked and disabled, whatever state the layout declares.
        updateUI(false);
        return v;
    }

    /**
     * Sets both views from one value, so the button's enabled state always matches the checkbox.
     */
    private void updateUI(boolean mCheck){
        mCheckBox.setChecked(mCheck);
        mBtnStart.setEnabled(mCheck);
    }

    @OnClick({R.id.layout_check_read, R.id.btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_check_read:
                //勾选按钮点击  复选框变化
                updateUI(!mCheckBox.isChecked());
                break;
            case R.id.btn_start:
                //开始
                ((FaceBaseActivity)getActivity()).mHandler.sendEmptyMessage(1004);
                break;
        }
    }
}
