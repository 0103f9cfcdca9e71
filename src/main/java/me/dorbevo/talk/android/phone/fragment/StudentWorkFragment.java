package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.adapter.HistoryDrillBaseAdapter;
import me.dorbevo.talk.android.phone.bean.HomeWorkBean;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.DateUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 学生作业页：老师布置给本班的作业，点一项进入它的测试目录。
 * job_status 是进入答题时的作业状态，目录页、答题页和题目适配器据此决定能否作答
 */
public class StudentWorkFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * 0 正常作答，1 查看答案（只看不答）
     */
    public static int job_status = 0;

    private final List<HomeWorkBean.DataBean.ListBean> works = new ArrayList<>();
    private HistoryDrillBaseAdapter adapter;
    private TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_work, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_work);
        tvEmpty = (TextView) view.findViewById(R.id.tv_work_empty);
        adapter = new HistoryDrillBaseAdapter(getActivity(), works);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMyprogressDialog();
        new WorkCatalogMiddle(this, getActivity()).getWorkList(PreferencesUtils.getUid());
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == WorkCatalogMiddle.WORK_LIST) {
            HomeWorkBean bean = (HomeWorkBean) object;
            works.clear();
            if (bean.getStatus() == 1 && bean.getData() != null && bean.getData().getList() != null) {
                works.addAll(bean.getData().getList());
            }
            adapter.notifyDataSetChanged();
            tvEmpty.setText(works.isEmpty() ? (TextUtils.isEmpty(bean.getMsg()) ? "暂无作业" : bean.getMsg()) : "");
            tvEmpty.setVisibility(works.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailed(int tag) {
        super.onFailed(tag);
        if (works.isEmpty()) {
            tvEmpty.setText("网络异常，请稍后再试");
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进入作业的测试目录：截止时间已过只能查看（job_status 1），否则可以作答
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeWorkBean.DataBean.ListBean work = works.get(position);
        DoExamActivity.choosesThreeItem.clear();
        DoExamActivity.choosesFourItem.clear();
        DoExamActivity.choosesFive.clear();
        DoExamActivity.choosesSix.clear();
        DoExamActivity.choosesSeven.clear();
        DoExamActivity.choosesEight.clear();
        ExamCatalogActivity.submitTask.clear();
        GlobalParams.isWorkType = 2;
        job_status = DateUtils.getTime(work.getEnd_time()) < System.currentTimeMillis() ? 1 : 0;
        Bundle bundle = new Bundle();
        bundle.putInt("percent", Integer.valueOf(work.getPercent()));
        bundle.putString("job_id", work.getJob_id());
        bundle.putString("stu_job_id", work.getStu_job_id());
        bundle.putString("uid", PreferencesUtils.getUid());
        Intent intent = new Intent(getActivity(), ExamCatalogActivity.class);
        if (!TextUtils.isEmpty(work.getComment())) {
            intent.putExtra("evaluated", true);
        }
        intent.putExtra("data", bundle);
        startActivity(intent);
    }
}
