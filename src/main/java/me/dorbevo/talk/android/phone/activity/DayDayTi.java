/*
 * Shows one daily question and the learner's last practice result for it. toStart reads the job
 * ids from the intent, asks WorkCatalogMiddle for the catalog and the answer detail, and onSuccess
 * dispatches each reply by its code. The catalog fills the labels and quiz fields, and the detail
 * is kept for the start button. setData reloads the stored practice record on every resume. A
 * click sets static flags on other screens, then opens DoExamActivity. The speech engine choice is
 * kept in the static VoiceEngCreateUtils.ENGINE_CHOOSE, so it carries over to later screens.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.utils.UIUtils;
import com.BRIMELOR.voiceengine.OnSpeechEngineLoaded;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.ChooseengineBean;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.HomeWorkCatlogBean;
import me.dorbevo.talk.android.phone.bean.HomeWorkCatlogQuiz;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.dao.Quiz;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Description：  每日一题
 */

public class DayDayTi extends BaseStudentActivity implements OnSpeechEngineLoaded {

    @Bind(R.id.iv_start_lianxi)//开始练习
            ImageView ivStartLianxi;
    @Bind(R.id.iv_huikan)     //回看
    ImageView ivHuikan;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_scro)
    TextView tv_scro;
    @Bind(R.id.tv_ti_type)
    TextView tv_ti_type;
    @Bind(R.id.commit_score)
    TextView commit_score;
    @Bind(R.id.tv_time)
    TextView tv_time;
    private LoginBean.DataEntity uerInfo;
    private String job_id;
    /**
     * Must hold an integer string: it is parsed with Integer.valueOf in toStart and with
     * Long.valueOf when launching.
     */
    private String stu_job_id;

    private WorkCatalogMiddle middle;

    /**
     * Appended to on each catalog reply and passed whole to DoExamActivity.
     */
    private ArrayList<String> quiz_type = new ArrayList<>();

    /**
     * Stays null until the DETAIL reply arrives, and until then the start button does nothing.
     */
    private DetailNew detail;      //答案 ,每日一题返回内容
    private DetailNew detailHui; //练习回看vip
    private double taskNum;


    /**
     * Stays 0 unless the first quiz is of type "video dubbing".
     */
    private long quiz_id;

    /**
     * Stays -1 until an ENGINE reply with status 1 or 2; creatEngine maps any value other than 1
     * to engine 2.
     */
    private int voiceEngineOption = -1;

    @Override
    protected void toStart() {

        title_tv.setText("每日一题");
        job_id = getIntent().getStringExtra("job_id");
        stu_job_id = getIntent().getStringExtra("stu_job_id");

        uerInfo = UserUtil.getUerInfo(this);

        middle = new WorkCatalogMiddle(this,this);
        // The dialog is hidden only in the CATALOG branch of onSuccess.
        showMyprogressDialog();
        middle.getWorkCatalog(uerInfo.getUid(),job_id,Integer.valueOf(stu_job_id),3);
        middle.getTaskNewDetail(uerInfo.getUid(),Integer.valueOf(stu_job_id),job_id);

        setData();
        // When no engine has been chosen yet (0), creation happens only in the ENGINE branch of
        // onSuccess.
        if (VoiceEngCreateUtils.ENGINE_CHOOSE != 0){
            creatEngine();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData(){
        // Reset here because setData also runs on every onResume; without it, scores would add up
        // across resumes.
        taskNum = 0;
        detailHui = PreferencesUtils.getExerciseInfo();
        // The stored record is dropped only when its job id matches neither job_id nor stu_job_id;
        // job_id must be non-null here.
        if (detailHui !=null && !job_id.equals(detailHui.getJob_id())&&  !stu_job_id.equals(detailHui.getJob_id())){
            detailHui =null;
        }

        if (detailHui==null) {
            commit_score.setText("暂无");
            tv_time.setText("暂无练习记录");
            ivStartLianxi.setImageResource(R.mipmap.star_lianxi_one);
        }else {
            // Sums stu_score over every entry of every data group.
            for (int i = 0; i < detailHui.getData().size(); i++) {
                for (int j = 0; j < detailHui.getData().get(i).getList().size(); j++) {
                    taskNum += detailHui.getData().get(i).getList().get(j).getStu_score();
                }
            }
            // Rounds to one decimal place: 12.345 gives 123.45, which rounds to 123, then 12.3.
            double score = Math.round(taskNum * 10) / 10.0;

            commit_score.setText(score+"");

            tv_time.setText("最近练习时间："+detailHui.getTime());
            ivStartLianxi.setImageResource(R.mipmap.star_lianxi);
            ivHuikan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_day_ti;
    }

    @Override
    public void onLoadSuccess(int code) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onSuccess(Object data, int code) {
        // The base class handles the reply first, then this switch acts on it by code.
        super.onSuccess(data, code);
        switch (code) {
            case WorkCatalogMiddle.CATALOG:  //从服务器获取作业目录
                hideMyprogressDialog();
                Log.e("WorkCatalogMiddle", JSON.toJSONString(data));
                addDirectoryDB(data);
                break;
            case WorkCatalogMiddle.DETAIL://答案
                detail = (DetailNew) data;
                // detail is kept whatever its status; status 0 only adds a toast with the server's
                // message.
                if (detail.getStatus()==1){
                    detail.getData().get(0).getList().get(0).getStu_score();
                }else if (detail.getStatus() ==0 ){
                    UIUtils.showToastSafe(detail.getMsg());
                }
                break;
            case WorkCatalogMiddle.ENGINE:        //获取引擎
                ChooseengineBean bean = (ChooseengineBean) data;
                // Any other status leaves voiceEngineOption as it was, and creatEngine still runs.
                if (bean.getStatus() == 1 || bean.getStatus() == 2){
                    voiceEngineOption = bean.getData().getEngine();
                    Log.e("engine", "onSuccess:engine---> "+voiceEngineOption);
                }
                creatEngine();
                break;
        }
    }

    private void creatEngine() {
        int option = 0;
        // First choice: voiceEngineOption 1 gives engine 1, and anything else, including the
        // initial -1, gives 2. The choice is stored statically, so later calls reuse it.
        if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
            option = voiceEngineOption == 1 ? 1 : 2;
            if (option == 1) {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
            }else {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
            }
        } else {
            // A stored value other than 1 or 2 leaves option at 0.
            if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
                option = 1;
            }else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2){
                option = 2;
            }
        }

        // Contexts are set before the engine and recorder are created.
        VoiceEngCreateUtils.setContexts(DayDayTi.this);
        VoiceEngCreateUtils.createEnginAndAIRecorder(DayDayTi.this,option);
    }

    /**
     * 从服务器获取作业目录后加入数据库
     *
     * @param data
     */
    private void addDirectoryDB(Object data) {
        // Only status 1 fills the screen. quizs must hold at least one entry, because the loop
        // reads index 0 only.
        HomeWorkCatlogBean bean = (HomeWorkCatlogBean) data;
        if (bean.getData() == null) {
            return;
        }
        if (bean != null && bean.getStatus() == 1) {
            List<HomeWorkCatlogQuiz> quizs = bean.getData().getHomework().getQuizs();
            bean.getData().getHomework();
            new Quiz();
            for (int i = 0; i < 1; i++) {
                HomeWorkCatlogQuiz quiz = quizs.get(i);

                quiz_type.add(quiz.getQuiz_type());

                if (quiz.getQuiz_type().equals("video dubbing")){
                    // The quiz id string must parse as a long.
                    quiz_id = Long.valueOf(quiz.getQuiz_id());
                }
                // The first section with a non-zero hw_quiz_id picks the label, checked in order:
                // listen, write, reading, repeat. If none matches, the question type and score
                // labels are left unchanged.
                if (quiz.getListen().getHw_quiz_id() != 0) {
                    tv_ti_type.setText("听力");
                    tv_scro.setText(quiz.getScore_proportion());
                } else if (quiz.getWrite().getHw_quiz_id() != 0) {
                    tv_ti_type.setText("表述");
                    tv_scro.setText(quiz.getScore_proportion());
                } else if (quiz.getReading().getHw_quiz_id() != 0) {
                    tv_ti_type.setText("朗读");
                    tv_scro.setText(quiz.getScore_proportion());
                } else if (quiz.getRepeat().getHw_quiz_id() != 0) {
                    tv_ti_type.setText("跟读");
                    tv_scro.setText(quiz.getScore_proportion());
                }
                String name = quiz.getName();
                tv_type.setText(name);
            }
        }
    }

    @OnClick({R.id.iv_start_lianxi,R.id.iv_huikan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start_lianxi:
                if (detail == null)return;
                // These statics are read by other screens, so they must be set before the activity
                // is launched.
                StudentWorkFragment.job_status =0;           //每日一题的时候是未做状态
                ExamCatalogActivity.type ="1";
                ExamCatalogActivity.isVip =true;
                goToDoWorkActivity(detail);

                break;
            case R.id.iv_huikan:
                if (detailHui == null){
                    return;
                }
                // Review mode: type "11" and a finished job status, using the stored practice
                // record.
                ExamCatalogActivity.type = "11";
                StudentWorkFragment.job_status =1;           //每日一题的时候是完成状态
                goToDoWorkActivity(detailHui);

                break;
        }
    }

    public void goToDoWorkActivity(DetailNew dn) {
        // Static work type shared with other screens, set before the exam screen starts.
        GlobalParams.isWorkType = 2;
        Intent intent = new Intent(this, DoExamActivity.class);
        intent.putExtra("quiz_id", quiz_id);
        intent.putExtra("detail", dn);
        intent.putExtra("stu_job_id", Long.valueOf(stu_job_id));
        intent.putExtra("quiz_type", quiz_type);
        // Fixed allowTime extra of 1000 as a long.
        intent.putExtra("allowTime",1000l);
        intent.putExtra("job_id",job_id);
        startActivity(intent);
    }

}
