/*
 * Shows the leaderboard instructions fetched by EveryDayExerciseMiddle.getRankIllustration.
 * toStart shows a progress dialog, sends the request and sets the back button to close the screen.
 * onSuccess for code RANKILLUSTRATION hides the dialog and then shows the returned lines or a
 * toast with the server message. onFailed hides the dialog and shows a network-error toast.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;

import me.dorbevo.talk.android.phone.bean.DataBean;
import me.dorbevo.talk.android.phone.middle.EveryDayExerciseMiddle;
import me.dorbevo.talk.newandroid.phone.R;

public class LeaderboardInstructionActivity extends BaseAppCompatActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.tv_db_instruction)
    TextView tv_db_instruction;

    @Override
    protected void toStart() {
        showMyprogressDialog();
        new EveryDayExerciseMiddle(this,this).getRankIllustration();
        title_tv.setText("排行榜说明");
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leaderbard_instruction;
    }

    @Override
    public void onSuccess(Object dataBean, int requestCode) {
        super.onSuccess(dataBean, requestCode);
        if(requestCode==EveryDayExerciseMiddle.RANKILLUSTRATION){
            // The dialog is hidden only for this request code; other codes leave it showing.
            hideMyprogressDialog();
            DataBean bean= (DataBean) dataBean;
            if(bean.getStatus()==1){
                String sb="";
                // Each returned entry becomes one line ending in a newline, so entries "A" and "B"
                // give "A\nB\n", and an empty list sets empty text.
                for(int i=0;i<bean.getData().size();i++){
                    sb=sb+bean.getData().get(i)+"\n";
                }
                tv_db_instruction.setText(sb+"");
            }else{
                UIUtils.showToastSafe(bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        hideMyprogressDialog();
        UIUtils.showToastSafe("网络连接失败，请检查您的网络");
    }
}
