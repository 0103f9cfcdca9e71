/*
 * Runs a microphone check before an exam. The user holds a record area and reads a sample sentence
 * aloud, a scoring engine grades the reading, and a score of 30 or more unlocks the button that
 * opens DoExamActivity. Touch down switches the UI to recording and starts VoiceEngineUtils with
 * this activity as its callbacks; touch up stops each engine that exists and shows a scoring
 * message. A result arrives through getScore, onResult or dsyRecordEvaResult. Each of these shows
 * the recording length and pass or fail, and on a pass it sets flag and detaches the touch
 * listener. The extras read in toStart are forwarded when the start button is clicked after a
 * pass.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.BRIMELOR.base.AIRecorderDetails;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.utils.JSONUtils;
import com.BRIMELOR.utils.UIUtils;
import com.BRIMELOR.voiceengine.EngOkCallBack;
import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.lanvatia.bean.AIError;
import com.xs.BaseSingEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.utils.MediaPathUtils;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.LoudView;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngineUtils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing three callback interfaces lets setEventDown pass this one instance for all three
 * listener arguments. Only getScore, faild, onResult, onEnd and dsyRecordEvaResult do anything.
 */
public class DeviceTestActivity extends BaseAppCompatActivity implements EngOkCallBack, BaseSingEngine.ResultListener,DSYRecordCallBack {

    /**
     * These views are set by the generated ViewBinder in bind and nulled in unbind, so they are
     * only usable between those two calls.
     */
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView gobackImg;
    @Bind(R.id.rl_record_voice)
    RelativeLayout recordVoiceRl;
    @Bind(R.id.rl_testdevice_recordbg)
    RelativeLayout testDeviceRecbgRl;
    @Bind(R.id.ll_test_content)
    LinearLayout testContentLl;
    @Bind(R.id.tv_testdevice_content)
    TextView testDeviceContentTv;
    @Bind(R.id.lv_testdevice_loudView)
    LoudView testDeviceloudView;
    @Bind(R.id.btn_start_test)
    Button startTestBtn;
    @Bind(R.id.tv_test_sentence)
    TextView testSentenceTv;
    @Bind(R.id.ll_test_result)
    LinearLayout testResultLl;
    @Bind(R.id.ivVoice)
    ImageView voiceImg;
    @Bind(R.id.tvDuration)
    TextView durationTv;
    @Bind(R.id.iv_test_result)
    ImageView testResultImg;
    @Bind(R.id.tv_test_result)
    TextView testResultTv;
    @Bind(R.id.ll_test_desc)
    LinearLayout testDescLl;

    /**
     * Becomes true only when a result scores 30 or more. click checks it before opening the exam,
     * and nothing in this class sets it back to false.
     */
    private boolean flag = false;

    /**
     * Created on the first touch down and reused by later attempts. ACTION_UP stops it only if it
     * already exists.
     */
    private VoiceEngineUtils util;
    private int voiceEngineOption = -1;
    /**
     * Shown in testSentenceTv by toStart. setEventDown reads the sentence back from that view, not
     * from this field.
     */
    private String content = "hello world";
    private DetailNew detail;
    private ArrayList<String> quiz_type;
    private Long quiz_id;
    private Long stu_job_id;
    /**
     * Intent.getStringExtra returns null when the extra is absent, so this initial empty string
     * survives only if the intent itself is null.
     */
    private String job_id = "";
    /**
     * Minutes allowed for the exam, read in click to compute the countdown end time. It is -1 when
     * the extra is missing.
     */
    private Long allowTime;
    /**
     * Holds the evaluation details from the latest dsy result. It is replaced whole on each
     * successful result.
     */
    private List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> evaDetailsBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_test;
    }

    @Override
    protected void toStart() {
        VoiceEngCreateUtils.typeNew = "";
        titleTv.setText("测试设备");
        Intent intent = getIntent();
        if (intent != null) {
            detail = (DetailNew) intent.getSerializableExtra("detail");
            quiz_type = intent.getStringArrayListExtra("quiz_type");
            quiz_id = intent.getLongExtra("quiz_id",-1);
            stu_job_id = intent.getLongExtra("stu_job_id",-1);
            job_id = intent.getStringExtra("job_id");
            allowTime = intent.getLongExtra("allowTime", -1);
        }
        testSentenceTv.setText(content);
    }

    @OnTouch(R.id.rl_record_voice)
    public boolean recordVoiceOnTouch(final View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Toggles instead of setting true. A down that arrives while isTouchDown is still
                // true (no up or result has reset it) flips it to false and starts nothing.
                isTouchDown = !isTouchDown;
                if(isTouchDown){
                    New_VoiceUtils.getInstance().setIsClickForEx(true);
                    New_VoiceUtils.stopVoice();
                    // The UI switches to the recording state before the network check, so the
                    // layout changes even when no recording is started.
                    downRelativeLayout();
                    if(null == util){
                        util = new VoiceEngineUtils(this, UserUtil.getUid());
                    }
                    boolean network = NetworkUtil.checkNetwork(this);
                    if (network) {
                        setEventDown();
                    } else {
                        UIUtils.showToastSafe("网络异常，请检查网络");
                    }
                }
                break;
            // Releasing the finger stops every engine that exists, whichever one is recording, and
            // then starts the scoring display.
            case MotionEvent.ACTION_UP:
                New_VoiceUtils.getInstance().setIsClickForEx(false);
                isTouchDown = false;
                if(null != util){
                    util.stop();
                }
                // xsEngine and dsyEngine are static fields of VoiceEngCreateUtils and may be null
                // here, hence the separate checks.
                if(null != VoiceEngCreateUtils.xsEngine){
                    VoiceEngCreateUtils.xsEngine.stop();
                }
                if(null != VoiceEngCreateUtils.dsyEngine){
                    VoiceEngCreateUtils.dsyEngine.stopEvaluate();
                }
                upRelativeLayout();
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android needs in order to keep delivering the
        // later events of the gesture, including ACTION_UP.
        return true;
    }

    /**
     * Reset to false by ACTION_UP, faild, onResult, onEnd (for a nonzero code) and
     * dsyRecordEvaResult.
     */
    private boolean isTouchDown = false;

    private void upRelativeLayout() {
        // The scoring text appears at once. The rest waits 1000 ms on a Handler tied to the
        // current thread's looper, then restores the idle layout and shows the start button.
        testDeviceContentTv.setText("正在评分中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                testDeviceloudView.stopChange();
                recordVoiceRl.setBackgroundResource(R.drawable.corner_white);
                testDeviceRecbgRl.setVisibility(View.GONE);
                startTestBtn.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    private void setEventDown() {
        // Stores the file path in the field path, so that dsyRecordEvaResult can later measure and
        // play the same file.
        path = MediaPathUtils.getPath();
        Map<String, Object> prs = new HashMap<>();
        String s = testSentenceTv.getText().toString();
        // The sentence travels both as the first argument and in the parameter map under the key
        // "centence".
        prs.put("centence",s);
        // Passes this activity three times, once for each callback parameter. Results then come
        // back through getScore, onResult or dsyRecordEvaResult.
        util.start(s, path, "001", 0, prs, this, this, this);
    }

    private void downRelativeLayout() {
        // Mirror of upRelativeLayout: it starts the level animation, shows the recording
        // background and hides the start button until recording ends.
        testDeviceloudView.startChange();
        recordVoiceRl.setBackgroundResource(R.drawable.corner_white);
        testDeviceRecbgRl.setVisibility(View.VISIBLE);
        startTestBtn.setVisibility(View.GONE);
    }



    @OnClick(R.id.btn_start_test)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_start_test:
                if (flag) {
                    ExamCatalogActivity.type = "1";
                    // The countdown end is stored as an absolute time in milliseconds. For
                    // example, allowTime 20 gives now + 20 × 60 × 1000 = now + 1,200,000 ms.
                    ExamCatalogActivity.daojishi = System.currentTimeMillis() + ( allowTime * 60L * 1000L);
                    Intent intent = new Intent(this, DoExamActivity.class);
                    // Forwards the extras read in toStart under the same keys.
                    intent.putExtra("detail",detail);
                    intent.putExtra("quiz_type",quiz_type);
                    intent.putExtra("quiz_id",quiz_id);
                    intent.putExtra("stu_job_id",stu_job_id);
                    intent.putExtra("job_id",job_id);
                    startActivity(intent);
                    // finish removes this test screen, so going back from the exam does not return
                    // here.
                    finish();
                } else {
                    Toast.makeText(context, "请先通过设备测试，以免影响您的测评成绩！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getScore(String score, final String path, final String sentenceId, int position, List<AIRecorderDetails> details, Map<String, Object> extra) {
        // Clears isTouchDown so that the next touch down starts a new attempt.
        isTouchDown = false;
        Log.e("fuck", "getScore:---> " + score);
        Log.e("fuck", "getScore:---> " + path);
        // score must be a decimal integer string, because Integer.parseInt throws for anything
        // else.
        int ringDuring = Integer.parseInt(score);
        int uu = New_VoiceUtils.getVoiceLength(path);
        // Recordings shorter than a second still count as one second
        if(uu > 0 && uu < 1000){
            uu = 1000;
        }
        // Seconds are truncated. For example, 3500 ms gives xx = 3 and three gaps, and 7200 ms
        // gives 7 but still only five gaps. A length of 0 gives 0 seconds and no gaps.
        int xx = uu / 1000;
        // Widen the duration label with one gap per second, at most five
        StringBuilder sb = new StringBuilder("    ");
        for (int i = 0; i < xx && i < 5; i++) {
            sb.append("　 ");
        }
        testDescLl.setVisibility(View.GONE);
        testResultLl.setVisibility(View.VISIBLE);
        testContentLl.setBackgroundColor(Color.parseColor("#ffffff"));
        // For 3 seconds the label becomes four spaces, three gaps, then 3".
        durationTv.setText(sb.toString() + xx + "\"");
        // A score of 30 or more passes the device test
        if (ringDuring >= 30) {
            testResultImg.setImageResource(R.mipmap.yes);
            testResultTv.setText("测试通过，请点击“测试开始”开始答题。");
            testResultTv.setTextColor(Color.parseColor("#5BB85D"));
            startTestBtn.setBackgroundResource(R.drawable.btn_green_shap);
            recordVoiceRl.setBackgroundResource(R.drawable.btn_gray_shap);
            // Removing the touch listener stops further recordings once the test has passed.
            recordVoiceRl.setOnTouchListener(null);
            flag = true;
        } else {
            testResultImg.setImageResource(R.mipmap.no);
            testResultTv.setText("测试不通过，请检查设备后重新测试。");
            testResultTv.setTextColor(Color.parseColor("#DA5550"));
        }
        // Tapping the duration label plays back the scored recording. The path is passed through
        // StringUtil.getShowText before the File is built.
        durationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                New_VoiceUtils.getInstance().startVoiceFile(new File(StringUtil.getShowText(path)));
            }
        });
    }

    /**
     * jsonErr is parsed as AIError JSON. When it does not parse to an object, a generic failure
     * message is shown instead of an error number.
     */
    @Override
    public void faild(String score, String path, String sentenceId, int position, String jsonErr, Map<String, Object> extra) {
        // Clears isTouchDown so the next touch down starts fresh. The result area and flag are
        // left as they were.
        isTouchDown = false;
        AIError error = JSONUtils.readValue(jsonErr, AIError.class);
        if (error != null) {
            UIUtils.showToastSafe("评分失败,错误编号=" + error.getErrId());
        } else {
            UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
        }
    }

    /**
     * Set in setEventDown and read by dsyRecordEvaResult. onResult instead takes the wav path from
     * xsEngine.
     */
    String path = "";

    @Override
    public void onResult(final JSONObject obj) {
        isTouchDown = false;
        Log.e("FUCK", "result->" + obj.toString());
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                String overall = "";
                try {
                    // A missing result object or overall key shows a toast and returns before any
                    // view changes.
                    overall = obj.getJSONObject("result").getString("overall");
                    Log.e("FUCK", "onResult-->overall-->" + overall);
                } catch (JSONException e) {
                    e.printStackTrace();
                    UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
                    return;
                }
                // The length and playback file come from xsEngine's own wav path, so xsEngine must
                // be set whenever this callback fires.
                final String wavPath = VoiceEngCreateUtils.xsEngine.getWavPath();
                int uu = New_VoiceUtils.getVoiceLength(wavPath);
                if(uu > 0 && uu < 1000){
                    uu = 1000;
                }
                int xx = uu / 1000;
                StringBuilder sb = new StringBuilder("    ");
                for (int i = 0; i < xx && i < 5; i++) {
                    sb.append("　 ");
                }
                durationTv.setText(sb.toString() + xx + "\"");
                testDescLl.setVisibility(View.GONE);
                testResultLl.setVisibility(View.VISIBLE);
                testContentLl.setBackgroundColor(Color.parseColor("#ffffff"));
                // overall must be an integer string; a value such as "85.5" makes parseInt throw.
                if (Integer.parseInt(overall) >= 30) {
                    testResultImg.setImageResource(R.mipmap.yes);
                    testResultTv.setText("测试通过，请点击“测试开始”开始答题。");
                    testResultTv.setTextColor(Color.parseColor("#5BB85D"));
                    startTestBtn.setBackgroundResource(R.drawable.btn_green_shap);
                    recordVoiceRl.setBackgroundResource(R.drawable.btn_gray_shap);
                    recordVoiceRl.setOnTouchListener(null);
                    flag = true;
                } else {
                    testResultImg.setImageResource(R.mipmap.no);
                    testResultTv.setText("测试不通过，请检查设备后重新测试。");
                    testResultTv.setTextColor(Color.parseColor("#DA5550"));
                }
                durationTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        New_VoiceUtils.getInstance().startVoiceFile(new File(StringUtil.getShowText(wavPath)));
                    }
                });

            }
        });

    }

    /**
     * This and the other empty overrides below ignore volume, VAD, buffer, stop, playback and dsy
     * lifecycle events; only the result callbacks and onEnd change state.
     */
    @Override
    public void onUpdateVolume(int volume) {

    }

    @Override
    public void onEnd(int code, String message) {
        if(code != 0){
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    isTouchDown = false;
                    UIUtils.showToastSafe("评分系统故障,请重新尝试进入页面");
                }
            });
        }
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onRecordLengthOut() {

    }

    @Override
    public void onFrontVadTimeOut() {

    }

    @Override
    public void onBackVadTimeOut() {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onRecordingBuffer(byte[] buffer, int size) {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void onPlayCompeleted() {

    }

    @Override
    public void dsyRecordInitialize() {
    }

    @Override
    public void dsyRecordStart(String recordId, String filePath) {

    }

    @Override
    public void dsyRecording(int volume) {

    }

    @Override
    public void dsyRecordFinished() {

    }

    /**
     * dsy evaluation errors take no action here, so isTouchDown and the UI stay as they were.
     */
    @Override
    public void dsyRecordEvaError(int code, String message, String detail, String extra) {

    }

    @Override
    public void dsyRecordEvaResult(int code, String result) {
        // A result that fails to parse, or that lacks data or result, shows a toast and returns
        // before any view changes.
        final EvaResultBean bean = JSONUtils.readValue(result, EvaResultBean.class);
        if (bean == null || bean.getData() == null || bean.getData().getResult() == null) {
            isTouchDown = false;
            UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
            return;
        }
        // The details list and isTouchDown are updated on the calling thread, before the view work
        // is posted.
        evaDetailsBeans = bean.getData().getResult().getEvaDetails();
        isTouchDown = false;
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                // The (int) cast truncates toward zero, so a fractional total such as 29.9 becomes
                // 29 and fails the test.
                int ringDuring = (int) bean.getData().getResult().getTotalScore();
                // Unlike the other result paths, this one measures length with getRingDuring on
                // the path chosen in setEventDown.
                int uu = New_VoiceUtils.getRingDuring(path);
                if(uu > 0 && uu < 1000){
                    uu = 1000;
                }
                int xx = uu / 1000;
                StringBuilder sb = new StringBuilder("    ");
                for (int i = 0; i < xx && i < 5; i++) {
                    sb.append("　 ");
                }
                durationTv.setText(sb.toString() + xx + "\"");
                testDescLl.setVisibility(View.GONE);
                testResultLl.setVisibility(View.VISIBLE);
                testContentLl.setBackgroundColor(Color.parseColor("#ffffff"));
                if (ringDuring >= 30) {
                    testResultImg.setImageResource(R.mipmap.yes);
                    testResultTv.setText("测试通过，请点击“测试开始”开始答题。");
                    testResultTv.setTextColor(Color.parseColor("#5BB85D"));
                    startTestBtn.setBackgroundResource(R.drawable.btn_green_shap);
                    recordVoiceRl.setBackgroundResource(R.drawable.btn_gray_shap);
                    recordVoiceRl.setOnTouchListener(null);
                    flag = true;
                } else {
                    testResultImg.setImageResource(R.mipmap.no);
                    testResultTv.setText("测试不通过，请检查设备后重新测试。");
                    testResultTv.setTextColor(Color.parseColor("#DA5550"));
                }
                durationTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        New_VoiceUtils.getInstance().startVoiceFile(new File(StringUtil.getShowText(path)));
                    }
                });
            }
        });
    }
}
