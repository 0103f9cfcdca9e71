package me.dorbevo.talk.android.phone.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;

import java.util.List;

import me.dorbevo.talk.android.phone.adapter.CreatWorkQuizAdapter;
import me.dorbevo.talk.android.phone.bean.LessonInfoEntity;
import me.dorbevo.talk.android.phone.bean.WorkContentBean;
import me.dorbevo.talk.android.phone.bean.WorkDataBean;
import me.dorbevo.talk.android.phone.middle.CreatWorkMiddle;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 作业/测评的题目内容：列出单元里的各道题和句子数；带 "quizid" 打开时定位到那道题
 */
public class CreatWorkContentActivity extends BaseAppCompatActivity {

    private ListView lvWorkContent;
    private TextView tvEmpty;

    private WorkDataBean dataBean;
    private String quizid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_work_content;
    }

    @Override
    protected void toStart() {
        if (title_tv != null) {
            title_tv.setText("题目内容");
        }
        lvWorkContent = (ListView) findViewById(R.id.lv_work_content);
        tvEmpty = (TextView) findViewById(R.id.tv_work_content_empty);
        dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        quizid = getIntent().getStringExtra("quizid");
        if (dataBean == null) {
            finish();
            return;
        }
        showMyprogressDialog();
        new CreatWorkMiddle(this, this).getWorkContent(dataBean.getUnitid());
    }

    @Override
    public void successFromMid(Object... objects) {
        super.successFromMid(objects);
        if ((int) objects[1] != CreatWorkMiddle.WORK_CONTENT) {
            return;
        }
        WorkContentBean bean = (WorkContentBean) objects[0];
        if (bean.getStatus() != 1) {
            UIUtils.showToastSafe(bean.getMsg());
            return;
        }
        List<LessonInfoEntity> list = bean.getData();
        lvWorkContent.setAdapter(new CreatWorkQuizAdapter(this, list, dataBean));
        lvWorkContent.setEmptyView(tvEmpty);
        if (quizid != null && list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (quizid.equals(list.get(i).getQuiz_id())) {
                    lvWorkContent.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void failedFrom(Object... objects) {
        super.failedFrom(objects);
        UIUtils.showToastSafe("网络异常，请检查网络！");
    }
}
