/*
 * Shows one exam item as a list and records the learner's spoken answers for scoring. onCreate
 * reads the item and its "type" from the arguments. onCreateView inflates either the video layout
 * (type "11") or the plain one, binds views and adds a header via toStart, and fetchData installs
 * the list adapter for that type and sets up the scoring-count bar. A press on the record bar
 * builds the reference text in getContent, shows a recording overlay and starts the adapter's
 * recording after 100 ms; the next flip of isTouchDown stops it through doUpEvent. For type "11" a
 * Video player plays sentence clips whose end times come from the item itself or from a server
 * reply handled in onSuccess. The remaining scoring count, engine choice and job status are shared
 * through static fields of GlobalParams, VoiceEngCreateUtils and other classes.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.BRIMELOR.ENGlobalParams;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.lanvatia.LanvatiaGlobalParams;
import com.xs.utils.AiUtil;

import java.util.ArrayList;
import java.util.HashMap;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.vip.VipCenterActivity;
import me.dorbevo.talk.android.phone.adapter.DoExamAllBaseAdapter;
import me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterEight;
import me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterFive;
import me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterFour;
import me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterSeven;
import me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterSix;
import me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterThree;
import me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterTwo;
import me.dorbevo.talk.android.phone.adapter.DoExamListAdapterNewFore;
import me.dorbevo.talk.android.phone.adapter.DoExamListAdapterNewOne;
import me.dorbevo.talk.android.phone.adapter.TaskCatalogVideoAdapter;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.TaskCatalogVideoBean;
import me.dorbevo.talk.android.phone.bean.VipRestictBean;
import me.dorbevo.talk.android.phone.db.bean.ErrorBean;
import me.dorbevo.talk.android.phone.db.mdao.MErrorBeanDao;
import me.dorbevo.talk.android.phone.middle.ErrorMiddle;
import me.dorbevo.talk.android.phone.middle.TaskCatalogVideoMiMiddle;
import me.dorbevo.talk.android.phone.middle.VipMiddle;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.LoudView;
import me.dorbevo.talk.android.phone.view.Video;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngineUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 做任务
 */

public class DoExamFragment extends ExamBaseFragment implements Video.PlayItem, View.OnClickListener {

    /**
     * Belongs to this fragment instance. onResume, onPause and closeVideo act on this instance's
     * player.
     */
    private Video video;
    /**
     * Views from the video layout, looked up in initView; they stay null outside type "11".
     */
    Button but;
    ListView listView;
    FrameLayout notnet;
    RelativeLayout task_catalog_video_bottom_view;
    ScrollView scrollView;
    /**
     * Sentence-list adapter for the video, built only when job_status is not 1, which is why each
     * notifyDataSetChanged on it sits behind that same check.
     */
    private TaskCatalogVideoAdapter adapter;
    /**
     * True only after video.init and showackground both returned without an exception; play,
     * itemClik, setPath and setEnd_times are called only when it is true.
     */
    private boolean videoInitState;
    private long lastClickTime;
    private TaskCatalogVideoMiMiddle middle;
    /**
     * Shared with TaskCatalogVideoAdapter and refilled in place with clear and addAll, so the
     * adapter sees new sentences without being rebuilt.
     */
    private ArrayList<TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList> sentenceLists;
    @Bind(R.id.lv_do_exam)
    ListView lv_do_exam;
    @Bind(R.id.llRecordBtn)
    LinearLayout llRecordBtn;

    /**
     * Set for types "1", "2", "9" and "10", and in type "11" when job_status is 1 or after the
     * video button is clicked. Types "3" to "8" leave it null, so a press on the record bar starts
     * nothing for them.
     */
    DoExamAllBaseAdapter mAdapter;
    /**
     * Root view kept across view re-creations so onCreateView can hand back the same tree.
     */
    View viewActivity;

    /**
     * Starts as the argument value but is rewritten later: fetchData turns "9" into "13" for some
     * quiz types, and the touch handler turns "9" into "40" for long answers.
     */
    private String type = "1";
    private Long stu_job_id;
    private DetailNew.DataEntity detail;
    private Long classID;
    private LoginBean.DataEntity uerInfo;
    private String position;
    TextView tv_title;
    TextView tv_num_title;
    /**
     * Flipped by each ACTION_DOWN and by the delayed runnable after each ACTION_UP. A flip to true
     * starts recording and a flip to false stops it.
     */
    private boolean isTouchDown = false;
    DoExamActivity activity;
    @Bind(R.id.exam_re_img)
    ImageView exam_re_img;
    @Bind(R.id.lv_dowork_loudView)
    LoudView lv_dowork_loudView;
    @Bind(R.id.rl_dowork_recordbg)
    RelativeLayout rl_dowork_recordbg;
    @Bind(R.id.tv_dowork_content)
    TextView tv_dowork_content;

    @Bind(R.id.layout_record_times)
    RelativeLayout mLayoutRecordTimes;
    @Bind(R.id.text_reset_times)
    TextView mTextViewResetTimes;

    /**
     * Text size applied by setTextViewSize, lowered by one after each use.
     */
    private int size = 25;
    private int quiz_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays "1" and detail, position and classID stay unset.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            detail = (DetailNew.DataEntity) getArguments().getSerializable("detail");
            position = getArguments().getString("position");
            classID = getArguments().getLong("classID");
        }
        // The host must be a DoExamActivity, since this cast fails for any other activity.
        activity = ((DoExamActivity) getActivity());
    }

    @Override
    public void fetchData() {
        // Each case picks the adapter for the exam type; cases "3" to "8" build adapters that are
        // not kept in mAdapter.
        switch (type) {
            case "10":
                llRecordBtn.setVisibility(View.VISIBLE);
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamListAdapterNewFore(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                hideMyprogressDialog();
                break;
            case "9":
                // For these quiz types the type becomes "13" after the "9" case has already been
                // chosen, so the same adapter is built, but the touch handler and the engine's
                // typeNew later see "13".
                if (detail.getQuiz_type().trim().equals("listen and answer") || detail.getQuiz_type().trim().equals("topic ask")||detail.getQuiz_type().trim().equals("answer question")) {
                    type = "13";
                }
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                hideMyprogressDialog();
                break;
            case "8":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterEight(getActivity(), detail));
                hideMyprogressDialog();
                break;
            case "7":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterSeven(getActivity(), detail));
                hideMyprogressDialog();
                break;
            case "6":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterSix(getActivity(), detail));
                hideMyprogressDialog();
                break;
            case "5":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterFive(getActivity(), detail));
                hideMyprogressDialog();
                break;
            case "4":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterFour(getActivity(), detail));
                hideMyprogressDialog();
                break;
            case "3":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterThree(getActivity(), detail));
                break;
            case "1":
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                hideMyprogressDialog();
                break;
            case "2":
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamBaseAdapterTwo(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                hideMyprogressDialog();
                break;
            case "11":
                // The argument is stored as a long and narrowed to int here.
                quiz_id = (int) getArguments().getLong("quiz_id");
                // This lookup relies on onCreateView having inflated the video layout for type
                // "11", which is the layout that holds this view.
                video = (Video) viewActivity.findViewById(R.id.task_catalog_video_video);
                // Must come before the listener calls below, because it assigns but and notnet.
                initView();
                // If player setup throws, the exception is caught and videoInitState stays false,
                // so later play and data calls on the player are skipped.
                try {
                    video.init(this);
                    video.showackground();
                    videoInitState = true;
                } catch (Exception e) {
                    videoInitState = false;
                    e.printStackTrace();
                }
                but.setOnClickListener(this);
                notnet.setOnClickListener(this);
                middle = new TaskCatalogVideoMiMiddle(this, getActivity());
                sentenceLists = new ArrayList<>();
                // With job_status 1, the video's top and bottom parts and the record bar are
                // hidden, and the answer list goes into the video layout's listView in place of
                // the sentence list.
                if (StudentWorkFragment.job_status == 1) {
                    viewActivity.findViewById(R.id.task_catalog_video_top_view).setVisibility(View.GONE);
                    task_catalog_video_bottom_view.setVisibility(View.GONE);
                    llRecordBtn.setVisibility(View.GONE);
                    stu_job_id = getArguments().getLong("stu_job_id");
                    mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                    listView.setAdapter(mAdapter);
                } else {
                    adapter = new TaskCatalogVideoAdapter(getActivity(), sentenceLists, this, this);
                    listView.setAdapter(adapter);
                }
                if (ExamCatalogActivity.type.equals("0")) {
                    task_catalog_video_bottom_view.setVisibility(View.GONE);
                }
                // Runs after sentenceLists and, where needed, adapter exist, because getInfo fills
                // both.
                getInfo();

                hideMyprogressDialog();
                break;
        }
        // These checks come after the switch so they override any case that made the record bar
        // visible.
        if (StudentWorkFragment.job_status == 1) {
            llRecordBtn.setVisibility(View.GONE);
        }
        if (ExamCatalogActivity.type.equals("0")) {
            llRecordBtn.setVisibility(View.GONE);
        }
        // With isWorkType 2 and no mCid, scoring is limited per day. For isInvalidVipV2 users the
        // remaining count is shown and, when the flag asks for it, refreshed from the server,
        // whose reply is handled in onSuccess under VIP_RESTRICT.
        if (GlobalParams.isWorkType == 2 && TextUtils.isEmpty(ExamCatalogActivity.mCid)) {
            if (GlobalParams.isInvalidVipV2()) {
                mLayoutRecordTimes.setVisibility(View.VISIBLE);
                updateUIResetTimes();
                if (GlobalParams.needGetVipRestrictFlag) {
                    new VipMiddle(getActivity(), this).getRestrict();
                }
            } else {
                mLayoutRecordTimes.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On re-creation the kept view is first detached from its old parent, since an Android
        // view can have only one parent. It is then rebound because onDestroyView unbinds the
        // fields. toStart is not run again, so the header is added only once.
        if (null != viewActivity) {
            ViewGroup parent = (ViewGroup) viewActivity.getParent();
            if (null != parent) {
                parent.removeView(viewActivity);
            }
            ButterKnife.bind(this, viewActivity);
            return viewActivity;
        }
        // fetchData's case "11" and toStart look up views that exist only in the video layout, so
        // that layout goes with type "11".
        if (type.equals("11")) {
            viewActivity = View.inflate(getActivity(), R.layout.fragment_do_exam_video, null);
        } else {
            viewActivity = View.inflate(getActivity(), R.layout.fragment_do_exam, null);
        }
        ButterKnife.bind(this, viewActivity);
        // toStart uses the bound lv_do_exam and llRecordBtn, so it must follow bind.
        toStart();
        return viewActivity;
    }

    private void toStart() {
        uerInfo = UserUtil.getUerInfo(getActivity());
        // startRecord uses this DAO to store a record of each failed recording start.
        downloadDao = new MErrorBeanDao(getActivity());

        View inflate = View.inflate(getActivity(), R.layout.do_exam_head, null);
        TextView tv_explain = (TextView) inflate.findViewById(R.id.tv_explain);
        // For type "11" the title views come from the video layout and the header's own title row
        // is hidden; otherwise the header's views are used.
        if (type.equals("11")) {
            tv_title = (TextView) viewActivity.findViewById(R.id.tv_title);
            tv_num_title = (TextView) viewActivity.findViewById(R.id.tv_num_title);
            inflate.findViewById(R.id.ll_title).setVisibility(View.GONE);
        } else {
            tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            tv_num_title = (TextView) inflate.findViewById(R.id.tv_num_title);
        }
        // The header sits above the rows and takes position 0 in the ListView, ahead of the
        // adapter's items.
        lv_do_exam.addHeaderView(inflate);
        // The title is a fixed prefix followed by the item's name; the line below wraps the
        // position argument in parentheses.
        tv_title.setText("本题为" + detail.getName());
        tv_num_title.setText("(" + position + ")");
        // The description carries a backslash followed by n as plain text, and each such pair
        // becomes a real line break, so "a\nb" as typed shows on two lines.
        tv_explain.setText(detail.getDescription().replace("\\n", "\n"));
        if (StudentWorkFragment.job_status == 1 || ExamCatalogActivity.type.equals("0")) {
            llRecordBtn.setVisibility(View.GONE);
        }
    }

    private void initView() {
        but = (Button) viewActivity.findViewById(R.id.task_catalog_video_but);
        // The record bar is shown only if lv_do_exam already has an adapter, so in video mode it
        // stays hidden until the video button sets one.
        if (lv_do_exam.getAdapter() == null) {
            llRecordBtn.setVisibility(View.GONE);
        } else {
            llRecordBtn.setVisibility(View.VISIBLE);
        }
        notnet = (FrameLayout) viewActivity.findViewById(R.id.task_catalog_video_notnet);
        listView = (ListView) viewActivity.findViewById(R.id.task_catalog_video_lsitview);
        task_catalog_video_bottom_view = (RelativeLayout) viewActivity.findViewById(R.id.task_catalog_video_bottom_view);
    }

    /**
     * With a local video path, the sentence data is built from detail and no request is made.
     * Otherwise the data is requested by quiz_id, only when a network is present and quiz_id is
     * positive. The reply arrives in onSuccess with flag VIDEO.
     */
    private void getInfo() {
        if (!TextUtils.isEmpty(detail.getVideoPath())) {
            notnet.setVisibility(View.GONE);
            TaskCatalogVideoBean taskCatalogVideoBean = new TaskCatalogVideoBean();
            TaskCatalogVideoBean.TaskCatalogVideoData taskCatalogVideoData = new TaskCatalogVideoBean.TaskCatalogVideoData();
            taskCatalogVideoData.setMp4(detail.getVideoPath());
            ArrayList<TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList> sentenceList = new ArrayList<>();
            // Each item entry is copied into a sentence with its text, clip start and end, and its
            // id narrowed to int.
            for (int i = 0; i < detail.getList().size(); i++) {
                TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList s = new TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList();
                s.setEn(detail.getList().get(i).getEn());
                s.setMp4_end_time(detail.getList().get(i).getVideo_end());
                s.setMp4_start_time(detail.getList().get(i).getVideo_start());
                s.setSentence_id((int) detail.getList().get(i).getSentence_id());
                sentenceList.add(s);
            }
            taskCatalogVideoData.setSentence_list(sentenceList);
            taskCatalogVideoBean.setData(taskCatalogVideoData);
            // Player data is set before the shared list is refilled, and the list is refilled even
            // when the player failed to initialise.
            initPlayData(taskCatalogVideoBean);
            sentenceLists.clear();
            sentenceLists.addAll(taskCatalogVideoBean.getData().getSentence_list());
            if (StudentWorkFragment.job_status != 1) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (NetworkUtil.checkNetwork(getActivity())) {
                notnet.setVisibility(View.GONE);
                // With quiz_id 0 or below, nothing is requested and the sentence list keeps what
                // it held.
                if (quiz_id > 0) {
                    middle.getvideoofquiz(quiz_id);
                }
            } else {
                // The overlay shown here is clickable, and onClick calls getInfo again from it.
                UIUtils.showToastSafe("请连接网络");
                notnet.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks that come within 500 ms of the last accepted click are dropped.
        if (isFastClick()) return;
        switch (v.getId()) {
            // Leaves the video: stops playback, shows the record bar and puts a
            // DoExamListAdapterNewOne on lv_do_exam, which also sets mAdapter so recording can
            // start.
            case R.id.task_catalog_video_but:
                video.stop();
                llRecordBtn.setVisibility(View.VISIBLE);
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                break;
            case R.id.ll_main:
                if (videoInitState) {
                    // Rows with the ll_main id carry their sentence index in the view tag, which
                    // must be an Integer for this cast; the player is sent to that sentence.
                    video.itemClik((int) v.getTag());
                    return;
                }
                // With no working player, a message is shown and the data is fetched again.
                UIUtils.showToastSafe("视频初始化失败，请返回上一页");
                getInfo();
                break;
            case R.id.task_catalog_video_notnet:
                getInfo();
                break;
        }
    }

    /**
     * Example: a click at 1000 ms is accepted and stored; one at 1300 ms is only 300 ms later and
     * is dropped without moving the stored time; one at 1600 ms is 600 ms later and is accepted.
     * Synchronized, so the read and the update of lastClickTime happen together.
     */
    private synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void item(int p) {
        // Video.PlayItem callback: the adapter is given the reached sentence index, redrawn, and
        // the list scrolls to that row.
        adapter.setPosition(p);
        adapter.notifyDataSetChanged();
        listView.setSelection(p);
    }

    @Override
    public void successFromMid(Object... args) {

    }

    @Override
    public void failedFrom(Object... args) {

    }

    /**
     * Asks whether to play over a connection that is not Wi-Fi. Confirm sets video.isWIFI true and
     * plays from sentence 0, and cancel sets it false; both touch the player only when it
     * initialised. Touches outside the dialog do not close it.
     */
    @Override
    public void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.exit_dialog,
                null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {// 确定按钮
            public void onClick(View v) {
                if (videoInitState) {
                    video.isWIFI = true;
                    video.play(0);
                }
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.msg)).setText(getResources().getString(R.string.not_wifi));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {// 取消按钮
            public void onClick(View v) {
                if (videoInitState) {
                    video.isWIFI = false;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onSuccess(Object json, int flag) {// 请求视频成功返回

        // Replies from VipMiddle and TaskCatalogVideoMiMiddle both arrive here and are told apart
        // by flag. The cast to VipRestictBean runs only when the flag matches, because && stops
        // before the status check otherwise.
        if (flag == VipMiddle.VIP_RESTRICT && ((VipRestictBean) json).getStatus() == 1) {
            GlobalParams.setTodayRestTimes(((VipRestictBean) json).getData().getRest_times());
            updateUIResetTimes();
        }
        // Handles the reply the same way getInfo handles a local video path.
        if (flag == TaskCatalogVideoMiMiddle.VIDEO) {
            TaskCatalogVideoBean taskCatalogVideoBean = (TaskCatalogVideoBean) json;
            initPlayData(taskCatalogVideoBean);
            sentenceLists.clear();
            sentenceLists.addAll(taskCatalogVideoBean.getData().getSentence_list());
            if (StudentWorkFragment.job_status != 1) {
                adapter.notifyDataSetChanged();
            }

            // Logs the whole reply serialised to JSON by fastjson.
            Log.e("TaskCatalogVideoMiMi", JSON.toJSONString(json));
        }

    }

    @Override
    public void onFailed(int flag) {// 请求视频失败返回
        // Shows the same message for every failed request, whatever the flag.
        UIUtils.showToastSafe("服务器又偷懒了");
    }

    /**
     * Only the sentences' end times, in list order, go to the player, together with the video
     * path.
     */
    private void initPlayData(TaskCatalogVideoBean taskCatalogVideoBean) {
        ArrayList<Integer> end_times = new ArrayList<>();
        for (TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList sentenceList : taskCatalogVideoBean.getData().getSentence_list()) {
            end_times.add(Integer.valueOf(sentenceList.getMp4_end_time()));
        }
        if (videoInitState) {
            video.setEnd_times(end_times);
            video.setPath(taskCatalogVideoBean.getData().getMp4());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // video is set only in type "11", so every other type skips the player here, in closeVideo
        // and in onPause.
        if (video != null){
            video.showackground();
        }
    }

    /**
     * Public so the host can stop playback; it does nothing when there is no player.
     */
    public void closeVideo(){
        if (video != null) {
            video.stop();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses, and onResume only calls showackground.
        if (video != null) {
            video.stop();
        }
    }

    @OnClick(R.id.btn_buy_vip)
    public void onClickBuyVip() {
        Intent intent = new Intent(getActivity(), VipCenterActivity.class);
        startActivity(intent);
    }

    // 录音前判断
    private void beforeRecord() {
        // Same condition as the counter in fetchData. When no scoring uses remain today (count 0
        // or below), useDSYEngineNotScore is called before recording; for example, a count of 0
        // switches and a count of 1 leaves the engine as it is.
        if (GlobalParams.isWorkType == 2 && TextUtils.isEmpty(ExamCatalogActivity.mCid)) {
            if (GlobalParams.isInvalidVipV2()) {
                if (GlobalParams.getTodayRestTimes() <= 0) {
                    Log.e("VoiceEng", "useDSYEngineNotScore");
                    VoiceEngCreateUtils.useDSYEngineNotScore();
                }
            }
        }
    }

    private void updateUIResetTimes() {
        // Writes the current count into the label as an integer.
        mTextViewResetTimes.setText(String.format("今日剩余评分次数为%d", GlobalParams.getTodayRestTimes()));
    }

    private void reduceResetTimes() {
        // Lowers the shared daily count for isInvalidVipV2 users each time doUpEvent runs, then
        // refreshes the label.
        if (GlobalParams.isInvalidVipV2()) {
            GlobalParams.reduceTodayResetTime();
            updateUIResetTimes();
        }
    }

    /**
     * Stores each recording-start failure locally; it is created in toStart.
     */
    private MErrorBeanDao downloadDao;
    /**
     * Holds the most recent failure record built in startRecord.
     */
    private ErrorBean beanFlag;

    /**
     * Recording works as a toggle driven by isTouchDown. Example: a press flips it from false to
     * true and starts recording. The release shows the scoring text, and 1000 ms later the
     * runnable flips it back to false and calls doUpEvent.
     */
    @OnTouch(R.id.llRecordBtn)
    public boolean llRecordBtnOnTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Stops the exam ViewPager from taking the gesture as a swipe while the button is
            // held; the runnable after release allows swipes again.
            case MotionEvent.ACTION_DOWN:
                ((DoExamActivity) getActivity()).getExamViewPager().requestDisallowInterceptTouchEvent(true);
                isTouchDown = !isTouchDown;
                Log.i("dsy", "llRecordBtnOnTouch: lalala");
                if (isTouchDown) {
                    if (mAdapter != null) {
                        int position = mAdapter.getCurrPosition();
                        // With no item chosen, a message is shown and nothing is recorded.
                        if(position < 0){
                            UIUtils.showToastSafe("请选择题目");
                            return true;
                        }
                        // 答案超过40个词时改用 type "40"
                        if (type.equals("9")) {
                            // Example: an answer of 41 words separated by single spaces splits
                            // into 41 parts and switches the type.
                            if (mAdapter.getAnswer(mAdapter.getCurrPosition()).split(" ").length > 40) {
                                type = "40";
                            }
                            //听后简述，关键词
                        } else if (type.equals("13")) {
                            // The chosen item's keyword goes into VoiceEngineUtils.keyword, and an
                            // empty or missing one is stored as an empty string.
                            if(TextUtils.isEmpty(detail.getList().get(mAdapter.getCurrPosition()).getKeyword())){
                                VoiceEngineUtils.keyword="";
                            }else {
                                VoiceEngineUtils.keyword = detail.getList().get(mAdapter.getCurrPosition()).getKeyword();
                            }
                            Log.e("keyword",VoiceEngineUtils.keyword
                            );
                        }
                        // The scoring engine takes its type from this fragment's type, including
                        // the "13" and "40" rewrites.
                        VoiceEngCreateUtils.typeNew = type;
                        String con = getContent();
                        Log.e("content", con);
                        String sentence_id = mAdapter.getSentenceID(position);
                        // doUpEvent reads this flag back to decide whether to close the progress
                        // dialog.
                        LanvatiaGlobalParams.START_LANVATIA = true;
                        New_VoiceUtils.stopVoice();//停止播放
                        doDownEvent(position, con, sentence_id);
                    }
                } else {
                    if (mAdapter != null) {
                        return doUpEvent();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Each release shows the scoring text and calls startTakePicture, whether or not a
                // recording was running.
                exam_re_img.setVisibility(View.GONE);
                tv_dowork_content.setVisibility(View.VISIBLE);
                tv_dowork_content.setText("正在评分中...");
                // The Handler is created on the main thread inside the touch callback, so the
                // runnable runs there after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((DoExamActivity) getActivity()).getExamViewPager().requestDisallowInterceptTouchEvent(false);
                        isTouchDown = !isTouchDown;
                        if (!isTouchDown) {
                            if (mAdapter != null) {
                                doUpEvent();
                            }
                        }
                    }
                }, 1000);
                activity.startTakePicture();
                break;
        }

        // Returning true keeps the rest of the gesture coming here, so ACTION_UP is delivered.
        return true;
    }

    /**
     * Builds the reference text given to the engine. Options come from getContentShow split on
     * "#"; segment 0 is skipped, and later segments lose their first two characters. Example for
     * "situation answering" with "Q#A.foo#B.bar" and answer "bar": engine 2 gives "foo#bar", the
     * answer removed from the options and put last; any other engine gives "foo|bar|(foo|bar)+".
     */
    private String getContent() {
        if (mAdapter == null || mAdapter.getCurrPosition() < 0) {
            return "";
        }
        if (detail.getQuiz_type().equals("situation answering")) {
            if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                String content = "";
                for (int i = 0; i < getContentShow().split("#").length; i++) {
                    if (i == 0) continue;
                    if (!getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim().equals(mAdapter.getAnswer(mAdapter.getCurrPosition()).trim())) {
                        content = content + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "#";
                    }
                }
                content = content + mAdapter.getAnswer(mAdapter.getCurrPosition());
                Log.e("getContentShow", content);
                return content;
            } else {
                String contentYD = "";
                String contentGOOD = "(";
                for (int i = 0; i < getContentShow().split("#").length; i++) {
                    if (i == 0) continue;
                    contentYD = contentYD + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "|";
                    if (i == getContentShow().split("#").length - 1) {
                        contentGOOD = contentGOOD + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + ")+";
                    } else {
                        contentGOOD = contentGOOD + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + "|";
                    }
                }
                return contentYD + contentGOOD;
            }
        }
        //选择阅读特殊情况
        else if (detail.getQuiz_type().equals("selected reading")) {
            // Works as above, except that segment 0 is also an option and loses its first five
            // characters. Each segment must be at least as long as the part cut off, or substring
            // throws.
            if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                String content = "";
                for (int i = 0; i < getContentShow().split("#").length; i++) {
                    if (i == 0) {
                        if (!getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()).trim().equals(mAdapter.getAnswer(mAdapter.getCurrPosition()).trim())) {
                            content = content + getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()) + "#";
                        }
                    } else {
                        if (!getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim().equals(mAdapter.getAnswer(mAdapter.getCurrPosition()).trim())) {
                            content = content + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "#";
                        }
                    }
                }
                content = content + mAdapter.getAnswer(mAdapter.getCurrPosition());
                return content;
            } else {
                String contentYD = "";
                String contentGOOD = "(";
                for (int i = 0; i < getContentShow().split("#").length; i++) {
                    if (i == 0) {
                        contentYD = contentYD + getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()) + "|";
                        contentGOOD = contentGOOD + getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()).trim() + "|";
                    } else {
                        contentYD = contentYD + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "|";
                        if (i == getContentShow().split("#").length - 1) {
                            contentGOOD = contentGOOD + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + ")+";
                        } else {
                            contentGOOD = contentGOOD + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + "|";
                        }
                    }
                }
                return contentYD + contentGOOD;
            }
        } else {
            // For other quiz types the answer is used as it is, with non-breaking spaces (U+00A0)
            // turned into plain spaces.
            return mAdapter.getAnswer(mAdapter.getCurrPosition()).replace("\u00a0", " ");
        }
    }

    private void doDownEvent(final int position, final String con, final String sentence_id) {
        // The overlay shows first, and startRecord runs 100 ms after beforeRecord has had its
        // chance to switch engines.
        initRelativeLayout(getContentShow());
        beforeRecord();
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRecord(position, con, sentence_id);
            }
        }, 100);


    }

    private void startRecord(int position, String con, String sentence_id) {
        if (mAdapter != null) {
            lv_dowork_loudView.startChange();
            // The adapter returns -1 when recording fails to start; the extra parameters are
            // passed as an empty map.
            int res = mAdapter.startRecord(position, con, sentence_id, new HashMap<>(), mAdapter);
            if (res == -1) {
                // The failure record collects the host IP, network type, device model with app
                // version, engine parameters, call trace and the contents of crash.txt under
                // AiUtil's files dir, with fixed text used when the IP or the log is empty. It is
                // saved through downloadDao and sent by ErrorMiddle.
                String AllVersionLogs = NetworkUtil.getHostIP();
                String crash = AllVersionLogs;
                String tempstr = AiUtil.getFilesDir(UIUtils.getContext())
                        .getPath() + "/crash.txt";
                String crashLog = FileUtil.getPathByFile(tempstr);
                beanFlag = new ErrorBean(null, GlobalParams.userInfo.getUid(),
                        ENGlobalParams.error_details, "1", TextUtils.isEmpty(AllVersionLogs) ? "没网络" : AllVersionLogs, NetworkUtil.GetNetworkType(getActivity()), "2", Build.MODEL + Utils.getAppVersionName(getActivity()),
                        "评分故障", ENGlobalParams.engin_param, ENGlobalParams.callInfo.toString(), TextUtils.isEmpty(crashLog) ? "先生没打印log" : crashLog);
                downloadDao.addData(beanFlag);
                ErrorMiddle errorMiddle = new ErrorMiddle(this, getActivity());

                errorMiddle.sendError(ENGlobalParams.callInfo.toString(), ENGlobalParams.engin_param,
                        ENGlobalParams.error_details, "1", Build.MODEL + Utils.getAppVersionName(getActivity()), "2", "评分故障", TextUtils.isEmpty(crashLog) ? "先生没打印log" : crashLog,
                        GlobalParams.userInfo.getUid(), TextUtils.isEmpty(crash) ? "没网络" : crash, NetworkUtil.GetNetworkType(getActivity()));
                // The progress dialog is closed and a long toast is shown.
                mAdapter.closePd();
                Toast.makeText(getActivity(), "录音失败,请检查网络", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * 初始化录音界面
     */
    private void initRelativeLayout(String content) {
        //填写内容
        String tempContent = new String(content);
        String nextline = "\r\n";
        String secret = "#";
        //选择阅读显示处理
        if (tempContent.contains(secret)) {
            // Text with "#" is laid out one segment per line, each line after the first indented
            // by two spaces and every line ending in "\r\n", so "Q#A.x#B.y" becomes "Q", "  A.x"
            // and "  B.y".
            String[] tempContentSplit = tempContent.split(secret);
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < tempContentSplit.length; i++) {
                if (i == 0) {
                    str.append((tempContentSplit[i] + nextline));
                } else {
                    str.append("  " + tempContentSplit[i] + nextline);
                }
            }
            tempContent = str.toString();
        }
        // The overlay is shown and the activity title hidden; doUpEvent reverses both.
        rl_dowork_recordbg.setVisibility(View.VISIBLE);
        ((DoExamActivity) getActivity()).isHideTitle(true);
        if (TextUtils.isEmpty(tempContent)) {
            String[] images = null;
            // With no text, the chosen item's images are used: none shows the fixed recording
            // text, otherwise only the first image is loaded into exam_re_img.
            images = detail.getList().get(mAdapter.getCurrPosition()).getImages();
            if (images.length == 0) {
                //显示文本
                tv_dowork_content.setVisibility(View.VISIBLE);
                tv_dowork_content.setText("正在录音");
            } else {
                exam_re_img.setVisibility(View.VISIBLE);
                tv_dowork_content.setVisibility(View.GONE);
                PicassoUtils.show(getActivity(), images[0], exam_re_img);
            }
        } else {
            tv_dowork_content.setVisibility(View.VISIBLE);
            tv_dowork_content.setText(tempContent);
        }

    }

    /**
     * Shrinks the text until its last line is no longer ellipsised, checking after each layout
     * pass. Example: size 25 is applied and size becomes 24; if the last line is still cut, 24 is
     * applied on the next pass, and so on. The layout is null before the view is laid out, and
     * then nothing changes.
     */
    private void setTextViewSize(final TextView tv_content) {
        tv_content.post(new Runnable() {
            public void run() {
                Layout layout = tv_content.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    int height = tv_content.getLineHeight();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            tv_content.setTextSize(size--);
                            setTextViewSize(tv_content);
                        }
                    }
                }
            }
        });

    }

    private String getContentShow() {
        // Returns an empty string when there is no adapter or no chosen item, so getContent and
        // initRelativeLayout see empty text.
        if (mAdapter == null || mAdapter.getCurrPosition() < 0) {
            return "";
        }
        return mAdapter.getContent(mAdapter.getCurrPosition());
    }


    private boolean doUpEvent() {

        // The count is lowered, and the overlay, title, button colour and level animation are
        // reset, before the selection check, so all of this happens even when no item is chosen.
        reduceResetTimes();

        if (GlobalParams.isInvalidVipV2()) {
            mLayoutRecordTimes.setVisibility(View.VISIBLE);
        }

        ((DoExamActivity) getActivity()).isHideTitle(false);
        rl_dowork_recordbg.setVisibility(View.GONE);
        llRecordBtn.setBackgroundColor(getResources().getColor(R.color.home_bg));
        lv_dowork_loudView.stopChange();
        if (mAdapter.getCurrPosition() < 0) {
            return true;
        }
        // The progress dialog goes up before recording and both engines stop. Each engine is
        // stopped only if it exists, and the xsEngine stop is noted in callInfo.
        mAdapter.showPd(getActivity());

        stopRecord();
        if (VoiceEngCreateUtils.xsEngine != null) {
            VoiceEngCreateUtils.xsEngine.stop();
            ENGlobalParams.callInfo.append("SingEngine.stop->");
        }
        if (VoiceEngCreateUtils.dsyEngine != null) {
            VoiceEngCreateUtils.dsyEngine.stopEvaluate();
            Log.i("dsy==>", "停止");
        }
        // When START_LANVATIA is true, the progress dialog stays open after this method returns.
        if (!LanvatiaGlobalParams.START_LANVATIA) {
            mAdapter.closePd();
        }

        // The ACTION_DOWN branch returns this false as its touch result.
        return false;


    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Delegates to the adapter, which holds the recording.
        mAdapter.stopRecord();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. viewActivity survives, and onCreateView binds it again.
        ButterKnife.unbind(this);
    }
}
