/*
 * Runs the two-step face information flow for a competition. toStart first checks the Android
 * version, then asks the middle layer for the user's competition info. onSuccess stores that info
 * and places the step 1 fragment. Step 2 is reached only through a 2000 message on mHandler, and
 * it needs the phone number taken from that response. The cp_id extra comes in from the intent and
 * is passed on to the step 2 fragment. The static showFacePerfectDialog offers a dialog whose
 * button opens this activity.
 */
package me.dorbevo.talk.android.phone.activity.competition;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.bean.CompetitionUserinfoBean;
import me.dorbevo.talk.android.phone.fragment.competition.FaceInfoStep1Fragment;
import me.dorbevo.talk.android.phone.fragment.competition.FaceInfoStep2Fragment;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.android.phone.view.mydialogfragment.BaseDialog;
import me.dorbevo.talk.android.phone.view.mydialogfragment.CommonDialog;
import me.dorbevo.talk.android.phone.view.mydialogfragment.ViewConvertListener;
import me.dorbevo.talk.android.phone.view.mydialogfragment.ViewHolder;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 人脸信息完善主Activity
 */
public class FaceInfoActivity extends BaseAppCompatActivity {
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_student)
    RelativeLayout titleStudent;
    @Bind(R.id.layout_faceinform_step1)
    LinearLayout layoutFaceinformStep1;
    @Bind(R.id.tv_faceinform2_yuan)
    TextView tvFaceinform2Yuan;
    @Bind(R.id.tv_faceinform2_text)
    TextView tvFaceinform2Text;
    @Bind(R.id.layout_faceinform_step2)
    LinearLayout layoutFaceinformStep2;
    @Bind(R.id.frame_face_inform_main)
    FrameLayout frameFaceInformMain;

    /**
     * Read from the "cp_id" intent extra in toStart, which showFacePerfectDialog and
     * FaceSubmitResultActivity both set, and passed on to the step 2 fragment.
     */
    private String cp_id;
    /**
     * Set only in onSuccess from the response's mobile number. If it is null or empty, showStep2
     * shows an error toast instead of moving on.
     */
    private String mPhone;
    private CompetitionUserinfoBean mUserinfoBean;
    private DorbeVoDoctorMiddle mBDMiddle;

    /**
     * Created in toStart, so it is null before that runs. Because the field is public, other
     * classes can post messages to it.
     */
    public Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_inform;
    }

    @Override
    protected void toStart() {
        titleTv.setText("人脸信息完善");

        // The no-argument Handler is bound to the looper of the thread running toStart, so
        // showStep2 runs on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 2000: 显示步骤2
                if (msg.what == 2000) {
                    showStep2();
                }
            }
        };

        // Below Android 5.0 only this notice appears and no user info is requested. Pressing the
        // button closes the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setMessage("请使用" + "Android 5.0以上的手机进行口语竞赛").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            }).create().show();

        } else {
            // The progress dialog stays up until onSuccess gets a usable response or onFailed
            // reports request 1009.
            showMyprogressDialog();
            cp_id = getIntent().getStringExtra("cp_id");
            mBDMiddle = new DorbeVoDoctorMiddle(FaceInfoActivity.this, context);
            mBDMiddle.getUserinfo(cp_id);
        }
    }

    /**
     * 读取人脸信息步骤1
     */
    private void showStep1() {
        FaceInfoStep1Fragment faceInfoStep1Fragment = new FaceInfoStep1Fragment();
        Bundle bundle = new Bundle();
        // The whole response bean is handed to the fragment under the key "info". putSerializable
        // requires the bean to be Serializable.
        bundle.putSerializable("info", mUserinfoBean);
        faceInfoStep1Fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // The fragment is added to frame_face_inform_main, and nothing already in that container
        // is removed.
        fragmentTransaction.add(R.id.frame_face_inform_main, faceInfoStep1Fragment);
        fragmentTransaction.commit();
    }

    /**
     * 读取人脸信息步骤2
     */
    private void showStep2() {
        // Example: if the 2000 message arrives before onSuccess has set mPhone, or the response
        // held no mobile number, only the toast appears and step 2 stays hidden.
        if (mPhone == null || mPhone.isEmpty()) {
            Toast.makeText(FaceInfoActivity.this, "数据异常，请联系客服", Toast.LENGTH_SHORT).show();
        } else {
            // The step 2 indicator gets the green round background and gray_6 text colour before
            // its fragment appears.
            tvFaceinform2Yuan.setBackground(getResources().getDrawable(R.drawable.bg_round_green));
            tvFaceinform2Text.setTextColor(getResources().getColor(R.color.gray_6));
            FaceInfoStep2Fragment faceInfoStep2Fragment = new FaceInfoStep2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", mPhone);
            bundle.putString("cp_id", cp_id);
            faceInfoStep2Fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

            // Because add does not replace anything, the step 1 fragment stays in the container
            // beneath the new one.
            fragmentTransaction.add(R.id.frame_face_inform_main, faceInfoStep2Fragment);
            fragmentTransaction.commit();
        }
    }

    @OnClick(R.id.goback)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(Object obj, int requestCode) {
        // 1009: 竞赛用户信息请求
        if (requestCode == 1009) {
            // The cast assumes that results for request code 1009 arrive as a
            // CompetitionUserinfoBean.
            CompetitionUserinfoBean bean = (CompetitionUserinfoBean) obj;
            // Only status 1 with non-null data hides the progress dialog, records the bean and the
            // phone number, and shows step 1.
            if (bean.getStatus() == 1 && bean.getData() != null) {
                hideMyprogressDialog();
                mUserinfoBean = bean;
                mPhone = bean.getData().getUser_mobile();
                showStep1();
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // Failures for any other request code are not handled here.
        if (requestCode == 1009) {
            hideMyprogressDialog();
            Toast.makeText(FaceInfoActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示完善人脸信息弹框
     */
    public static void showFacePerfectDialog(final FragmentActivity activity, final String cp_id) {
        // The dialog's button starts this activity with the given cp_id and then dismisses the
        // dialog. The caller must be a FragmentActivity, because the dialog is shown through its
        // support fragment manager.
        CommonDialog.newInstance().setLayoutId(R.layout.popup_face_perfect_information).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {

                final Button btnPopupInformation = holder.getView(R.id.btn_popup_information);

                btnPopupInformation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, FaceInfoActivity.class);
                        intent.putExtra("cp_id", cp_id);
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(false).setMargin(20).show(activity.getSupportFragmentManager());
    }
}
