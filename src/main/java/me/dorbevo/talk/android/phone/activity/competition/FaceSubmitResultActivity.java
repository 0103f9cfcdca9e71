/*
 * Shows the outcome of a face information submission. The "resultstatus" extra chooses between the
 * success layout and the error layout. The error layout's retry button reopens FaceInfoActivity
 * with the same cp_id. initData must run before the visibility switch in toStart, because that
 * switch reads mStatus.
 */
package me.dorbevo.talk.android.phone.activity.competition;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 人脸信息提交结果Activity
 */
public class FaceSubmitResultActivity extends BaseAppCompatActivity {

    @Bind(R.id.btn_submitresult_success)
    Button btnSubmitresultSuccess;
    @Bind(R.id.layout_submitresult_success)
    LinearLayout layoutSubmitresultSuccess;
    @Bind(R.id.btn_submitresult_error)
    Button btnSubmitresultError;
    @Bind(R.id.tv_submitresult_error_nexttime)
    TextView tvSubmitresultErrorNexttime;
    @Bind(R.id.layout_submitresult_error)
    LinearLayout layoutSubmitresultError;

    /**
     * 信息提交结果状态：
     * 1：成功
     * 其他：失败
     */
    private int mStatus;
    private String cp_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_submit_result;
    }

    @Override
    protected void toStart() {
        // Any exception from the status bar styling is caught and ignored, so it cannot stop the
        // screen from showing its result.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // setStatusBarColor only takes effect while the window draws its system bar
                // backgrounds, which is why this flag is set first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //状态栏设为白色，图标设为深色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.setStatusBarColor(0xffffffff);
                    View decor = window.getDecorView();
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception e) {
        }
        initData();
        // Example: a resultstatus of 1 shows only the success layout. A value of 0, a missing
        // extra (which defaults to 0) or any other value shows only the error layout.
        if (mStatus == 1) {
            layoutSubmitresultSuccess.setVisibility(View.VISIBLE);
            layoutSubmitresultError.setVisibility(View.GONE);
        } else {
            layoutSubmitresultSuccess.setVisibility(View.GONE);
            layoutSubmitresultError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        mStatus = intent.getIntExtra("resultstatus", 0);
        cp_id = intent.getStringExtra("cp_id");
    }

    @OnClick({R.id.btn_submitresult_success, R.id.btn_submitresult_error, R.id.tv_submitresult_error_nexttime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submitresult_success:
                finish();
                break;
            case R.id.btn_submitresult_error:
                // Retry opens FaceInfoActivity with the stored cp_id and then closes this screen,
                // so going back does not return to this result.
                Intent intent = new Intent(this, FaceInfoActivity.class);
                intent.putExtra("cp_id", cp_id);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_submitresult_error_nexttime:
                finish();
                break;
        }
    }
}
