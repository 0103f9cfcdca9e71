/*
 * Shows a preview of an exam task built from a WorkDataBean passed in the launching intent, lets
 * the user adjust the deadline and student selection, and submits it. toStart fills the deadline
 * and student summary, then requests exam details through CreatWorkMiddle. Results come back in
 * successFromMid keyed by a method code, and failures arrive in failedFrom. onClick routes clicks
 * by view id: the time popup reports back through onCommit, the student picker through
 * onActivityResult, and publishing goes through creatExam. dataBean is the state all handlers read
 * and change, and they assume toStart has set it.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.ExameInfo;
import me.dorbevo.talk.android.phone.bean.LessonInfoEntity;
import me.dorbevo.talk.android.phone.bean.WorkDataBean;
import me.dorbevo.talk.android.phone.middle.CreatWorkMiddle;
import me.dorbevo.talk.android.phone.utils.ActivityManager;
import me.dorbevo.talk.android.phone.utils.DateUtils;
import me.dorbevo.talk.android.phone.utils.PopUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class CreatExamPreviewActivity extends BaseAppCompatActivity implements PopUtils.OnPopDismissListener {

    @Bind(R.id.creatwork_finishtime)
    TextView creatwork_finishtime;
    private WorkDataBean dataBean;
    /**
     * Display pattern for the deadline, used for the finish-time text and stored as deadlinestr.
     */
    private String formatstr = "MM/dd(EEEE)HH点前";
    /**
     * Pattern of the deadline value stored in dataBean and sent on publish; onCommit builds its
     * strings in this same shape.
     */
    private String deadformatstr = "yyyy-MM-dd HH:mm:ss";
    /**
     * year, month, day and hour hold the last values picked in the time popup and are handed back
     * to it on reopen; they stay null until the first onCommit.
     */
    private String day;
    private String hour;
    private List<LessonInfoEntity> lessonInfoList = new ArrayList<>();
    private String year;
    private String month;
    /**
     * Read from the intent with -1 when absent, and forwarded unchanged to the content screen.
     */
    private int type_code;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.ll_exam_content)
    LinearLayout examContentLl;
    @Bind(R.id.tv_exam_name)
    TextView tvExamName;
    @Bind(R.id.creatwork)
    TextView creatwork;
    @Bind(R.id.tv_student)
    TextView tv_student;
    @Bind(R.id.tv_time_and_score)
    TextView exameDesc;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_text)
    TextView tv_text;
    private int quizNum;

    @Override
    protected void toStart() {
        // Without a "data" extra the dataBean branch is skipped, so nothing is filled in or
        // requested.
        dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        type_code = getIntent().getIntExtra("type_code",-1);
        if (dataBean != null) {
            // Marks the bean as normal; work_reset later switches it to RESET so the caller can
            // tell the two outcomes apart.
            dataBean.setSTATUS(WorkDataBean.NOMAL);
            setStudentListText(dataBean.getTotal());
            // With no deadline yet, a default is taken from DateUtils with an offset of 1. It is
            // written both as display text and as the stored deadline, so the two agree.
            if (dataBean.getDeadline() == null || dataBean.getDeadline().equals("")) {
                String time = DateUtils.getNumAfterTimeText(formatstr, 1);
                creatwork_finishtime.setText(time);
                dataBean.setDeadlinestr(time);
                dataBean.setDeadline(DateUtils.getNumAfterDeadline(deadformatstr, 1));
            } else {
                creatwork_finishtime.setText(dataBean.getDeadlinestr());
            }
            // The dialog is hidden again in successFromMid or failedFrom when the request ends.
            showMyprogressDialog();
            new CreatWorkMiddle(this, this).getExamInfo(dataBean.getUnitid(), new ExameInfo());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_exam_preview;
    }

    @Override
    public void successFromMid(Object... objects) {
        super.successFromMid(objects);
        hideMyprogressDialog();
        // objects[1] carries the request code and must be an Integer; objects[0] is the response,
        // cast according to that code.
        int method = (int) objects[1];
        Object object = objects[0];
        //发布结果
        if (method == 1725) {
            BaseBean baseBean = (BaseBean) object;
            // Re-enables the publish button that onClick disabled; when the status is not 1 the
            // screen stays open, so the user can retry.
            creatwork.setClickable(true);
            if (baseBean.getStatus()==1) {
                UIUtils.showToastSafe(getString(R.string.commit_success_msg));
                ActivityManager.getActivityManager().removeActivity();
                finish();
            }
        }
        //测评信息
        if (method == 1724) {
            ExameInfo quiz = (ExameInfo)object;
            ExameInfo.ExamData data = quiz.getData();

            tvExamName.setText(data.getName());
            tvNumber.setText(data.getQuiz_number());
            exameDesc.setText("本次测评总时间为"+data.getAllow_time()+"分钟，总分为"+data.getTotal_score()+"分。");
            //pay_need 为 "2" 时展示提示
            if(data.getPay_need()!=null&&data.getPay_need().equals("2")){
                ll.setVisibility(View.VISIBLE);
                tv_text.setText(data.getMsg());
            }
        }
    }

    private void showChargeTip(String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_free, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) findViewById(android.support.design.R.id.bottom), Gravity.CENTER, 0, 200);
        TextView tv = (TextView) view.findViewById(R.id.tv_text);
        tv.setText(message);
        view.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void failedFrom(Object... msg) {
        super.failedFrom(msg);
        hideMyprogressDialog();
        // Restores the publish button so a failed submission can be tapped again.
        creatwork.setClickable(true);
    }

    @OnClick({R.id.linear_finishtime
            , R.id.work_reset
            , R.id.creatwork
            , R.id.linear_studentlist
            ,R.id.ll_exam_content
            ,R.id.make_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_finishtime:
                // Seeds the popup with the previous choice; the picked time comes back through
                // onCommit.
                PopUtils.getInstance().setDate(year, month, day, hour);
                PopUtils.getInstance().showTimePopou(this, findViewById(android.support.design.R.id.bottom), this);
                break;
            case R.id.linear_studentlist:
                Intent intent = new Intent(this, SelectStudentActivity.class);
                // The current selection is passed in so the picker can start from it; its result
                // is read in onActivityResult under request code 40.
                intent.putExtra("selected", (Serializable) dataBean.getSelects());
                intent.putExtra("cid", dataBean.getCid());
                intent.putExtra("uid", dataBean.getUid());
                intent.putExtra("class_name", dataBean.getClass_name());
                startActivityForResult(intent, 40);
                break;
            case R.id.ll_exam_content:
                //题目内容
                Intent workContentIntent = new Intent(context, CreatWorkContentActivity.class);
                workContentIntent.putExtra("data", dataBean);
                workContentIntent.putExtra("type_code",this.type_code);
                startActivity(workContentIntent);
                break;
            case R.id.work_reset:
                //重新选择
                dataBean.setSTATUS(WorkDataBean.RESET);
                Intent intent1 = new Intent();
                intent1.putExtra("data", dataBean);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.creatwork:
                //发布任务
                creatwork.setClickable(false);
                // isVisbale returns true when there is no usable book id. In that case it has
                // already shown the error, and the screen closes without submitting.
                if (isVisbale()){
                    finish();
                }else {
                    showMyprogressDialog();
                    Log.e("data", "onClick: "+dataBean.getUid() );
                    Log.e("data", "onClick: "+dataBean.getCid() );
                    Log.e("data", "onClick: "+dataBean.getUnitid() );
                    Log.e("data", "onClick: "+dataBean.getDeadline() );
                    Log.e("data", "onClick: "+dataBean.getUids() );
                    new CreatWorkMiddle(this,this).creatExam(dataBean);
                }
                break;
            case R.id.make_sure:
                this.ll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the student picker's result is handled; a cancelled pick leaves the selection
        // unchanged.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            dataBean.setSelects((List) data.getSerializableExtra("list"));
            // selectToArray runs after the new selection is set and before setStudentListText
            // reads getUids for the count.
            dataBean.selectToArray();
            setStudentListText(data.getIntExtra("total", 0));
        }
    }

    public boolean isVisbale() {
        // A book id that is null, empty or "0" counts as missing; before returning true this also
        // calls removeActivity on the ActivityManager.
        if (dataBean.getBook_id()==null||dataBean.getBook_id().equals("")||dataBean.getBook_id().equals("0")) {
            UIUtils.showToastSafe(getString(R.string.error));
            ActivityManager.getActivityManager().removeActivity();
            return true;
        } else
        return false;
    }

    public void setStudentListText(int total) {
        dataBean.setTotal(total);
        // For example, total 30 with 12 uids shows "已选：12/30". Thirty uids, no uids or a total of
        // 0 all show the all-selected default text.
        if (total == 0 || dataBean.getUids() == null || dataBean.getUids().size() == 0) {
            tv_student.setText("默认全选");
        } else {
            if (total == dataBean.getUids().size()) {
                tv_student.setText("默认全选");
            } else {
                tv_student.setText("已选："+dataBean.getUids().size()+"/"+total);
            }
        }
    }


    @Override
    protected String setTitle() {
        return getString(R.string.work_preview);
    }


    @Override
    public void onCommit(String s, int i) {

    }

    @Override
    public void onCommit(String year, String month, String day, String hour) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        // Builds the stored deadline in the deadformatstr shape with minutes and seconds fixed at
        // zero. It then reformats the same string with formatstr for display, so the stored and
        // shown values match.
        dataBean.setDeadline(year + "-" + month + "-" + day + " " + hour + ":00:00");
        String time = DateUtils.stringToDate(year + "-" + month + "-" + day + " " + hour + ":00:00", formatstr);
        dataBean.setDeadlinestr(time);
        creatwork_finishtime.setText(time);
    }

    @Override
    public void onCancel() {

    }
}
