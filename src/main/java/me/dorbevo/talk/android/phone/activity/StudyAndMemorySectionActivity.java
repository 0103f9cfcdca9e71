/*
 * Shows the parts of one unit in a vertical list. toStart reads the book and unit ids from the
 * launching intent and creates the data-access objects. Each onResume then reloads that unit's
 * parts, attaches a new adapter and shows the count, relying on toStart having already set partDao
 * and unitid.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.StudyAndMemorySectionAadpter;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookTypeSnetenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MPartDao;
import me.dorbevo.talk.newandroid.phone.R;

public class StudyAndMemorySectionActivity extends BaseAppCompatActivity {


    @Bind(R.id.rly_study_memory_section)
    RecyclerView rlyStudyMemorySection;
    @Bind(R.id.tv_all_num)
    TextView tvAllNuml;

    @Bind(R.id.title_tv)
    TextView titleTv;
    private List<PartBean> partBeans = new ArrayList<>();
    private StudyAndMemorySectionAadpter studyAndMemorySectionAadpter;
    private MBookTypeSnetenceDao dao;
    private MPartDao partDao;
    private long bookid;
    private long unitid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_and_memory;
    }

    @Override
    protected void toStart() {
        titleTv.setText("教辅节目录");
        // A value of -1 marks a missing extra, and onResume checks for it on unitid.
        bookid = getIntent().getLongExtra("bookid", -1);
        unitid = getIntent().getLongExtra("unitid", -1);
        dao = new MBookTypeSnetenceDao(this);
        partDao = new MPartDao(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a unit id no query runs and the list keeps its initial empty collection, so the
        // count below reads zero.
        if (unitid != -1) {
            partBeans = partDao.getPartsByUnitId(unitid);

            // A new adapter is built on every resume, so the list matches the database as of that
            // resume.
            studyAndMemorySectionAadpter = new StudyAndMemorySectionAadpter(this, partBeans);
            rlyStudyMemorySection.setLayoutManager(new LinearLayoutManager(StudyAndMemorySectionActivity.this));
            rlyStudyMemorySection.setAdapter(studyAndMemorySectionAadpter);
        }
        // This runs even when no unit was given, and then shows the size of the current list.
        tvAllNuml.setText("总节数:" + partBeans.size());
    }
}
