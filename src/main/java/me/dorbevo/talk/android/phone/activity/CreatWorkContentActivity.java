package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.CreatWorkQuizAdapter;
import me.dorbevo.talk.android.phone.adapter.ExerciseChoseAdapter;
import me.dorbevo.talk.android.phone.bean.BookInfoBean;
import me.dorbevo.talk.android.phone.bean.LessonInfoEntity;
import me.dorbevo.talk.android.phone.bean.ListBookBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.Quiz;
import me.dorbevo.talk.android.phone.bean.WorkContentBean;
import me.dorbevo.talk.android.phone.bean.WorkDataBean;
import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.middle.CapterUnitMiddle;
import me.dorbevo.talk.android.phone.middle.CreatWorkMiddle;
import me.dorbevo.talk.android.phone.utils.ActivityManager;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 布置测评的题目内容：选课本与单元，列出单元的各道题和句子数，下一步进入预览。
 * 带 "data" 打开时只查看那个单元的题目，带 "quizid" 时定位到那道题
 */
public class CreatWorkContentActivity extends BaseAppCompatActivity {

    private TextView tvBook;
    private ListView lvUnits;
    private ListView lvWorkContent;
    private TextView tvEmpty;
    private TextView tvNext;

    private WorkDataBean dataBean;
    private String quizid;
    private int typeCode;
    private List<BookBean> books = new ArrayList<>();
    private List<LessonBean> units = new ArrayList<>();
    private ExerciseChoseAdapter unitAdapter;
    private CreatWorkQuizAdapter quizAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_work_content;
    }

    @Override
    protected void toStart() {
        if (title_tv != null) {
            title_tv.setText("题目内容");
        }
        tvBook = (TextView) findViewById(R.id.tv_book);
        lvUnits = (ListView) findViewById(R.id.lv_units);
        lvWorkContent = (ListView) findViewById(R.id.lv_work_content);
        tvEmpty = (TextView) findViewById(R.id.tv_work_content_empty);
        tvNext = (TextView) findViewById(R.id.tv_next);
        lvWorkContent.setEmptyView(tvEmpty);
        dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        quizid = getIntent().getStringExtra("quizid");
        typeCode = getIntent().getIntExtra("type_code", -1);
        if (dataBean != null) {
            tvBook.setVisibility(View.GONE);
            lvUnits.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            showMyprogressDialog();
            new CreatWorkMiddle(this, this).getWorkContent(dataBean.getUnitid());
            return;
        }
        ActivityManager.getActivityManager().addActivity(this);
        LoginBean.DataEntity user = PreferencesUtils.getUserInfo();
        dataBean = new WorkDataBean();
        dataBean.setUid(user.getUid());
        dataBean.setCid(user.getCid());
        dataBean.setClass_name(user.getClass_name());
        unitAdapter = new ExerciseChoseAdapter(this, units);
        lvUnits.setAdapter(unitAdapter);
        lvUnits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseUnit(position);
            }
        });
        tvBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] names = new String[books.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = books.get(i).getBook_name();
                }
                new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chooseBook(which);
                    }
                }).show();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview();
            }
        });
        showMyprogressDialog();
        new CapterUnitMiddle(this, this).getBookList(dataBean.getUid(), dataBean.getCid());
    }

    private void chooseBook(int position) {
        BookBean book = books.get(position);
        tvBook.setText(book.getBook_name());
        dataBean.setBook_id(String.valueOf(book.getBook_id()));
        typeCode = book.getType_code() == null ? -1 : Integer.parseInt(book.getType_code());
        dataBean.setUnitid(null);
        units.clear();
        unitAdapter.notifyDataSetChanged();
        lvWorkContent.setAdapter(null);
        showMyprogressDialog();
        new CapterUnitMiddle(this, this).getBookInfo(dataBean.getBook_id(), new BookInfoBean());
    }

    private void chooseUnit(int position) {
        unitAdapter.setSelected(position);
        dataBean.setUnitid(String.valueOf(units.get(position).getLesson_id()));
        quizAdapter = null;
        lvWorkContent.setAdapter(null);
        showMyprogressDialog();
        new CreatWorkMiddle(this, this).getWorkContent(dataBean.getUnitid());
    }

    /**
     * 选好单元且单元有题目时，带着单元的全部题目进入预览
     */
    private void preview() {
        if (dataBean.getUnitid() == null || quizAdapter == null || quizAdapter.getCount() == 0) {
            UIUtils.showToastSafe("请选择单元");
            return;
        }
        List<Quiz> quizList = new ArrayList<>();
        for (int i = 0; i < quizAdapter.getCount(); i++) {
            quizList.add(quizAdapter.getQuiz(i));
        }
        dataBean.setQuizList(quizList);
        Intent intent = new Intent(this, CreatExamPreviewActivity.class);
        intent.putExtra("data", dataBean);
        intent.putExtra("type_code", typeCode);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 预览里点了重新选择：带回的数据（截止时间、学生）留下，单元重新选
        if (requestCode == 1 && resultCode == RESULT_OK) {
            dataBean = (WorkDataBean) data.getSerializableExtra("data");
            if (dataBean.getSTATUS() == WorkDataBean.RESET) {
                dataBean.setUnitid(null);
                unitAdapter.setSelected(-1);
                lvWorkContent.setAdapter(null);
            }
        }
    }

    @Override
    public void successFromMid(Object... objects) {
        super.successFromMid(objects);
        int code = (int) objects[1];
        if (code == CapterUnitMiddle.LIST_TEXTBOOK) {
            books = ((ListBookBean) objects[0]).getData();
            if (books != null && !books.isEmpty()) {
                chooseBook(0);
            }
        } else if (code == CapterUnitMiddle.BOOKINFO_CODE) {
            units.addAll(((BookInfoBean) objects[0]).getData());
            unitAdapter.setSelected(-1);
        } else if (code == CreatWorkMiddle.WORK_CONTENT) {
            WorkContentBean bean = (WorkContentBean) objects[0];
            if (bean.getStatus() != 1) {
                UIUtils.showToastSafe(bean.getMsg());
                return;
            }
            List<LessonInfoEntity> list = bean.getData();
            quizAdapter = new CreatWorkQuizAdapter(this, list, dataBean);
            lvWorkContent.setAdapter(quizAdapter);
            if (quizid != null && list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (quizid.equals(list.get(i).getQuiz_id())) {
                        lvWorkContent.setSelection(i);
                        break;
                    }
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
