package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.dorbevo.talk.android.phone.bean.ClassStudentBean;
import me.dorbevo.talk.android.phone.middle.SelectStudentMiddle;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 选择接收作业的学生：列出班级学生，勾选后返回 "list"（选中的学生）和 "total"（学生总数）。
 * 没有传入已选学生时默认全选。
 */
public class SelectStudentActivity extends BaseAppCompatActivity {

    private TextView tvClassName;
    private CheckBox cbSelectAll;
    private ListView lvStudents;
    private TextView tvSelectOk;

    private final List<ClassStudentBean.DataEntity> students = new ArrayList<>();
    /**
     * 选中学生的 uid
     */
    private final Set<String> checked = new HashSet<>();
    private final StudentAdapter adapter = new StudentAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void toStart() {
        if (title_tv != null) {
            title_tv.setText("选择学生");
        }
        tvClassName = (TextView) findViewById(R.id.tv_class_name);
        cbSelectAll = (CheckBox) findViewById(R.id.cb_select_all);
        lvStudents = (ListView) findViewById(R.id.lv_students);
        tvSelectOk = (TextView) findViewById(R.id.tv_select_ok);
        tvClassName.setText(getIntent().getStringExtra("class_name"));
        List<ClassStudentBean.DataEntity> selected = (List<ClassStudentBean.DataEntity>) getIntent().getSerializableExtra("selected");
        if (selected != null) {
            for (ClassStudentBean.DataEntity student : selected) {
                checked.add(student.getUid());
            }
        }
        lvStudents.setAdapter(adapter);
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.clear();
                if (cbSelectAll.isChecked()) {
                    for (ClassStudentBean.DataEntity student : students) {
                        checked.add(student.getUid());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        tvSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        showMyprogressDialog();
        new SelectStudentMiddle(this, this).getStudentList(getIntent().getStringExtra("cid"), getIntent().getStringExtra("uid"));
    }

    @Override
    public void successFromMid(Object... objects) {
        super.successFromMid(objects);
        if ((int) objects[1] != SelectStudentMiddle.STUDENT_LIST) {
            return;
        }
        ClassStudentBean bean = (ClassStudentBean) objects[0];
        students.clear();
        if (bean.getData() != null) {
            students.addAll(bean.getData());
        }
        // 没有已选的学生时默认全选
        if (checked.isEmpty()) {
            for (ClassStudentBean.DataEntity student : students) {
                checked.add(student.getUid());
            }
        }
        refreshSelectAll();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failedFrom(Object... objects) {
        super.failedFrom(objects);
        UIUtils.showToastSafe("获取学生名单失败");
    }

    private void refreshSelectAll() {
        cbSelectAll.setChecked(!students.isEmpty() && checked.size() == students.size());
    }

    private void commit() {
        ArrayList<ClassStudentBean.DataEntity> list = new ArrayList<>();
        for (ClassStudentBean.DataEntity student : students) {
            if (checked.contains(student.getUid())) {
                list.add(student);
            }
        }
        if (list.isEmpty()) {
            UIUtils.showToastSafe("请至少选择一名学生");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("list", list);
        intent.putExtra("total", students.size());
        setResult(RESULT_OK, intent);
        finish();
    }

    private class StudentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return students.size();
        }

        @Override
        public Object getItem(int position) {
            return students.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_select_student, parent, false);
            }
            final ClassStudentBean.DataEntity student = students.get(position);
            CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb_student);
            cb.setOnCheckedChangeListener(null);
            cb.setText(student.getName());
            cb.setChecked(checked.contains(student.getUid()));
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checked.add(student.getUid());
                    } else {
                        checked.remove(student.getUid());
                    }
                    refreshSelectAll();
                }
            });
            return convertView;
        }
    }
}
