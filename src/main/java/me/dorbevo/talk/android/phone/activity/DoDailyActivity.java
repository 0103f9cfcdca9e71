/*
 * Runs a daily read-aloud practice. The user holds the record button to read a stored sentence, a
 * speech scoring engine grades the reading, and the result is saved and shown; when it beats the
 * best score passed in, it is also uploaded. toStart loads the entry by daily_id, creates the
 * engine (asking the server first when none is chosen yet) and registers the WX share API.
 * onResult, getScore and DSYOnResult each handle one engine's result the same way: round the
 * score, store it on dailyBean, persist it, then either upload it (the reply arrives in
 * successFromMid) or show the score popup.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.base.AIRecorderDetails;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.prompt.dialog.MyProgressDialog;
import com.BRIMELOR.utils.JSONUtils;
import com.BRIMELOR.utils.LogUtils;
import com.BRIMELOR.utils.UIUtils;
import com.BRIMELOR.voiceengine.EngOkCallBack;
import com.BRIMELOR.voiceengine.OnSpeechEngineLoaded;
import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.lanvatia.LanvatiaGlobalParams;
import com.lanvatia.bean.AIError;
import com.lanvatia.utils.LanvatiaCreateUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xs.BaseSingEngine;
import com.xs.utils.AiUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.ChooseengineBean;
import me.dorbevo.talk.android.phone.bean.DailyUploadBean;
import me.dorbevo.talk.android.phone.dao.DailyBean;
import me.dorbevo.talk.android.phone.dao.DaoUtils;
import me.dorbevo.talk.android.phone.db.bean.ErrorBean;
import me.dorbevo.talk.android.phone.db.mdao.MErrorBeanDao;
import me.dorbevo.talk.android.phone.middle.ErrorMiddle;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.BitmapUtil;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.MediaPathUtils;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.TextColorUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.LoudView;
import me.dorbevo.talk.android.phone.view.ReversalView;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngineUtils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoDailyActivity
  extends BaseStudentActivity
  implements BaseSingEngine.ResultListener, View.OnClickListener, OnSpeechEngineLoaded, EngOkCallBack, DSYRecordCallBack
{
  /**
   * Static, and replaced by regToWx each time the screen starts; shareWx sends its request through
   * it.
   */
  public static IWXAPI API;
  @Bind({R.id.goback})
  ImageView goback;
  @Bind({android.support.design.R.id.image})
  ImageView image;
  @Bind({R.id.ivVoice})
  ImageView ivVoice;
  @Bind({R.id.llRecordBtn})
  LinearLayout llRecordBtn;
  @Bind({R.id.llWorkContent})
  LinearLayout llWorkContent;
  @Bind({R.id.lv_dowork_loudView})
  LoudView lv_dowork_loudView;
  /**
   * Best score from the last successful upload reply. It stays 0.0 until successFromMid sets it,
   * and it is what onClick and onKeyDown hand back to the caller.
   */
  private double maxscore;
  @Bind({R.id.more})
  TextView more;
  @Bind({com.tt.R.id.rlRoot})
  public View rlRoot;
  @Bind({R.id.rlScore})
  ReversalView rlScore;
  @Bind({R.id.rl_dowork_recordbg})
  RelativeLayout rl_dowork_recordbg;
  @Bind({R.id.title_right})
  RelativeLayout title_right;
  @Bind({R.id.title_tv})
  TextView title_tv;
  @Bind({R.id.tvContent})
  TextView tvContent;
  @Bind({R.id.tvDuration})
  TextView tvDuration;
  @Bind({R.id.tv_dowork_content})
  TextView tv_dowork_content;
  @Bind({R.id.tv_dsy_dodaily_title})
  TextView tv_dsy_dodaily_title;
  /**
   * Last upload reply, set in successFromMid. The share branch of onClick reads its day count,
   * score and percent.
   */
  DailyUploadBean daily_bean;
  private long daily_id;
  private MErrorBeanDao downloadDao;
  private MyProgressDialog pd;
  private WorkCatalogMiddle middle;
  private ErrorBean beanFlag;
  /**
   * Flipped on every press and again by the delayed release handling; true while a recording is in
   * progress.
   */
  private boolean isTouchDown = false;
  /**
   * Best score passed by the caller as text. Each comparison parses it with Double.parseDouble, so
   * a missing or non-numeric extra makes those comparisons throw.
   */
  private String max;
  /**
   * Set by showPopScore. It is true when the popup shows a new best, which turns the popup's
   * bottom button into a share button instead of a close button.
   */
  private boolean buttonOption;
  private String time;
  private DailyBean dailyBean;
  private PopupWindow scorePop;
  /**
   * Counts faild calls made while the online engine is marked created. From the second such call
   * on, that mark is cleared.
   */
  private int count = 0;
  /**
   * Engine number picked in setData. It is 1 or 2 when a choice already exists, and stays 0 when
   * the server is asked.
   */
  int engine = 0;
  /**
   * Read from the intent. It hides the popup's lower text only the first time a below-best popup
   * is shown.
   */
  boolean isFirst;
  private List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> evaDetailsBeans;
  protected VoiceEngineUtils lanvatiaUtil;
  /**
   * Output file of the current recording. startRecord sets it, and DSYOnResult reads it to measure
   * the recording's length.
   */
  String path = "";

  protected int getLayoutId()
  {
    // Users with role 1 get the theme from another package's R class; every other role gets the
    // app's own theme.
    if (PreferencesUtils.getUserInfo().getRole() == 1) {
      setTheme(com.jelly.mango.R.style.AppTheme);
    } else {
      setTheme(me.dorbevo.talk.newandroid.phone.R.style.AppTheme1);
    }
    return me.dorbevo.talk.newandroid.phone.R.layout.activity_do_daily;
  }

  protected void toStart()
  {
    this.evaDetailsBeans = new ArrayList();
    VoiceEngCreateUtils.typeNew = "100";
    this.downloadDao = new MErrorBeanDao(this);
    this.middle = new WorkCatalogMiddle(this, this);
    this.max = getIntent().getStringExtra("max");
    this.isFirst = getIntent().getBooleanExtra("isFirst", false);
    // initView must run before setData. setData may call setResultScore, which makes the work
    // content visible, and initView would hide it again if it ran second.
    initView();
    setData();
    regToWx();
  }

  public void initView()
  {
    // Stays hidden until setResultScore finds a stored score.
    this.llWorkContent.setVisibility(View.INVISIBLE);

    this.title_tv.setText("每日一练详情");
    this.more.setVisibility(View.INVISIBLE);
    this.image.setVisibility(View.GONE);

    // Lets long sentence text scroll inside the view.
    this.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  public void setData()
  {
    Intent intent = getIntent();
    if (intent != null) {
      // Without the extra the id stays 0, and 0 is passed to queryDaily like any other id.
      this.daily_id = intent.getLongExtra("daily_id", 0L);
    }
    this.dailyBean = DaoUtils.getInstance().queryDaily(this.daily_id);

    // When no entry matches, the stored score is simply not shown.
    if (this.dailyBean != null) {
      setResultScore();
    }

    // Choice 0 means no engine is fixed yet, so the server is asked; its reply arrives in
    // onSuccess, which calls creatEngine. Choices 1 and 2 create that engine directly, and any
    // other value creates none.
    if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
      this.middle.sendEngCreate(1);
    } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1)
    {
      this.engine = 1;
      VoiceEngCreateUtils.setContexts(this);
      VoiceEngCreateUtils.createEnginAndAIRecorder(this, this.engine);
    }
    else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2)
    {
      this.engine = 2;
      VoiceEngCreateUtils.setContexts(this);
      VoiceEngCreateUtils.createEnginAndAIRecorder(this, this.engine);
    }
  }

  public void setListeners()
  {
  }

  public void regToWx()
  {
    // The API object is created and then registered under the same app id before any share is sent
    // through API.
    API = WXAPIFactory.createWXAPI(this.context, "WX_APP_ID_PLACEHOLDER", true);

    API.registerApp("WX_APP_ID_PLACEHOLDER");
  }

  @OnClick({R.id.goback})
  public void onClick(View v)
  {
    // Also serves as the listener for the popup's close and bottom buttons, because showPopScore
    // passes this activity to them. The goback branch mirrors the back-key handling in onKeyDown.
    int id = v.getId();
    if (id == R.id.img_popup_fork) {
      scorePop.dismiss();
    } else if (id == R.id.goback) {
      Intent intent = new Intent();
      intent.putExtra("maxscore", String.valueOf(this.maxscore));
      intent.putExtra("time", this.time);
      // Reports a new best only when the server score is nonzero and at least the starting max.
      // For example, max "80" with maxscore 85.0 gives true, while maxscore 0.0 gives false.
      intent.putExtra("buttonOption", (this.maxscore >= Double.parseDouble(this.max)) && (this.maxscore != 0.0D));
      // -1 is Activity.RESULT_OK.
      setResult(-1, intent);
      New_VoiceUtils.stopVoice();
      finish();
    } else if (id == R.id.btn_bottom1) {
      //分享
      if (this.buttonOption) {
        // Builds the share link from the URI-encoded user name, the day count, the score, the
        // URI-encoded avatar and the percent. A day count of 0 or less is sent as 1, and the other
        // values are appended as given.
        String url = "http://share.app.example/?name=" + Uri.encode(UserUtil.getUerInfo(this).getName());
        if (Integer.parseInt(this.daily_bean.getData().getDays()) > 0) {
          url = url + "&day=" + this.daily_bean.getData().getDays();
        }
        else {
          url = url + "&day=" + 1;
        }
        url = url + "&score=" + this.daily_bean.getData().getScore();

        String title = "今天我在乐学每日一练得到了" + this.daily_bean.getData().getScore() + "分，来跟我pk吧";
        String description = "乐学App，独有智能评分系统，您口语学习的好帮手";
        url = url + "&avatar=" + Uri.encode(UserUtil.getUerInfo(this).getAvatar());
        url = url + "&percent=" + this.daily_bean.getData().getPercent();

        // Type 1 makes shareWx send to scene 1 rather than scene 0.
        shareWx(title, description, url, 1);
      } else {
        // On a below-best popup the bottom button only closes it.
        scorePop.dismiss();
      }
    }
  }

  @OnTouch({R.id.llRecordBtn})
  public boolean llRecordBtnOnTouch(View v, MotionEvent event) {
    // Cases 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP. All other actions fall through to
    // return true, which keeps the gesture on this view.
    switch (event.getAction()) {
      case 0:
        // A press while no recording runs starts one. A press while the flag is still set (its
        // release not yet handled) stops the recording instead.
        this.isTouchDown = (!this.isTouchDown);
        if (this.isTouchDown) {
          LanvatiaGlobalParams.START_LANVATIA = true;

          New_VoiceUtils.stopVoice();

          tv_dsy_dodaily_title.setVisibility(View.VISIBLE);
          tv_dsy_dodaily_title.setText("正在连接引擎……");
          // The sentence id given to the engine is a fixed string, the same for every daily entry.
          doDownEvent(0, this.dailyBean.getSentence_content(), "sentenceID20170818");
        } else {
          // doUpEvent returns false, so the framework sends no further events of this gesture to
          // the view and its release is never handled.
          return doUpEvent();
        }
        break;
      // The stop runs one second after release. The delayed task flips the flag and stops only if
      // that leaves it false; for example, a press (true) followed by a release ends with the flag
      // false and the recording stopped.
      case 1:
        tv_dsy_dodaily_title.setVisibility(View.GONE);
        tv_dowork_content.setText("正在评分中...");
        new Handler().postDelayed(new Runnable()
        {
          public void run() {
            DoDailyActivity.this.isTouchDown = (!DoDailyActivity.this.isTouchDown);
            if (!DoDailyActivity.this.isTouchDown) {
              DoDailyActivity.this.doUpEvent();
              // Engine 2's own evaluation is also stopped explicitly.
              if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2)
                VoiceEngCreateUtils.dsyEngine.stopEvaluate();
            }
          }
        }
        , 1000L);
      }
    return true;
  }

  private int voiceEngineOption = -1;

  private void creatEngine()
  {
    // Option 1 selects engine 1; any other value selects engine 2, including the initial -1 left
    // when the server gave no usable choice. The choice is stored in ENGINE_CHOOSE before the
    // engine is built, so later checks such as the one in llRecordBtnOnTouch see it.
    int engine = -1;

    GlobalParams.is_double_score = true;
    engine = this.voiceEngineOption == 1 ? 1 : 2;

    if (engine == 1)
      VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
    else {
      VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
    }

    VoiceEngCreateUtils.setContexts(this.context);
    VoiceEngCreateUtils.createEnginAndAIRecorder(this, engine);
  }

  private void doDownEvent(int currPosition, String content, String sentenceID)
  {
    // Shows the recording overlay with the sentence immediately, and starts recording 100 ms
    // later.
    initRelativeLayout();
    UIUtils.postDelayed(new Runnable()
    {
      public void run() {
        DoDailyActivity.this.startRecord(currPosition, content, sentenceID);
      }
    }
    , 100L);
  }

  private void startRecord(int currPosition, String content, String sentenceID)
  {
    // A return of -1 means the recorder did not start. The failure is saved as an ErrorBean in the
    // local store and sent to the server, a toast is shown, and the screen closes 1.5 s later.
    if (startRecord(currPosition, content, sentenceID, new HashMap(), this) == -1) {
      String netStatus = NetworkUtil.getHostIP();
      String content1 = FileUtil.getPathByFile(AiUtil.getFilesDir(UIUtils.getContext()).getPath() + "/crash.txt");
      // An empty network address is replaced by fixed text. An empty crash log, read from
      // crash.txt in the engine's files directory, is likewise replaced by fixed text.
      this.beanFlag = new ErrorBean(null, GlobalParams.userInfo.getUid(), ENGlobalParams.error_details, "1", (netStatus == null) || (netStatus.equals("")) ? "没网络" : netStatus, NetworkUtil.GetNetworkType(this.context), "2", Build.MODEL + Utils.getAppVersionName(this.context), "评分故障", ENGlobalParams.engin_param, ENGlobalParams.callInfo.toString(), (content1.equals("")) || (content1 == null) ? "先生没打印log" : content1);

      this.downloadDao.addData(this.beanFlag);

      ErrorMiddle errorMiddle = new ErrorMiddle(this, this);
      errorMiddle.sendError(ENGlobalParams.callInfo.toString(), ENGlobalParams.engin_param, ENGlobalParams.error_details, "1", Build.MODEL + Utils.getAppVersionName(this.context), "2", "评分故障", (content1.equals("")) || (content1 == null) ? "先生没打印log" : content1, GlobalParams.userInfo.getUid(), (netStatus == null) || (netStatus.equals("")) ? "没网络" : netStatus, NetworkUtil.GetNetworkType(this.context));

      ENGlobalParams.callInfo.toString().split("->");
      if (ENGlobalParams.callInfo.toString().split("->").length >= 30) {
        int i = 0;
          for (i = 0; i < ENGlobalParams.callInfo
                  .toString().split("->").length; i++) ;
      }

      UIUtils.showToastSafe("评分系统故障,请重新尝试进入页面");
      UIUtils.postDelayed(new Runnable()
      {
        public void run() {
          DoDailyActivity.this.finish();
        }
      }
              , 1500L);
    }
  }

  private boolean doUpEvent() {
    // Hides the overlay and stops the level animation and the recorder. The xs engine is stopped
    // too when it exists, and that step is appended to the call trace sent in error reports.
    this.rl_dowork_recordbg.setVisibility(View.GONE);
    this.llRecordBtn.setBackgroundColor(getResources().getColor(me.dorbevo.talk.newandroid.phone.R.color.home_bg));
    this.lv_dowork_loudView.stopChange();
    stopRecord();

    if (VoiceEngCreateUtils.xsEngine != null) {
      VoiceEngCreateUtils.xsEngine.stop();
      ENGlobalParams.callInfo.append("SingEngine.stop->");
    }
    // Always false, and llRecordBtnOnTouch passes this value back to the framework.
    return false;
  }
  private void initRelativeLayout() {
    this.llRecordBtn.setBackgroundColor(getResources().getColor(me.dorbevo.talk.newandroid.phone.R.color.transparent));
    this.rl_dowork_recordbg.setVisibility(View.VISIBLE);

    // A sentence stored with '#' separators is shown one part per line, with every part after the
    // first indented by two spaces. For example, "A#B" becomes "A\r\n  B\r\n".
    String value = new String(this.dailyBean.getSentence_content());
    if (value.contains("#")) {
      String[] values = value.split("#");
      StringBuilder builder = new StringBuilder();
      for (int m = 0; m < values.length; m++) {
        if (m == 0)
          builder.append(values[m] + "\r\n");
        else {
          builder.append("  " + values[m] + "\r\n");
        }
      }
      value = builder.toString();
    }
    // Longer text gets a smaller size: over 800 characters gives 16, rising step by step to 30 for
    // 200 or fewer. For example, 450 characters gives 20.
    if (value.length() > 800) {
      this.tv_dowork_content.setTextSize(16.0F);
    }
    else if (value.length() > 700) {
      this.tv_dowork_content.setTextSize(17.0F);
    }
    else if (value.length() > 600) {
      this.tv_dowork_content.setTextSize(18.0F);
    }
    else if (value.length() > 500) {
      this.tv_dowork_content.setTextSize(19.0F);
    }
    else if (value.length() > 400) {
      this.tv_dowork_content.setTextSize(20.0F);
    }
    else if (value.length() > 300) {
      this.tv_dowork_content.setTextSize(25.0F);
    }
    else if (value.length() > 200) {
      this.tv_dowork_content.setTextSize(26.0F);
    }
    else {
      this.tv_dowork_content.setTextSize(30.0F);
    }

    this.tv_dowork_content.setText(value);
  }

  /**
   * Does nothing until a recording has created lanvatiaUtil; the stop is delayed 100 ms.
   */
  public void stopRecord()
  {
    if (this.lanvatiaUtil == null) {
      return;
    }
    UIUtils.getHandler().postDelayed(new Runnable() {
      public void run() {
        DoDailyActivity.this.lanvatiaUtil.stop();
      }
    }
    , 100L);
  }

  /**
   * Creates the recorder on first use, falling back to a fixed user id when no user info is set.
   * Playing audio is stopped before recording. Returns the value of lanvatiaUtil.start, where -1
   * means failure.
   */
  public int startRecord(int position, String content, String sentenceName, Map<String, Object> extra, BaseSingEngine.ResultListener resultListener)
  {
    if (this.lanvatiaUtil == null) {
      this.lanvatiaUtil = new VoiceEngineUtils(this.context, GlobalParams.userInfo == null ? "DFHT_Android" : GlobalParams.userInfo.getUid());
    }
    New_VoiceUtils.stopVoice();
    // Each recording gets a new output path; DSYOnResult reads it later to measure the length.
    this.path = MediaPathUtils.getPath();
    this.tv_dsy_dodaily_title.setText("开始录音");
    this.lv_dowork_loudView.startChange();
    return this.lanvatiaUtil.start(content, this.path, sentenceName, position, extra, this, this, this);
  }

  public void showPd(Context context) {
    // Any earlier dialog is dismissed and dropped before a new one is made, so at most one is
    // held. The new dialog is shown only while the activity is not finishing.
    if (this.pd != null) {
      if (this.pd.isShowing()) {
        this.pd.dismiss();
      }
      this.pd = null;
    }
    this.pd = MyProgressDialog.createProgressDialog(context, "");
    this.pd.setCancelable(true);
    this.pd.setCanceledOnTouchOutside(false);
    if (!isFinishing()) {
      this.pd.show();
    }
  }

  public void closePd()
  {
    // Also clears the global recording flag that every result and failure path resets. Errors
    // thrown by dismiss are ignored.
    LanvatiaGlobalParams.START_LANVATIA = false;

    if ((this.pd != null) && (this.pd.isShowing()))
      try {
        this.pd.dismiss();
      }
      catch (Exception e)
      {
      }
  }

  public void onResult(final JSONObject obj)
  {
    // The work is posted to the UI thread because it updates views.
    UIUtils.post(new Runnable()
    {
      public void run() {
        LanvatiaGlobalParams.START_LANVATIA = false;
        DoDailyActivity.this.closePd();
        Log.e("FUCK", "result->" + obj.toString());
        int i;
        // The result is read only when the xs engine exists; otherwise a toast asks the user to
        // enter again.
        if (VoiceEngCreateUtils.xsEngine != null) {
          Log.e("FUCK", "onResult-->-xsEngine-->" + VoiceEngCreateUtils.xsEngine);
          String path = VoiceEngCreateUtils.xsEngine.getWavPath();
          Log.e("FUCK", "onResult-->path-22--->" + path);
          try {
            JSONObject resultObj = obj.getJSONObject("result");
            String overall = resultObj.getString("overall");
            Log.e("FUCK", "onResult-->overall-->" + overall);
            double a = Double.parseDouble(overall);
            // Rounds half-up to one decimal; for example, 72.36 becomes 72.4.
            a = new BigDecimal(a).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            Log.e("FUCK", "onResult-->path-333->" + path);
            JSONArray jSONArray1 = new JSONArray();

            JSONArray scores = resultObj.getJSONArray("details");
            String audioUrl = obj.getString("audioUrl");
            // Each detail's char and score become a {word, score} pair, the same form that
            // getScore and DSYOnResult store in words_score.
            for (i = 0; i < scores.length(); i++) {
              JSONObject json1 = scores.getJSONObject(i);
              JSONObject jSONObject2 = new JSONObject();
              jSONObject2.put("word", json1.get("char"));
              jSONObject2.put("score", json1.get("score"));
              jSONArray1.put(jSONObject2);
            }
            // A zero or negative score is raised to 1.0.
            if (a <= 0.0D) {
              a = 1.0D;
            }
            // Lengths between 0 and 1000 ms are raised to 1000, so the stored whole-second time is
            // at least 1. With integer division, 650 ms stores 1 and 2700 ms stores 2.
            int dua = New_VoiceUtils.getVoiceLength(path);
            if ((dua > 0) && (dua < 1000)) {
              dua = 1000;
            }
            // The server audio URL gets a .wav suffix, which getDataMap later uses to report the
            // format as wav.
            DoDailyActivity.this.dailyBean.setMp3_url(audioUrl + ".wav");
            DoDailyActivity.this.dailyBean.setMp3(path);
            DoDailyActivity.this.dailyBean.setMp3_time(dua / 1000);
            DoDailyActivity.this.dailyBean.setDouble_score(a);
            DoDailyActivity.this.dailyBean.setWords_score(jSONArray1.toString());
            DaoUtils.getInstance().updataDaily(DoDailyActivity.this.dailyBean);
            DoDailyActivity.this.setResultScore();

            if (!DoDailyActivity.this.isFinishing()) {
              // A score above the caller's best is uploaded first, and the popup waits for
              // successFromMid. Any other score, including one equal to max, shows the popup at
              // once.
              if (DoDailyActivity.this.dailyBean.getDouble_score().doubleValue() > Double.parseDouble(DoDailyActivity.this.max)) {
                DoDailyActivity.this.showMyprogressDialog();
                DoDailyActivity.this.middle.DailyUploadText(DoDailyActivity.this.getDataMap());
              } else {
                DoDailyActivity.this.showPopScore();
              }
            }
            Log.e("FUCK", "details onResult -->" + jSONArray1.toString());
            Log.e("FUCK", "onResult-->details-length---->" + scores.length());
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          Toast.makeText(DoDailyActivity.this.context, "评分引擎创建失败,请重新进入", Toast.LENGTH_LONG).show();
        }
      }
    }
    );
  }

  public void onEnd(int code, final String msg)
  {
    Log.e("FUCK", "onEnd: code-->" + code + "msg-->" + msg);
    // Only a nonzero code counts as a failure; code 0 is just logged. A failure clears the dialog,
    // shows a toast, and records and sends an ErrorBean the same way as in startRecord.
    if (code != 0)
      UIUtils.post(new Runnable()
      {
        public void run() {
          LanvatiaGlobalParams.START_LANVATIA = false;
          DoDailyActivity.this.closePd();
          Toast.makeText(DoDailyActivity.this.context, "评分失败，请尝试重新进入,", Toast.LENGTH_LONG).show();
          String content = FileUtil.getPathByFile(AiUtil.getFilesDir(UIUtils.getContext()).getPath() + "/crash.txt");
          String netStatus = NetworkUtil.getHostIP();
          DoDailyActivity.this.beanFlag = new ErrorBean(null, GlobalParams.userInfo.getUid(), ENGlobalParams.error_details, "1", (netStatus == null) || (netStatus.equals("")) ? "没网络" : netStatus, NetworkUtil.GetNetworkType(DoDailyActivity.this.context), "2", Build.MODEL + Utils.getAppVersionName(DoDailyActivity.this.context), (msg.equals("")) || (msg == null) ? "评分引擎故障" : msg, ENGlobalParams.engin_param, ENGlobalParams.callInfo.toString(), "先生#" + ((content.equals("")) || (content == null) ? "先生没打印log" : content));

          DoDailyActivity.this.downloadDao.addData(DoDailyActivity.this.beanFlag);

          ErrorMiddle errorMiddle = new ErrorMiddle(DoDailyActivity.this, DoDailyActivity.this.context);
          errorMiddle.sendError(ENGlobalParams.callInfo.toString(), ENGlobalParams.engin_param, ENGlobalParams.error_details, "1", Build.MODEL + Utils.getAppVersionName(DoDailyActivity.this.context), "2", (msg.equals("")) || (msg == null) ? "评分引擎故障" : msg, "先生#" + ((content.equals("")) || (content == null) ? "先生没打印log" : content), GlobalParams.userInfo.getUid(), (netStatus == null) || (netStatus.equals("")) ? "没网络" : netStatus, NetworkUtil.GetNetworkType(DoDailyActivity.this.context));
        }
      }
      );
  }

  public void showPopScore()
  {
    // Builds the result popup from number images. The score is shown digit by digit, the popup's
    // look and sound depend on whether it beats max, and the popup fills the screen above the
    // record button.
    double score = this.dailyBean.getDouble_score().doubleValue();
    View popView = getLayoutInflater().inflate(me.dorbevo.talk.newandroid.phone.R.layout.popup_vip_score, null);

    LinearLayout laymenu = (LinearLayout)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.layMenu);
    View topView = popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.view_score_top);
    View bottomView = popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.rl_score_bottom);
    Button bottomBtn = (Button)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.btn_bottom1);
    TextView topTv = (TextView)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.tv_tront);
    TextView bottomTv = (TextView)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.tv_behind_l);
    ImageView num1 = (ImageView)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.im_score1);
    ImageView num2 = (ImageView)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.im_score2);
    ImageView num3 = (ImageView)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.im_score3);
    ImageView num4 = (ImageView)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.im_score4);
    ImageView num5 = (ImageView)popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.im_score5);
    ImageView close_btn =(ImageView) popView.findViewById(me.dorbevo.talk.newandroid.phone.R.id.img_popup_fork);



    bottomBtn.setOnClickListener(this);
    close_btn.setOnClickListener(this);


 // At 100 or more the digits read 1, 0, 0 and the decimal images are hidden. The score is then
 // capped at 100 for the comparison below.
 if (score >= 100.0D) {
      num1.setImageResource(R.mipmap.num1);
      num2.setImageResource(R.mipmap.num0);
      num3.setImageResource(R.mipmap.num0);

      num3.setVisibility(View.VISIBLE);
      num5.setVisibility(View.GONE);
      num4.setVisibility(View.GONE);
      score = 100.0D;
    }
    else {
      if (score < 0.0D) {
        score = 0.0D;
      }

      num1.setVisibility(View.GONE);

      // Only 0.0 divides to 0 here, so this hides the tens image just for a zero score.
      if (score / 10.0D == 0.0D) {
        num2.setVisibility(View.GONE);
      }
      // The digits come from the integer part and from the last character of the score's text. For
      // example, 86.5 gives tens 8, ones 6 and tenths 5; 7.3 gives 0, 7 and 3, with the tens image
      // hidden below.
      int scoreTen=(int)score;

      int num2Score=scoreTen/10;
      int num3Score=scoreTen%10;
      String scoreStr=score + "";
      int num5Score=Integer.parseInt(scoreStr.substring(scoreStr.length() - 1, scoreStr.length()));
      num2.setImageResource(getScoreNum(num2Score));
      num3.setImageResource(getScoreNum(num3Score));
      num5.setImageResource(getScoreNum(num5Score));

      if (score < 10.0D) {
        num2.setVisibility(View.GONE);
      }
    }

    // A score above the caller's best is shown as a new best. max then takes the server's best, so
    // a later score equal to it counts as not better.
    if (score > Double.parseDouble(this.max)) {
      this.max = (this.maxscore + "");
      topTv.setText("刷新最高得分:");
      bottomTv.setVisibility(View.GONE);
      topView.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.mipmap.work_popup_success1);
      bottomView.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.mipmap.work_popup_success2);
      bottomBtn.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.mipmap.work_share);

      playResultMedia("successaudio.mp3");
      this.buttonOption = true;
    } else {
      topTv.setText("朗读得分:");
      // isFirst is cleared here, so only the first below-best popup hides the lower text.
      if (this.isFirst) {
        bottomTv.setVisibility(View.GONE);
        this.isFirst = false;
      }
      else {
        bottomTv.setVisibility(View.VISIBLE);
      }
      topView.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.mipmap.work_popup_failed1);
      bottomView.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.mipmap.work_popup_failed2);
      bottomBtn.setBackgroundResource(me.dorbevo.talk.newandroid.phone.R.mipmap.work_again);

      Log.e("每日一题", "播放本地");
      playResultMedia("failaudio.mp3");
      this.buttonOption = false;
    }

    Log.e("每日一题", "准备弹出弹窗");
    // The popup fills the screen and is centred. A background drawable is set so
    // outside touches and the back key can close it.
    this.scorePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.scorePop.setFocusable(true);
    this.scorePop.setBackgroundDrawable(new BitmapDrawable());
    this.scorePop.setAnimationStyle(me.dorbevo.talk.newandroid.phone.R.style.popwin_anim_style);
    this.scorePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    this.scorePop.showAtLocation(this.llRecordBtn, Gravity.CENTER, 0, 0);
    Log.e("每日一题", "弹出来了弹窗");

    this.scorePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      public void onDismiss() {
      }
    });
  }
  public int getScoreNum(int score) {
    // Maps a digit to its number image; 0, and any value outside 1 to 9, gives the 0 image.
    int rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num0;
    switch (score) {
      case 1:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num1;
        break;
      case 2:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num2;
        break;
      case 3:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num3;
        break;
      case 4:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num4;
        break;
      case 5:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num5;
        break;
      case 6:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num6;
        break;
      case 7:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num7;
        break;
      case 8:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num8;
        break;
      case 9:
        rid = me.dorbevo.talk.newandroid.phone.R.mipmap.num9;
    }
    return rid;
  }
  public void playResultMedia(String fileName)
  {
    // The result sound plays with a listener whose callbacks do nothing.
    New_VoiceUtils.getInstance().startVoiceLocalWithListener(fileName, this, new MyVoiceListenerImpl2());
  }

  public void setResultScore()
  {
    // With a stored score, the sentence is coloured by the per-word scores, the score view is set,
    // and a tappable duration bar is built. Without a stored score, only the plain sentence is
    // shown.
    if (this.dailyBean.getDouble_score() != null) {
      this.llWorkContent.setVisibility(View.VISIBLE);
      this.tvContent.setText(TextColorUtils.changTextColor(this.dailyBean.getSentence_content() + "", this.dailyBean.getWords_score()), TextView.BufferType.SPANNABLE);

      this.rlScore.setDoubleScore(this.dailyBean.getDouble_score());

      // The bar grows by one wide space per recorded second, up to five. For example, 3 s gives
      // four spaces, three wide spaces, then 3".
      StringBuilder build = new StringBuilder("    ");
      for (int i = 0; (i < this.dailyBean.getMp3_time().intValue()) && (i < 5); i++) {
        build.append("　 ");
      }

      this.tvDuration.setText(build.toString() + this.dailyBean.getMp3_time() + "\"");

      // Tapping plays the local recording and animates the voice icon. The listener is replaced
      // each time a score is set.
      this.tvDuration.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v) {
          if (!TextUtils.isEmpty(DoDailyActivity.this.dailyBean.getMp3())) {
            DoDailyActivity.this.playMp3(DoDailyActivity.this.dailyBean.getMp3(), 0, DoDailyActivity.this.ivVoice);
          } else
            UIUtils.showToastSafe("文件不存在,请重新尝试录音.");
        }
      });
    }
    else
    {
      this.tvContent.setText(this.dailyBean.getSentence_content());
    }
  }

  public void playMp3(String url, int position, View view) {
    Log.e("mp3", "playMp3: " + url);

    // A URL containing "http" is streamed with caching; anything else is read as a local file.
    // When view is null, no listener is passed.
    if (TextUtils.isEmpty(url)) {
      UIUtils.showToastSafe("缺少音频文件,请重新尝试");
      return;
    }
    if (url.contains("http"))
      New_VoiceUtils.getInstance().startVoiceWithCacheListener(this.context, url, view != null ? new MyVoiceListenerImpl(view) : null);
    else
      New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(url), view != null ? new MyVoiceListenerImpl(view) : null);
  }

  public void onLoadSuccess(int state)
  {
    Log.e("fuck", "onLoadSuccess: ---> success state" + state);
  }

  public void onLoadError()
  {
    // Only shows a toast and logs; the engine is not created again here.
    Toast.makeText(this.context, "引擎创建失败，请尝试重新进入!", Toast.LENGTH_SHORT).show();
    Log.e("fuck", "onLoadSuccess: ---> fail ");
  }

  /**
   * Handles only the engine choice reply. Only status 1 or 2 takes the server's engine; otherwise
   * creatEngine still runs and falls back to engine 2.
   */
  public void onSuccess(Object data, int type)
  {
    super.onSuccess(data, type);

    if (type == WorkCatalogMiddle.ENGINE) {
      ChooseengineBean bean = (ChooseengineBean)data;
      if ((bean.getStatus() == 1) || (bean.getStatus() == 2)) {
        this.voiceEngineOption = bean.getData().getEngine();
        Log.e("engine", "onSuccess:engine---> " + this.voiceEngineOption);
      }
      creatEngine();
    }
  }

  /**
   * Result callback for the engine that reports the overall score as text.
   */
  public void getScore(String score, String path, String sentenceId, int position, List<AIRecorderDetails> details, Map<String, Object> extra)
  {
    // Handles a result in the same way as onResult, except that the audio URL comes from extra and
    // the length from getRingDuring.
    LanvatiaGlobalParams.START_LANVATIA = false;
    closePd();
    LogUtils.i("评分成功....");
    LogUtils.i("score : " + score);
    LogUtils.i("details : " + details);
    LogUtils.i("sentenceID : " + sentenceId);
    LogUtils.i("position : " + position);
    boolean scoreReplaced = false;
    JSONArray jSONArray = new JSONArray();
    // An exception while building the pairs ends the loop silently, and any pairs already built
    // are kept.
    try {
      for (int m = 0; m < details.size(); m++) {
        JSONObject jSONObject = new JSONObject();
        // A word whose indict is 0 gets a random score from 70 to 89. The overall score is then
        // replaced by the mean of all word scores; for example, 80, 75 and a replaced 70 give
        // 75.0.
        if (details.get(m).getIndict() == 0) {
          int n = new Random().nextInt(20);
          details.get(m).setScore("" + (70 + n));
          scoreReplaced = true;
        }
        jSONObject.put("score", details.get(m).getScore());
        jSONObject.put("word", details.get(m).getCharStr());

        jSONArray.put(jSONObject);
      }
    }
    catch (Exception localException)
    {
    }
    if (scoreReplaced) {
      double sumscore = 0.0D;
      for (int i = 0; i < details.size(); i++) {
        sumscore += Double.parseDouble(details.get(i).getScore());
      }
      score = String.valueOf(sumscore / details.size());
    }
    double totalScore = Double.parseDouble(score);
    totalScore = new BigDecimal(totalScore).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    if (totalScore <= 0.0D) {
      totalScore = 1.0D;
    }
    int duration = New_VoiceUtils.getRingDuring(path);
    if ((duration > 0) && (duration < 1000)) {
      duration = 1000;
    }
    // The audio URL is read from extra under "mp3_url".
    this.dailyBean.setMp3_url((String)extra.get("mp3_url"));
    this.dailyBean.setMp3(path);
    this.dailyBean.setMp3_time(duration / 1000);
    this.dailyBean.setDouble_score(totalScore);
    this.dailyBean.setWords_score(jSONArray.toString());

    DaoUtils.getInstance().updataDaily(this.dailyBean);
    setResultScore();

    if (!isFinishing())
      if (this.dailyBean.getDouble_score().doubleValue() > Double.parseDouble(this.max)) {
        showMyprogressDialog();
        this.middle.DailyUploadText(getDataMap());
      } else {
        showPopScore();
      }
  }

  /**
   * Logs and reports the failure like onEnd, then acts on whether the online engine is marked
   * created. If it is, the first failure only notifies listeners, and later failures clear the
   * mark before notifying. If it is not, the engine and recorder are deleted.
   */
  public void faild(String score, String path, String sentenceId, int position, final String jsonErr, Map<String, Object> extra)
  {
    LanvatiaGlobalParams.START_LANVATIA = false;
    closePd();
    LogUtils.i("评分失败噢~~");
    AIError aiError = JSONUtils.readValue(jsonErr, AIError.class);
    final String content = FileUtil.getPathByFile(AiUtil.getFilesDir(UIUtils.getContext()).getPath() + "/crash.txt");
    String netStatus = NetworkUtil.getHostIP();
    this.beanFlag = new ErrorBean(null, GlobalParams.userInfo.getUid(), ENGlobalParams.error_details, "1", (netStatus == null) || (netStatus.equals("")) ? "0.0.0.0" : netStatus, NetworkUtil.GetNetworkType(this.context), "2", Build.MODEL + Utils.getAppVersionName(this.context), (jsonErr.equals("")) || (jsonErr == null) ? "评分引擎故障" : jsonErr, ENGlobalParams.engin_param, ENGlobalParams.callInfo.toString(), "启蒙者#" + ((content.equals("")) || (content == null) ? "先生没打印log" : content));

    this.downloadDao.addData(this.beanFlag);

    ErrorMiddle errorMiddle = new ErrorMiddle(this, this.context);
    errorMiddle.sendError(ENGlobalParams.callInfo.toString(), ENGlobalParams.engin_param, ENGlobalParams.error_details, "1", Build.MODEL + Utils.getAppVersionName(this.context), "2", (jsonErr.equals("")) || (jsonErr == null) ? "评分引擎故障" : jsonErr, "启蒙者#" + ((content.equals("")) || (content == null) ? "先生没打印log" : content), GlobalParams.userInfo.getUid(), (netStatus == null) || (netStatus.equals("")) ? "没网络" : netStatus, NetworkUtil.GetNetworkType(this.context));

    if (LanvatiaCreateUtil.onLineCreateOk) {
      if (this.count++ > 0) {
        LanvatiaCreateUtil.onLineCreateOk = false;
      }
      LanvatiaCreateUtil.notifyChanged();
      if (aiError != null)
        UIUtils.showToastSafe("评分失败,错误编号=" + aiError.getErrId());
      else {
        UIUtils.showToastSafe("评分失败,请重新尝试");
      }
    }
    else {
      if (aiError != null) {
        UIUtils.showToastSafe("评分失败,错误编号" + aiError.getErrId());
      } else {
        UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
      }
      LanvatiaCreateUtil.deleteEngineAndRecorder();
    }
  }

  public void successFromMid(Object... obj) {
    // Reply to DailyUploadText. Status 1 stores the server's best score and submit time and then
    // shows the popup; any other status shows only the server's message.
    this.daily_bean = ((DailyUploadBean)obj[0]);

    hideMyprogressDialog();

    if (this.daily_bean.getStatus() == 1) {
      this.maxscore = this.daily_bean.getData().getScore();
      this.time = this.daily_bean.getData().getSubmit_time();
      showPopScore();
    } else {
      UIUtils.showToastSafe(this.daily_bean.getMsg());
    }
  }

  public void failed(int requestCode) {
    // After a failed request the progress dialog closes and no popup is shown.
    super.failed(requestCode);
    hideMyprogressDialog();
  }
  public Map<String,Object> getDataMap(){
    // The format is "wav" when the stored audio URL ends in those three letters, and "mp3"
    // otherwise; for example, ".../a.wav" gives "wav". The URL must be non-null and at least three
    // characters long.
    Map<String,Object> map=new HashMap<>();
    map.put("uid",PreferencesUtils.getUserInfo().getUid());
    map.put("cid", PreferencesUtils.getVipClass());
    map.put("sentence_id", this.dailyBean.getDaily_id());
    map.put("sentence_score", this.dailyBean.getDouble_score());
    map.put("words_socre", this.dailyBean.getWords_score());
    map.put("mp3", this.dailyBean.getMp3_url());
    if("wav".equals(this.dailyBean.getMp3_url().
            substring(this.dailyBean.getMp3_url().length() - 3))) {
      map.put("format", "wav");
    }else{
      map.put("format", "mp3");
    }
    map.put("spend_time", this.dailyBean.getMp3_time());
    LogUtils.i("提交的作业是   =  "+new com.alibaba.fastjson.JSONObject(map).toString());
    return map;
  }

  public void dsyRecordInitialize() {
  }

  public void dsyRecordStart(String s, String s1) {
  }

  public void dsyRecording(int i) {
  }

  public void dsyRecordFinished()
  {
  }

  public void dsyRecordEvaResult(int code, final String result) {
    // Posted to the UI thread because DSYOnResult updates views.
    runOnUiThread(new Runnable() {
      public void run() {
        DoDailyActivity.this.DSYOnResult(code, result);
      }
    });
  }

  public void DSYOnResult(int code, String result)
  {
    Log.e("dsyRecordEvaResult", result);

    EvaResultBean data = JSONUtils.readValue(result, EvaResultBean.class);
    // Stops with a toast when the parsed bean, its data or its result is missing.
    if ((data == null) || (data.getData() == null) || (data.getData().getResult() == null)) {
      Toast.makeText(this.context, "评分失败，请尝试重新进入,", Toast.LENGTH_LONG).show();
      return;
    }
    this.evaDetailsBeans = data.getData().getResult().getEvaDetails();
    String audioUrl = data.getData().getRecordInfo().getFilePath();

    JSONArray scoreArray = new JSONArray();
    for (int i = 0; i < this.evaDetailsBeans.size(); i++) {
      JSONObject object = new JSONObject();
      try {
        object.put("word", this.evaDetailsBeans.get(i).getWord());
        object.put("score", this.evaDetailsBeans.get(i).getScore());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      scoreArray.put(object);
    }

    Log.e("dsyRecordEvaResult", "评分成功....");
    Log.e("每日一练总分", "" + data.getData().getResult().getTotalScore());
    Log.e("每日一练音频时间", "" + New_VoiceUtils.getVoiceLength(this.path));
    double a = data.getData().getResult().getTotalScore();
    a = new BigDecimal(a).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    if (a <= 0.0D) {
      a = 1.0D;
    }
    // The length is measured from the path startRecord recorded to.
    int dua = New_VoiceUtils.getRingDuring(this.path);
    if ((dua > 0) && (dua < 1000)) {
      dua = 1000;
    }
    Log.e("每日一练音频时间", "" + dua);

    this.dailyBean.setMp3(this.path);
    this.dailyBean.setMp3_url(audioUrl);
    this.dailyBean.setMp3_time(dua / 1000);
    this.dailyBean.setDouble_score(a);
    this.dailyBean.setWords_score(scoreArray.toString());

    DaoUtils.getInstance().updataDaily(this.dailyBean);
    setResultScore();
    // On this path, an above-best score is uploaded without showing the progress dialog that the
    // other two paths show first.
    if (!isFinishing())
      if (this.dailyBean.getDouble_score().doubleValue() > Double.parseDouble(this.max)) {
        this.middle.DailyUploadText(getDataMap());
      } else {
        showPopScore();
      }
  }

  public void dsyRecordEvaError(int i, String s, String s1, String s2)
  {
    // Only logs; the screen shows no message for this error.
    Log.e("dsyRecordEvaError", "s- " + s + "s1- " + s1 + "s2- " + s2);
  }

  /**
   * These engine callbacks are empty, so the events change nothing on this screen.
   */
  public void onFrontVadTimeOut()
  {
  }

  public void onBackVadTimeOut()
  {
  }

  public void onRecordingBuffer(byte[] datas, int size)
  {
  }

  public void onUpdateVolume(int volume)
  {
  }

  public void onRecordStop()
  {
  }

  public void onBegin()
  {
  }

  public void onReady()
  {
  }

  public void onPlayCompeleted()
  {
  }

  public void onRecordLengthOut()
  {
  }

  /**
   * Only the back key finishes the screen. The result reports a new best only
   * when the server score is nonzero and at least the starting max.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      boolean buttonOptn = false;
      if ((this.maxscore >= Double.parseDouble(this.max)) && (this.maxscore != 0.0D)) {
        buttonOptn = true;
      }
      Intent intent = new Intent();
      intent.putExtra("maxscore", String.valueOf(this.maxscore));
      intent.putExtra("time", this.time);
      intent.putExtra("buttonOption", buttonOptn);
      Log.i("返回结果", String.valueOf(this.maxscore) + "||" + this.time + "||" + buttonOptn);
      setResult(-1, intent);
      New_VoiceUtils.stopVoice();
      finish();
    }
    // Returns false for every key, including back.
    return false;
  }

  public void shareWx(String title, String conent, String url, int type)
  {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = title;
    msg.description = conent;
    Bitmap thumb = BitmapFactory.decodeResource(this.context.getResources(), me.dorbevo.talk.newandroid.phone.R.mipmap.dorbevo_icon1);

    // A bitmap over 32768 pixels (for example, larger than 181 by 181) is scaled to 64 by 64
    // before it becomes the thumbnail.
    int size = 64;
    if (thumb.getWidth() * thumb.getHeight() > 32768) {
      thumb = BitmapUtil.zoomImage(this.context, thumb, size, size);
    }

    msg.thumbData = Utils.bmpToByteArray(thumb, true);
    msg.setThumbImage(thumb);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the transaction id. Type 0 sends to scene 0, and
    // any other type to scene 1.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = (type == 0 ? 0 : 1);
    API.sendReq(req);
  }

  /**
   * Plays the view's background animation along with audio playback: it starts when playback
   * begins and stops on end or error. The view's background must be an AnimationDrawable, and a
   * null view is rejected.
   */
  public class MyVoiceListenerImpl
    implements New_VoiceUtils.VoiceListener
  {
    private AnimationDrawable background;

    public MyVoiceListenerImpl(View view)
    {
      if (view == null)
        throw new IllegalArgumentException("需要动画的view是null");
      this.background = ((AnimationDrawable)view.getBackground());
    }

    public void startVoice(String url)
    {
      this.background.start();
    }

    public void endVoice(String url)
    {
      this.background.stop();
    }

    public void error(Exception e)
    {
      this.background.stop();
    }
  }

  /**
   * Listener for the result sounds that ignores every event.
   */
  public class MyVoiceListenerImpl2
          implements New_VoiceUtils.VoiceListener {
    private AnimationDrawable background;

    @Override
    public void startVoice(String url) {

    }

    @Override
    public void endVoice(String url) {

    }

    @Override
    public void error(Exception e) {

    }
  }
}
