/*
 * Runs the second registration step for the phone number passed in the arguments. The user
 * requests and enters a verification code, sets a password, captures a face through
 * FaceRegisterActivity, and submits. The submit button is enabled only when three things hold: the
 * finish layout is visible after a capture, the code is non-empty, and the password is non-empty.
 * This is rechecked on every text change and after each accepted capture. Submitting registers the
 * fragment on UploadUtil and passes the fields and the returned paths to DorbeVoDoctorMiddle.
 * onUploadDone then opens FaceSubmitResultActivity with resultstatus 1 or 0 and finishes the host
 * activity.
 */
package me.dorbevo.talk.android.phone.fragment.competition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.competition.FaceRegisterActivity;
import me.dorbevo.talk.android.phone.activity.competition.FaceSubmitResultActivity;
import me.dorbevo.talk.android.phone.fragment.BaseFragment;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.android.phone.middle.GetCaptchaMiddle;
import me.dorbevo.talk.android.phone.utils.SaveBeanToFile;
import me.dorbevo.talk.android.phone.utils.UploadUtil;
import me.dorbevo.talk.android.phone.view.TimeCountDown;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceInfoStep2Fragment extends BaseFragment implements UploadUtil.OnUploadProcessListener{


    @Bind(R.id.tv_faceinform_phone)
    TextView tvFaceinformPhone;
    @Bind(R.id.edt_faceinform_yzm)
    MaterialEditText edtFaceinformYzm;
    @Bind(R.id.edt_faceinfo_password)
    MaterialEditText edtFaceinformPassword;
    @Bind(R.id.iv_faceinfo_seepassword)
    ImageView ivFaceinformSeepassword;
    @Bind(R.id.btn_faceinfo_toface)
    Button btnFaceinformToface;
    @Bind(R.id.tv_faceinform_yzm)
    TimeCountDown tvFaceinformYzm;
    @Bind(R.id.btn_faceinfo_commit)
    Button btnFaceinformCommit;
    @Bind(R.id.layout_face_start)
    LinearLayout mLayoutFaceStart;
    @Bind(R.id.layout_face_finish)
    LinearLayout mLayoutFaceFinish;
    private String mPhone;//手机号
    /**
     * Tracks which transformation the password field has. It starts false, so the first icon click
     * switches to plain text.
     */
    private boolean mPassWordVisiable;//密码是否可见 默认false
    private String cp_id;//竞赛id
    /**
     * mPicPath and mSigPath are set together, and only when a capture returns both paths
     * non-empty; until then both stay null.
     */
    private String mPicPath;
    private String mSigPath;
    /**
     * Copied when submitting, so onUploadDone stores exactly the password that was sent even if
     * the field is edited meanwhile.
     */
    private String mPassword;
    /**
     * 视图创建
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.fragment_face_info_step2,null);
        // Binding must happen before initsView and setText, which both use the bound fields.
        ButterKnife.bind(this,v);
        initsView();
        // mPhone is shown as the label, sent with the captcha request and included in the
        // submission. cp_id goes into the submission and into the result intents.
        mPhone = getArguments().getString("phone");
        cp_id = getArguments().getString("cp_id");
        tvFaceinformPhone.setText(mPhone);
        return v;
    }

    /**
     * Registers the input and countdown listeners once per view creation. One shared watcher on
     * both inputs means editing either one rechecks the submit state.
     */
    private void initsView() {
        //当编辑框被点击时 显示正在输入
        edtFaceinformPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Shows the cursor again after the visibility toggle below has hidden it.
                 edtFaceinformPassword.setCursorVisible(true);
            }
        });

        edtFaceinformPassword.addTextChangedListener(mTextWatcher);
        edtFaceinformYzm.addTextChangedListener(mTextWatcher);

        // While the countdown runs, the code label is grey and not clickable; when it finishes, it
        // turns green and clickable again, so no new code can be requested mid-countdown.
        // onCountDownError changes nothing, so clickability stays as it was.
        tvFaceinformYzm.setOnTimerCountDownListener(new TimeCountDown.OnTimerCountDownListener() {
            @Override
            public void onCountDownError() {

            }
            @Override
            public void onCountDownFinish() {
                tvFaceinformYzm.setClickable(true);
                tvFaceinformYzm.setTextColor(getResources().getColor(R.color.green));
            }

            @Override
            public void onCountDownStart() {
                tvFaceinformYzm.setClickable(false);
                tvFaceinformYzm.setTextColor(getResources().getColor(R.color.text_gray));
            }

            @Override
            public void onCountDownLoading(int progress) {

            }
        });
    }

    @OnClick({R.id.tv_faceinform_yzm, R.id.iv_faceinfo_seepassword ,R.id.btn_faceinfo_toface, R.id.btn_faceinfo_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The timer starts before the request is sent, so the countdown runs whatever the
            // request returns. The reply is shown by onSuccess when its type is GET_CAPTCHA.
            case R.id.tv_faceinform_yzm:
                //获取验证码
                tvFaceinformYzm.initTimer();
                new GetCaptchaMiddle(this,getActivity()).getcaptcha(mPhone,1,new BaseBean());
                break;
            // The keyboard is hidden and the cursor turned off before toggling. Example: with
            // mPassWordVisiable false, a click applies HideReturnsTransformationMethod (plain
            // text), shows the visiable icon and sets the flag true. The next click masks the text
            // again.
            case R.id.iv_faceinfo_seepassword:
                //查看密码
                //强制隐藏Android 系统内置的软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(ivFaceinformSeepassword.getApplicationWindowToken(), 0);
                }
                edtFaceinformPassword.setCursorVisible(false);
                if (!mPassWordVisiable) {
                    edtFaceinformPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivFaceinformSeepassword.setImageResource(R.mipmap.visiable);
                    mPassWordVisiable = true;
                } else {
                    edtFaceinformPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivFaceinformSeepassword.setImageResource(R.mipmap.invisiable);
                    mPassWordVisiable = false;
                }

                break;
            case R.id.btn_faceinfo_toface:
                //人脸识别
                Intent intent = new Intent(getActivity(),FaceRegisterActivity.class);
                // Request code 1001 is the only one onActivityResult acts on.
                startActivityForResult(intent,1001);
                break;
            case R.id.btn_faceinfo_commit:
                //点击提交注册
                doSubmit();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling the countdown with the view stops it from calling the listener, which uses
        // getResources() and the label, after the view is gone.
        super.onDestroyView();
        //销毁页面验证码计时器
        if (tvFaceinformYzm.getmTimer() != null ){
            tvFaceinformYzm.cancels();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any result other than RESULT_OK are ignored. For an OK result,
        // data must carry a "face" bundle, because both are dereferenced directly.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            //取回人脸图片和签名的路径
            Bundle bunlde = data.getBundleExtra("face");
            String mPic = bunlde.getString("pic");
            String mSig = bunlde.getString("sig");
            // If either path is null or empty, the start layout stays visible and the submit
            // button stays disabled.
            if (mPic != null && !mPic.isEmpty() &&
                    mSig != null && !mSig.isEmpty()) {
                //显示人脸识别完成
                mPicPath = mPic;
                mSigPath = mSig;
                mLayoutFaceStart.setVisibility(View.GONE);
                mLayoutFaceFinish.setVisibility(View.VISIBLE);
                // The state is recomputed here because no text changed. Without this call, a user
                // who filled both fields before the capture would still see submit disabled.
                updateCommitButtonState();
            }
        }
    }

    /**
     * Only afterTextChanged does anything, and it runs once per edit of either input.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCommitButtonState();
        }
    };

    /**
     * 人脸识别完成且验证码和密码均已填写时，提交按钮才可用。
     */
    private void updateCommitButtonState() {
        // Example: with the finish layout visible, code "1234" and password "", the button is
        // disabled. Once the password is non-empty it is enabled. While the start layout is still
        // shown, it stays disabled whatever was typed.
        if (mLayoutFaceFinish.getVisibility() == View.VISIBLE) {
            if (!edtFaceinformYzm.getText().toString().isEmpty()
                    && !edtFaceinformPassword.getText().toString().isEmpty()) {
                btnFaceinformCommit.setEnabled(true);
            } else {
                btnFaceinformCommit.setEnabled(false);
            }
        }else {
            btnFaceinformCommit.setEnabled(false);
        }
    }

    /**
     * 数据获取成功
     */
    @Override
    public void onSuccess(Object clazz, int type) {
        // The base handling runs first; this override only adds the toast.
        super.onSuccess(clazz, type);
        // Only GET_CAPTCHA replies are shown, as a toast of the server message.
        if (type == GetCaptchaMiddle.GET_CAPTCHA){
            com.BRIMELOR.base.BaseBean baseBean = (com.BRIMELOR.base.BaseBean) clazz;
            if (baseBean != null) {
                UIUtils.showToastSafe(baseBean.getMsg());
            }
        }
    }

    private void doSubmit(){
        // Accepts 6 to 16 characters. For example, 6 passes and 17 is rejected with a toast, and
        // nothing is sent.
        if (edtFaceinformPassword.getText().toString().length() < 6
                || 16 < edtFaceinformPassword.getText().toString().length()) {
            // The toast asks for a password of 6 to 16 characters.
            UIUtils.showToastSafe("请输入6~16位密码");
            return;
        }
        // Submit is disabled at once so a second tap cannot send again. Every branch of
        // onUploadDone finishes the host activity, so nothing in this fragment re-enables it.
        btnFaceinformCommit.setEnabled(false);
        mPassword = edtFaceinformPassword.getText().toString();
        showMyprogressDialog();
        // The listener is set on the shared UploadUtil instance before the request, so the upload
        // callbacks reach this fragment.
        UploadUtil.getInstance().setOnUploadProcessListener(FaceInfoStep2Fragment.this);
        // The arguments are passed in this order: code, phone, password, cp_id, signature path,
        // picture path.
        new DorbeVoDoctorMiddle(this, getActivity()).submitFace(edtFaceinformYzm.getText().toString(), mPhone,mPassword, cp_id, mSigPath, mPicPath);//提交资料
    }


    /**
     * initUpload and onUploadProcess are empty, so the progress dialog is the only feedback while
     * the request runs.
     */
    @Override
    public void initUpload(int fileSize) {
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // The dialog is hidden first, whatever the outcome.
        hideMyprogressDialog();
        // With responseCode 1, message is parsed as JSON and its "status" decides the result.
        // {"status":1} stores the login data and opens the result screen with resultstatus 1.
        // {"status":0,"msg":"x"} shows a toast of x and opens it with 0. A parse error, or a
        // missing "msg" when status is not 1, only prints the trace, and no result screen is
        // opened.
        if (responseCode == 1) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.getInt("status");
                if (code == 1){//报名成功  跳转结果界面
                    // The password is put on the global user info, and that whole object is
                    // written to user.data inside a "user" folder under the app's private "user"
                    // directory.
                    GlobalParams.userInfo.setPassword(mPassword);
                    //保存用户登录信息
                    File cache = new File(getActivity().getDir("user", Context.MODE_PRIVATE).getAbsolutePath()+ "/user");
                    // mkdirs creates the folder when it is missing and does nothing when it
                    // already exists.
                    cache.mkdirs();
                    SaveBeanToFile.beanToFile(GlobalParams.userInfo, new File(cache, "user.data"));
                    Intent it = new Intent(getActivity(), FaceSubmitResultActivity.class);
                    it.putExtra("resultstatus", 1);
                    it.putExtra("cp_id", cp_id);
                    startActivity(it);
                }else {
                    String msg = jsonObject.getString("msg");
                    if (msg instanceof String) {
                        UIUtils.showToastSafe(msg);
                    }

                    Intent it = new Intent(getActivity(), FaceSubmitResultActivity.class);
                    it.putExtra("resultstatus", 0);
                    it.putExtra("cp_id", cp_id);
                    startActivity(it);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This is reached on every responseCode 1 path, the parse-failure path included.
            getActivity().finish();
        } else {
            // Any other responseCode treats message as error text. It is shown in a toast, and the
            // result screen opens with resultstatus 0.
            if (message instanceof String) {
                UIUtils.showToastSafe(message);
            }
            Intent it = new Intent(getActivity(), FaceSubmitResultActivity.class);
            it.putExtra("resultstatus", 0);
            it.putExtra("cp_id", cp_id);
            startActivity(it);
            getActivity().finish();

        }
    }



    @Override
    public void onUploadProcess(int uploadSize) {
    }
}
