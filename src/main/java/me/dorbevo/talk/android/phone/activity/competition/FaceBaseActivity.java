package me.dorbevo.talk.android.phone.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 人脸注册与人脸验证的基类：标题、返回键，以及各步骤页通过 mHandler 通知本页进入下一步。
 * 布局需含 title_tv、goback 和放步骤页的 frame_main。
 */
public abstract class FaceBaseActivity extends BaseAppCompatActivity {

    /**
     * 注册第一步拍到人脸，obj 为 Bundle：pic 照片路径，feature 人脸特征
     */
    public static final int MSG_FACE_CAPTURED = 1001;
    /**
     * 注册完成，obj 为 Bundle：pic 照片路径，sig 特征文件路径
     */
    public static final int MSG_FACE_REGISTERED = 1002;
    /**
     * 验证通过，obj 为验证时拍下的照片路径
     */
    public static final int MSG_FACE_VERIFIED = 1003;
    /**
     * 已阅读须知，开始答题
     */
    public static final int MSG_START = 1004;

    protected TextView mTextViewTitle;
    public Handler mHandler;
    /**
     * 注册第一步的结果，第二步用它比对
     */
    private Bundle mFaceBundle;

    @Override
    protected void toStart() {
        mTextViewTitle = (TextView) findViewById(R.id.title_tv);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_FACE_CAPTURED:
                        mFaceBundle = (Bundle) msg.obj;
                        showStep2();
                        break;
                    case MSG_FACE_REGISTERED:
                        registerVerify((Bundle) msg.obj);
                        break;
                    case MSG_FACE_VERIFIED:
                        uploadPicture((String) msg.obj);
                        showStep2();
                        break;
                    case MSG_START:
                        verifySuccess();
                        break;
                }
            }
        };
    }

    /**
     * 注册第一步的结果，还没有时为 null
     */
    public Bundle getFaceBundle() {
        return mFaceBundle;
    }

    protected abstract void showStep1();

    protected abstract void showStep2();

    /**
     * 验证流程结束：返回 RESULT_OK
     */
    protected void verifySuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 上传验证时拍下的照片；注册流程不上传
     */
    protected void uploadPicture(String filepath) {
    }

    /**
     * 注册流程结束：把照片和特征文件的路径返回给调用页
     */
    protected void registerVerify(Bundle face) {
        Intent data = new Intent();
        data.putExtra("face", face);
        setResult(RESULT_OK, data);
        finish();
    }
}
