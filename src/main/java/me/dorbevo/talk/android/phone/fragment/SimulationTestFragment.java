/*
 * Shows one mock-exam section as a list and runs the press-to-record scoring flow for its items.
 * onCreate reads a type code and the section detail from the arguments, and fetchData picks an
 * adapter by that code and adds a header holding the section description. btnDown, given an item
 * position and a time limit, fills a recording overlay, starts a one-second countdown and starts
 * scoring through the adapter. When the countdown passes zero, btnOn restores the screen and
 * doUpEvent stops recording and the voice engines. fetchData and btnDown may rewrite the type
 * field, and btnDown publishes it to the voice engine before each recording.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.utils.UIUtils;
import com.lanvatia.LanvatiaGlobalParams;
import com.xs.utils.AiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.SimulationTestActivity;
import me.dorbevo.talk.android.phone.adapter.MockExamAllBaseAdapter;
import me.dorbevo.talk.android.phone.adapter.MockExamFiveAdapter;
import me.dorbevo.talk.android.phone.adapter.MockExamFourAdapter;
import me.dorbevo.talk.android.phone.adapter.MockExamOneAdapter;
import me.dorbevo.talk.android.phone.adapter.MockExamSevenAdapter;
import me.dorbevo.talk.android.phone.adapter.MockExamSixAdapter;
import me.dorbevo.talk.android.phone.adapter.MockExamThreeAdapter;
import me.dorbevo.talk.android.phone.adapter.MockExamTwoAdapter;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.db.bean.ErrorBean;
import me.dorbevo.talk.android.phone.db.mdao.MErrorBeanDao;
import me.dorbevo.talk.android.phone.middle.ErrorMiddle;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.MockLoudView;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class SimulationTestFragment extends MockBaseFragment implements BaseActivityIF {


    @Bind(R.id.simulation_rview)
    ListView simulation_rview;
    /**
     * Header most recently inflated by setHeadView; the list header is attached from it.
     */
    View view;
    private DetailNew.DataEntity detail;
    /**
     * Item position set by btnDown; doUpEvent and getContentShow treat a negative value as no
     * active item.
     */
    private int currPosition;

    private MockExamOneAdapter adapter1;
    private MockExamThreeAdapter adapter3;
    private MockExamFourAdapter adapter4;
    private MockExamFiveAdapter adapter5;
    private MockExamSixAdapter adapter6;
    private MockExamSevenAdapter adapter7;
    /**
     * Adapter used by the recording path; only case 2 and commonOneUI assign it, while the other
     * adapter fields only feed the list.
     */
    private MockExamAllBaseAdapter mAdapter;
    /**
     * Root view kept across view recreation so onCreateView can return the same instance instead
     * of inflating again.
     */
    View activityview;
    private MErrorBeanDao downloadDao;
    public static Handler mHandle;
    public static Handler recordHandler;
    private ErrorBean beanFlag;
    private boolean isPrepared;

    private int voiceEngineOption = -1;

    /**
     * Test-type codes handed to the adapters; branches that pass 0 use the adapter's default
     * variant.
     */
    private int TEXTANSWER = 2001;
    private int SELECTEDREADING = 2002;
    private int FINISHSENTENCES = 2003;
    List<String> list = new ArrayList<>();
    @Bind(R.id.tv_mock_content)
    TextView tv_dowork_content ;
    @Bind(R.id.rl_mock_recordbg)
    RelativeLayout rl_dowork_recordbg ;
    @Bind(R.id.mock_re_img)
    ImageView exam_re_img ;
    private String type = "1" ;
    @Bind(R.id.tv_rockon_by_timw)
    TextView tv_rockon_by_timw ;
    /**
     * Seconds left, decremented once per tick by MyTimerTask.
     */
    private int recLen ;
    private MyTimerTask task ;
    /**
     * One Timer serves every countdown; once onDestroy cancels it, it accepts no new tasks.
     */
    Timer timer = new Timer();
    @Bind(R.id.mock_exam_loudView)
    MockLoudView mock_exam_loudView ;
    /**
     * Starting size for setTextViewSize, which lowers it by one per shrinking pass and never
     * resets it.
     */
    private int size = 25;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // An existing root view is first detached from its old parent, since a view can have only
        // one parent, and bound again because onDestroyView unbound the fields.
        if (activityview != null) {
            ViewGroup parent = (ViewGroup) activityview.getParent();
            if (parent != null) {
                parent.removeView(activityview);
            }
            ButterKnife.bind(this, activityview);
            return activityview;
        } else {
            // Only this first creation runs toStart, so the error DAO is built once per fragment
            // instance.
            activityview = View.inflate(getActivity(), R.layout.simulation_answer_list, null);
            ButterKnife.bind(this, activityview);
            toStart();
            return activityview;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default of 1 and detail stays null.
        if (getArguments() != null) {
            type=getArguments().getString("type");
            detail = (DetailNew.DataEntity) getArguments().getSerializable("detail");
        }

    }


    @Override
    public void fetchData() {

        // Some codes rewrite type before the list is built, e.g. 8 becomes 13 and 17 becomes 10.
        // btnDown later publishes the rewritten value, not the argument. Codes not listed leave
        // the list without an adapter.
        switch (type) {
            case "1":
                commonOneUI(0);
                break;
            case "2":
                // Code 2 stores its MockExamTwoAdapter in mAdapter, so items in this section can
                // also be recorded.
                this.type = "1";
                mAdapter = new MockExamTwoAdapter(getActivity(), detail);
                simulation_rview.setAdapter(mAdapter);
                setHeadView();
                setView(simulation_rview, "headview", view);
                break;
            case "3":
                commonThreeUI(0);
                break;
            case "4":
                adapter4 = new MockExamFourAdapter(getActivity(), detail);
                simulation_rview.setAdapter(adapter4);
                setHeadView();
                setView(simulation_rview, "headview", view);
                break;
            case "5":
                adapter5 = new MockExamFiveAdapter(getActivity(), detail);
                simulation_rview.setAdapter(adapter5);
                setHeadView();
                setView(simulation_rview, "headview", view);
                break;
            case "6":
                adapter6 = new MockExamSixAdapter(getActivity(), detail);
                simulation_rview.setAdapter(adapter6);
                setHeadView();
                setView(simulation_rview, "headview", view);
                break;
            case "7":
                commonSevenUI(0);
                break;
            case "8":
                this.type = "13";
                commonOneUI(0);
                break;
            case "9":
                this.type = "13";
                commonOneUI(0);
                break;
            case "10":
                // Only code 10 passes TEXTANSWER; 16 passes FINISHSENTENCES, 17 and 18 pass
                // SELECTEDREADING, and the rest pass 0.
                commonThreeUI(TEXTANSWER);
                break;
            case "11":
                commonThreeUI(0);
                break;
            case "12":
                commonThreeUI(0);
                break;
            case "13":
                this.type = "9";
                commonOneUI(0);
                break;
            case "14":
                this.type = "13";
                commonOneUI(0);
                break;
            case "15":
                this.type = "9";
                commonOneUI(0);
                break;
            case "16":
                commonSevenUI(FINISHSENTENCES);
                break;
            case "17":
                this.type = "10";
                commonOneUI(SELECTEDREADING);
                break;
            case "18":
                commonOneUI(SELECTEDREADING);
                break;
            case "19":
                commonOneUI(0);
                break;
            case "20":
                this.type = "9";
                commonOneUI(0);
                break;

            default:
                break;
        }
    }


    /**
     * Every helper and inline case follows the same order: set the adapter, inflate a fresh
     * header, then hand it to setView.
     */
    private void commonThreeUI(int testType) {
        adapter3 = new MockExamThreeAdapter(getActivity(), detail,testType);
        simulation_rview.setAdapter(adapter3);
        setHeadView();
        setView(simulation_rview, "headview", view);

    }

    /**
     * Unlike the other helpers, this one assigns mAdapter, the adapter that btnDown and the
     * recording methods use.
     */
    private void commonOneUI(int testType) {
        mAdapter = new MockExamOneAdapter(getActivity(), detail,testType);
        simulation_rview.setAdapter(mAdapter);
        setHeadView();
        setView(simulation_rview, "headview", view);
    }

    private void commonSevenUI(int testType) {
        adapter7 = new MockExamSevenAdapter(getActivity(), detail,testType);
        simulation_rview.setAdapter(adapter7);
        setHeadView();
        setView(simulation_rview, "headview", view);
    }

    private void setHeadView() {
        // Each call inflates a new header. A two-character backslash-n sequence in the description
        // becomes a real line break.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mock_exam_head, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(detail.getDescription().replace("\\n","\n"));
    }

    @Override
    public void onSuccess(Object result, int id) {

    }

    @Override
    public void successFromMid(Object... objs) {

    }

    @Override
    public void onFailed(int id) {

    }

    @Override
    public void failedFrom(Object... objs) {

    }

    /**
     * The header built here is replaced by the next setHeadView call from fetchData.
     */
    private void toStart() {
        downloadDao = new MErrorBeanDao(getActivity());
        setHeadView();
    }


    /**
     * Asks the adapter to start scoring and treats a returned -1 as failure; btnDown passes the
     * item position as the first argument.
     */
    private void startRecord(int testType,String content,String sentenceId) {
        if (mAdapter != null) {
           int  lanvatia_Code = mAdapter.startRecord(testType,content,sentenceId,new HashMap<>(),mAdapter);
            if (lanvatia_Code == -1) {//代表启动评测失败
                String hostIP = NetworkUtil.getHostIP();
                String fileName = AiUtil.getFilesDir(UIUtils.getContext()).getPath() + "/crash.txt";
                String logInfo = FileUtil.getPathByFile(fileName);
                String networkType = NetworkUtil.GetNetworkType(getActivity());
                String versionName = Build.MODEL + Utils.getAppVersionName(getActivity());
                // On failure a diagnostic record is built from host address, network type, device
                // model with app version, engine parameters, call trace and the crash log file. It
                // is saved through the DAO and also sent through ErrorMiddle. Blank address or log
                // values are replaced with fixed fallback texts.
                beanFlag = new ErrorBean(null, GlobalParams.userInfo.getUid(), ENGlobalParams.error_details, "1", (hostIP.equals("") || hostIP == null) ? "没网络":hostIP, networkType, "2", versionName,"评分故障", ENGlobalParams.engin_param, ENGlobalParams.callInfo.toString(), (logInfo.equals("") || logInfo == null) ? "先生没打印log" : logInfo);
                downloadDao.addData(beanFlag);
                ErrorMiddle errorMiddle = new ErrorMiddle(this, getActivity());
                errorMiddle.sendError(ENGlobalParams.callInfo.toString(), ENGlobalParams.engin_param, ENGlobalParams.error_details, "1", versionName, "2", "评分故障", (logInfo.equals("") || logInfo == null) ? "先生没打印log" : logInfo, GlobalParams.userInfo.getUid(), (hostIP.equals("") || hostIP == null) ? "没网络" : hostIP, NetworkUtil.GetNetworkType(getActivity()));
                UIUtils.showToastSafe("评分系统故障,请重新尝试进入页面");
                // After the toast, the host activity is finished 1500 ms later.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 1500);
            }
        }
    }


    // 停止评测
    private boolean doUpEvent() {
        // Hides the overlay. With no active item it returns true and stops nothing; otherwise it
        // returns false after stopping.
        Log.i("dsy==>", "停止-模考");
        rl_dowork_recordbg.setVisibility(View.GONE);
        if (currPosition < 0) {
            return true;
        }
        mAdapter.showPd(getActivity());
        stopRecord();
        // The xs engine stops at once and the step is appended to the call trace that failure
        // reports carry. The dsy engine is stopped 100 ms later on the main handler.
        if(VoiceEngCreateUtils.xsEngine != null) {
            VoiceEngCreateUtils.xsEngine.stop();
            ENGlobalParams.callInfo.append("SingEngine.stop->");
        }
        UIUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (VoiceEngCreateUtils.dsyEngine != null) {
                    VoiceEngCreateUtils.dsyEngine.stopEvaluate();
                }
            }
        }, 100);
        // When START_LANVATIA is false the progress dialog is closed straight away. When it is true
        // the dialog stays open past this method.
        if(!LanvatiaGlobalParams.START_LANVATIA) {
            mAdapter.closePd();
        }
        return false;
    }

    /**
     * 按钮按住事件
     */
    private void initRelativeLayout(String text) {
        // Starts the loudness animation and fills the overlay with the item text, or with the
        // item's first image when the text is empty.
        mock_exam_loudView.startChange();
        String content = new String(text);
        // Each '#' part goes on its own CRLF-ended line, indented by two spaces after the first:
        // "Q#A.x" becomes "Q" then "  A.x".
        if (content.contains("#")){
            String[] split = content.split("#");
            StringBuilder stringBuilder = new StringBuilder();
            for(int i =0 ;i<split.length;i++){
                if (i == 0){
                    stringBuilder.append(split[i]+"\r\n");
                }else {
                    stringBuilder.append("  "+split[i]+"\r\n");
                }
            }
            content = stringBuilder.toString();
        }
        rl_dowork_recordbg.setVisibility(View.VISIBLE);
        // Longer text gets a smaller font, one step per 100 characters, from 23 above 100 down to
        // 16 above 800. For example, 450 characters gives 20. Text of 100 characters or fewer
        // keeps the current size, which btnOn resets to 30.
        if (content.length()>800){
            tv_dowork_content.setTextSize(16);
        }else if (content.length()>700){
            tv_dowork_content.setTextSize(17);
        }else if (content.length()>600){
            tv_dowork_content.setTextSize(18);
        }else if (content.length()>500){
            tv_dowork_content.setTextSize(19);
        }else if (content.length()>400){
            tv_dowork_content.setTextSize(20);
        }else if (content.length()>300){
            tv_dowork_content.setTextSize(21);
        }else if (content.length()>200){
            tv_dowork_content.setTextSize(22);
        }else if (content.length()>100){
            tv_dowork_content.setTextSize(23);
        }
        if(TextUtils.isEmpty(content)) {//说明是看图答题
            DetailNew.DataEntity.ListEntity listEntity = detail.getList().get(currPosition);
            String[] images = listEntity.getImages();
            // An image-less item falls back to a fixed text label in place of the picture.
            if(images.length == 0) {
                tv_dowork_content.setVisibility(View.VISIBLE);
                tv_dowork_content.setText("正在录音");
            }else {
                exam_re_img.setVisibility(View.VISIBLE);
                tv_dowork_content.setVisibility(View.GONE);

                PicassoUtils.show(getActivity(),images[0],exam_re_img);
            }
        }else {
            tv_dowork_content.setVisibility(View.VISIBLE);
            tv_dowork_content.setText(content);
        }


    }


    private void setTextViewSize(TextView tv_content) {
        // After layout, while the last line is ellipsized, it lowers the size by one and posts
        // itself again, so each check sees the new layout.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                Layout textLayout = tv_content.getLayout();
                if (textLayout != null) {
                    int lines = textLayout.getLineCount();
                    if (lines > 0) {
                        int ellipsisCount = textLayout.getEllipsisCount(lines - 1);
                        if (ellipsisCount > 0) {
                            tv_content.setTextSize(size--);
                            setTextViewSize(tv_content);
                        }
                    }
                }
            }
        });
    }
    /**
     * Builds the reference text for scoring from the current item's '#'-separated content and its
     * answer. Its form depends on the section name and the engine that ENGINE_CHOOSE selects.
     */
    private String getContent() {
        if (mAdapter != null && currPosition >= 0) {
            // For this name the first part is skipped and each option loses its first two
            // characters. With content "Q#A.yes#B.no" and answer "no", engine 2 gets "yes#no": the
            // other options joined by '#', with the answer last. Other engines get
            // "yes|no|(yes|no)+".
            if (detail.getName().equals("情景问答")) {
                if(VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                    String tempObj = "";
                    for (int i = 0; i < getContentShow().split("#").length; i++) {
                        if (i == 0) {
                        } else {
                            if (!(getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())).trim().equals(mAdapter.getAnswer(currPosition).trim())) {
                                tempObj += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())) + "#";
                            }
                        }
                    }
                    Log.e("getContentShow", tempObj);
                    Log.e("getContentShowAAA", mAdapter.getAnswer(currPosition));
                    return tempObj+mAdapter.getAnswer(currPosition);
                }else {
                    String tempObj = "";
                    String tempAnswer = "(";
                    for (int i = 0; i < getContentShow().split("#").length; i++) {
                        if (i == 0) {
                        } else {
                            tempObj += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())) + "|";
                            if (i == (getContentShow().split("#").length-1)){
                                tempAnswer += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())).trim() + ")+";
                            }else {
                                tempAnswer += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())).trim() + "|";
                            }
                        }
                    }
                    Log.e("getContentShow", tempObj+tempAnswer);
                    return tempObj+tempAnswer;
                }
            } else if (detail.getName().equals("选读答案")) {
                // Same strings as above, except the first part is kept as an option too.
                if(VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                    String tempObj = "";
                    for (int i = 0; i < getContentShow().split("#").length; i++) {

                            if (!(getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())).trim().equals(mAdapter.getAnswer(currPosition).trim())) {
                                tempObj += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())) + "#";
                            }
                    }
                    Log.e("getContentShow", tempObj);
                    Log.e("getContentShowAAA", mAdapter.getAnswer(currPosition));
                    return tempObj+mAdapter.getAnswer(currPosition);
                }else {
                    String tempObj = "";
                    String tempAnswer = "(";
                    for (int i = 0; i < getContentShow().split("#").length; i++) {
                            tempObj += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())) + "|";
                            if (i == (getContentShow().split("#").length-1)){
                                tempAnswer += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())).trim() + ")+";
                            }else {
                                tempAnswer += (getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length())).trim() + "|";
                            }
                    }
                    Log.e("getContentShow", tempObj+tempAnswer);
                    return tempObj+tempAnswer;
                }
            } else {
                // Every other case scores the answer itself, with non-breaking spaces turned into
                // plain spaces.
                Log.e("getAnswer",mAdapter.getAnswer(currPosition));
                return mAdapter.getAnswer(currPosition).replace("\u00A0"," ");
            }
        } else {
            Log.e("getAnswer",mAdapter.getAnswer(currPosition));
            return mAdapter.getAnswer(currPosition).replace("\u00A0"," ");
        }

    }

    private String getContentShow(){
        // Returns an empty string when there is no adapter or no active item.
        if (mAdapter != null && currPosition >= 0) {
            return mAdapter.getContent(currPosition);
        }else {
            return "";
        }
    }

    private void stopRecord() {
        mAdapter.stopRecord();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared; the root stays in activityview for the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Telling the pager not to intercept keeps this touch on the page. content and sentenceID are
     * computed before the 10 ms delayed start, so the runnable uses this press's values.
     */
    public void btnDown(int length,int position) {
        ((SimulationTestActivity) getActivity()).getExamViewPager().requestDisallowInterceptTouchEvent(true);
        ((SimulationTestActivity) getActivity()).isHideTitle(true);
        this.currPosition = position;
        // recLen starts one above the limit because the first tick fires at once and decrements
        // it. With length 3 the label reads 3, 2, 1, 0, and the fifth tick, at about 4 s, reaches
        // -1 and ends the recording.
        recLen=length+1;
        // In section 9, an answer longer than 40 space-separated words switches type to 40, and
        // the new value persists for later presses.
        if (type.equals("9")){
            if(mAdapter.getAnswer(currPosition).split(" ").length>40){
                type = "40";
            }
        }
        VoiceEngCreateUtils.typeNew = type;
        Log.i("typeNew", "" + type);
        Log.e("currPosition", currPosition + "");
        final String content = getContent();
        Log.e("content", content);
        String sentenceID = mAdapter.getSentenceID(currPosition);
        // Setting START_LANVATIA here is what keeps doUpEvent from closing the progress dialog.
        LanvatiaGlobalParams.START_LANVATIA = true;
        New_VoiceUtils.stopVoice();
        initRelativeLayout(getContentShow());
        Log.i("qqqq",""+length);
        task = new MyTimerTask();
        // Each press schedules a new task on the shared timer, with no initial delay and a
        // one-second period.
        timer.schedule(task,0,1000);

        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRecord(currPosition,content, sentenceID);
            }
        }, 10);


    }

    private void btnOn() {
        // Undoes btnDown's screen changes and resumes the activity's music before doUpEvent stops
        // the recording.
        mock_exam_loudView.stopChange();
        exam_re_img.setVisibility(View.GONE);
        tv_dowork_content.setTextSize(30);
        tv_dowork_content.setVisibility(View.VISIBLE);
        ((SimulationTestActivity) getActivity()).getExamViewPager().requestDisallowInterceptTouchEvent(false);
        ((SimulationTestActivity) getActivity()).beginMusic();
        doUpEvent();

    }






    class MyTimerTask extends TimerTask{

        @Override
        public void run() {
           // The task runs on the timer's own thread, so each tick moves to the UI thread before
           // it touches views or calls btnOn.
           getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   recLen--;
                   tv_rockon_by_timw.setText("还剩"+recLen+"秒");
                   // Below zero it restores the title, stops the recording and cancels the latest
                   // task; called from the UI thread, the inner runOnUiThread runs at once.
                   if(recLen<0){
                       getActivity().runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               ((SimulationTestActivity) getActivity()).isHideTitle(false);
                               btnOn();
                               if(task!=null){
                                   task.cancel();
                               }
                           }
                       });
                   }
               }
           });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer means no further ticks are scheduled after
        // destruction.
        if (task!=null){
            task.cancel();
        }
        timer.cancel();
    }

    private void setView(ListView listView, String viewkey,View view) {
        // Adds the view only while the list has no view of that kind, so later fetchData calls
        // keep the first header; other keys do nothing.
        switch (viewkey) {
            case "headview":
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(view);
                }
                break;

            case "footview":
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(view);
                }
                break;
            default:
                break;
        }
    }




}
