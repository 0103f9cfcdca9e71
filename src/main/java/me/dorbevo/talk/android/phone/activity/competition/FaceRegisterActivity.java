/*
 * Runs face registration in two steps. Each step is a FaceArcfaceFragment in frame_main, told
 * which step it is through the "mode" argument, and the title changes to match. toStart lets the
 * base class set up first and then shows step 1. registerVerify ends the flow by returning the
 * face Bundle as the "face" extra with RESULT_OK.
 */
package me.dorbevo.talk.android.phone.activity.competition;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import me.dorbevo.talk.android.phone.fragment.competition.FaceArcfaceFragment;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 人脸注册主Activity
 */
public class FaceRegisterActivity extends FaceBaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_register;
    }

    @Override
    protected void toStart() {
        super.toStart();
        showStep1();

    }

    @Override
    protected void showStep1() {
        mTextViewTitle.setText(R.string.text_face_register_step1);
        FaceArcfaceFragment faceArcfaceFragment = new FaceArcfaceFragment();
        Bundle bundle = new Bundle();
        // 1: 注册步骤1
        bundle.putInt("mode", 1);
        faceArcfaceFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Each step adds a new fragment to frame_main rather than replacing the previous one.
        fragmentTransaction.add(R.id.frame_main, faceArcfaceFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void showStep2() {
        mTextViewTitle.setText(R.string.text_face_register_step2);
        FaceArcfaceFragment faceArcfaceFragment = new FaceArcfaceFragment();
        Bundle bundle = new Bundle();
        // 2: 注册步骤2
        bundle.putInt("mode", 2);
        faceArcfaceFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_main, faceArcfaceFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void registerVerify(Bundle face) {
        // The activity finishes right after setting the result, so a caller that started it for a
        // result receives the Bundle in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("face",face);
        setResult(RESULT_OK,intent);
        finish();
    }


}
