/*
 * Lists the courses the user has bought, eight per page, through GetBroadcastMyClassTableMiddle.
 * It offers pull-to-refresh, load-more, an empty view and tap-through to course details. toStart
 * sends the first page request, builds the adapter over myClassTableList and links the swipe
 * layout and the list to each other; replies arrive in onSuccess and onFailed. isSpni marks a
 * refresh, which clears the list on success, while curPage is raised before each load-more and
 * lowered again if it fails. Back navigation goes to a home screen chosen by the user's role.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.sina.weibo.sdk.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.MyBuyCourseAdapter;
import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;
import me.dorbevo.talk.android.phone.middle.GetBroadcastMyClassTableMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 我的课程库，已购课程表
 */
public class MyBuyCourseActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.rl_buy_course_empty)
    RelativeLayout rl_buy_course_empty;
    @Bind(R.id.refresh_and_buy_course)
    RefreshAndLoadMoreView refresh_and_buy_course;
    @Bind(R.id.load_buy_course_list)
    LoadMoreListView load_buy_course_list;
    @Bind(R.id.buy_course_goback)
    ImageView buy_course_goback;
    @Bind(R.id.title_buy_completed)
    TextView title_buy_completed;
    @Bind(R.id.btn_buy_my_course)
    Button btn_buy_my_course;
    @Bind(R.id.title_my_buy)
    RelativeLayout title_my_buy;

    /**
     * True after a pull-to-refresh and false after a load-more. It starts false, so the first page
     * is appended to the empty list.
     */
    private boolean isSpni;
    MyBuyCourseAdapter adapter;
    private int pageSize = 8;
    private int curPage = 1;
    private List<GetMyClassTableBean.DataEntity> myClassTableList = new ArrayList<>();
    /**
     * Holds the hp_flag intent extra; a value of "1" makes back navigation for role 1 simply
     * finish.
     */
    String hp_flag = "";

    @Override
    protected int getLayoutId() {
        // Role 1 gets the theme from the com.jelly.mango resources and any other role gets
        // AppTheme1; the layout id is the same for both.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        } else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_buy_course_list;
    }


    @Override
    protected void toStart() {
        hp_flag = getIntent().getStringExtra("hp_flag");
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            title_my_buy.setBackgroundResource(R.color.title_blue);
        } else {
            title_my_buy.setBackgroundResource(R.color.green);
        }
        Log.i("lvid", PreferencesUtils.getLiveUid() + "");
        // Asks for page curPage, which is 1 here, with pageSize 8 rows for the live uid stored in
        // preferences.
        new GetBroadcastMyClassTableMiddle(this, this).getMyClassTables(PreferencesUtils.getLiveUid(), curPage, pageSize);
        adapter = new MyBuyCourseAdapter(this, myClassTableList);
        load_buy_course_list.setAdapter(adapter);
        refresh_and_buy_course.setLoadMoreListView(load_buy_course_list);
        load_buy_course_list.setRefreshAndLoadMoreView(refresh_and_buy_course);
        refresh_and_buy_course.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isSpni = true;
                // Resetting curPage to 1 with isSpni true makes the reply replace all rows instead
                // of appending page 1 again.
                curPage = 1;
                new GetBroadcastMyClassTableMiddle(MyBuyCourseActivity.this, MyBuyCourseActivity.this).getMyClassTables(PreferencesUtils.getLiveUid(), curPage, pageSize);
            }
        });
        buy_course_goback.setOnClickListener(this);
        btn_buy_my_course.setOnClickListener(this);
        load_buy_course_list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isSpni = false;
                loadData();
            }
        });
        title_buy_completed.setOnClickListener(this);
        //课程详情跳转
        load_buy_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyBuyCourseActivity.this, CourseDetailActivity.class);
                // position indexes myClassTableList directly, so the adapter must show rows in
                // list order. A null api_url is sent as an empty string.
                intent.putExtra("course_id", myClassTableList.get(position).course_id);
                intent.putExtra("url", myClassTableList.get(position).api_url == null ? "" : myClassTableList.get(position).api_url);
                intent.putExtra("isBuy", true);
                startActivity(intent);

            }
        });
    }

    private void loadData() {
        // curPage is raised before the request, so it names the page being fetched; onFailed
        // lowers it again on failure.
        curPage += 1;
        new GetBroadcastMyClassTableMiddle(this, this).getMyClassTables(PreferencesUtils.getLiveUid(), curPage, pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_course_goback:
                // Role 2 opens StudentHomeActivity with flag "1". Role 1 finishes when hp_flag is
                // "1", or else opens TeacherHomeActivity with flag "1" and finishes. Any other
                // role gets only the super.onBackPressed call. "1".equals also works when the
                // extra was absent and hp_flag is null.
                super.onBackPressed();
                if (PreferencesUtils.getUserInfo().getRole() == 2) {
                    Intent intent = new Intent(MyBuyCourseActivity.this, StudentHomeActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    MyBuyCourseActivity.this.finish();
                } else if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    if ("1".equals(hp_flag)) {
                        finish();
                    } else {
                        Intent intent = new Intent(MyBuyCourseActivity.this, TeacherHomeActivity.class);
                        intent.putExtra("flag", "1");
                        startActivity(intent);
                        MyBuyCourseActivity.this.finish();
                    }
                }
                break;
            case R.id.title_buy_completed://跳转已完成
                startActivity(new Intent(MyBuyCourseActivity.this, HasBeenCompleteActivity.class));
                break;
            case R.id.btn_buy_my_course://空页面跳转
                startActivity(new Intent(MyBuyCourseActivity.this, ClassificationMoreActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Only request code 5 is handled. The refresh check comes first, so old rows are cleared
        // before the reply's status decides what to show.
        if (requestCode == 5) {
            GetMyClassTableBean getMyClassTableBean = (GetMyClassTableBean) result;
            if (isSpni) {
                myClassTableList.clear();
            }
            Log.i("1234567", JSON.toJSONString(result));
            // Status 0 shows the empty view when no rows are loaded, turns off load-more and ends
            // both loading indicators.
            if (getMyClassTableBean.getStatus() == 0) {
                // After a refresh the list is already cleared, so status 0 shows the empty view;
                // on a load-more, the earlier rows keep it hidden.
                rl_buy_course_empty.setVisibility(myClassTableList.isEmpty() ? View.VISIBLE : View.GONE);
                load_buy_course_list.setHaveMoreData(false);
                refresh_and_buy_course.setRefreshing(false);
                load_buy_course_list.onLoadComplete();
            } else if (getMyClassTableBean.getStatus() == 1) {
                rl_buy_course_empty.setVisibility(View.GONE);
                myClassTableList.addAll(getMyClassTableBean.data);
                adapter.notifyDataSetChanged();
                // a page shorter than pageSize is the last one
                if (getMyClassTableBean.data.size() < pageSize) {
                    load_buy_course_list.setHaveMoreData(false);
                } else {
                    load_buy_course_list.setHaveMoreData(true);
                }
                refresh_and_buy_course.setRefreshing(false);
                load_buy_course_list.onLoadComplete();
            }
        }
    }

    @Override
    public void onFailed(int code) {
        super.onFailed(code);
        // On failure a toast is shown, both loading indicators end, and a failed load-more page
        // is asked for again next time.
        if (!isSpni && curPage > 1) {
            // Example: a load-more that raised curPage from 2 to 3 and failed leaves it at 2, so
            // the next loadData asks for page 3 again. The curPage > 1 check keeps it at 1 or
            // above.
            curPage -= 1;
        }
        refresh_and_buy_course.setRefreshing(false);
        load_buy_course_list.onLoadComplete();
        UIUtils.showToast(context, "网络异常，请检查网络！", Toast.LENGTH_SHORT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, repeats the role-based navigation of the back button in
        // onClick.
        if (PreferencesUtils.getUserInfo().getRole() == 2) {
            Intent intent = new Intent(MyBuyCourseActivity.this, StudentHomeActivity.class);
            intent.putExtra("flag", "1");
            startActivity(intent);
            MyBuyCourseActivity.this.finish();
        } else if (PreferencesUtils.getUserInfo().getRole() == 1) {
            if ("1".equals(hp_flag)) {
                finish();
            } else {
                Intent intent = new Intent(MyBuyCourseActivity.this, TeacherHomeActivity.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
                MyBuyCourseActivity.this.finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
