/*
 * Shows the user's completed courses as a paged list with pull-to-refresh and load-more. toStart
 * styles the title by role, attaches the adapter over myClassTableList and requests page 1.
 * Refresh resets curPage to 1 and load-more increments it, and both send their request through
 * GetCourseCompleteMiddle. onSuccess handles results under request code 5, and onFailed handles
 * errors. isSpni records whether the pending request is a refresh; that decides whether the list
 * is cleared before rows are appended and whether a failure rolls back curPage. Tapping a row
 * opens CourseDetailActivity for that course.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.sina.weibo.sdk.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.CourseCompleteAdapter;
import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;
import me.dorbevo.talk.android.phone.middle.GetCourseCompleteMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 已完成课程
 */
public class HasBeenCompleteActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.refresh_has_bean_complete)
    RefreshAndLoadMoreView refresh_has_bean_complete;//刷新
    @Bind(R.id.has_bean_complete_list)
    LoadMoreListView has_bean_complete_list;//列表
    @Bind(R.id.hbc_goback)
    ImageView hbc_goback;//返回
    @Bind(R.id.highlighted_text)
    TextView highlighted_text;
    @Bind(R.id.title_course_complete)
    RelativeLayout title_course_complete;
    CourseCompleteAdapter adapter;// 适配器
    /**
     * True while the pending request came from pull-to-refresh and false for load-more. It starts
     * false, so the first request from toStart appends to the empty list without clearing it.
     */
    private boolean isSpni;      // 刷新
    /**
     * Also the threshold for further pages: a response with fewer items than this turns load-more
     * off.
     */
    private int pageSize = 8;   // 每页显示的数量
    private int curPage = 1;    // 当前的页数

    @Override
    protected int getLayoutId() {
        // Role 1 gets the AppTheme style from the com.jelly.mango resources, and every other role
        // gets AppTheme1; toStart splits on the same role value for the title colour.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        } else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_has_been_complete;
    }

    /**
     * The adapter holds this same list; onSuccess changes it in place and then calls
     * notifyDataSetChanged, so the list object must not be replaced.
     */
    private List<GetMyClassTableBean.DataEntity> myClassTableList = new ArrayList<>();

    @Override
    protected void toStart() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            title_course_complete.setBackgroundResource(R.color.title_blue);
        } else {
            title_course_complete.setBackgroundResource(R.color.green);
        }
        SpannableStringBuilder spBuilder = new SpannableStringBuilder("登录网址: http//www.course-portal.example/video/回看视频");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor
                (R.color.student_color));
        // The span covers index 5 up to, but not including, the last "回" character. The label
        // characters at indices 0 to 4 and the trailing words keep the default colour.
        spBuilder.setSpan(colorSpan, 5, "登录网址: http//www.course-portal.example/video/回看视频".lastIndexOf("回"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        highlighted_text.setText(spBuilder);
        // Asks for page 1 with 8 items per page for the stored live uid; onSuccess treats request
        // code 5 as this result.
        new GetCourseCompleteMiddle(this, this).getCourseComplete(PreferencesUtils.getLiveUid(), curPage, pageSize);
        adapter = new CourseCompleteAdapter(this, myClassTableList);
        has_bean_complete_list.setAdapter(adapter);
        // The two views are given references to each other in both directions.
        refresh_has_bean_complete.setLoadMoreListView(has_bean_complete_list);
        has_bean_complete_list.setRefreshAndLoadMoreView(refresh_has_bean_complete);
        //刷新监听
        refresh_has_bean_complete.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and marks the request, so onSuccess clears the old
                // rows before adding the new ones.
                isSpni = true;
                curPage = 1;
                new GetCourseCompleteMiddle(HasBeenCompleteActivity.this, HasBeenCompleteActivity.this).getCourseComplete(PreferencesUtils.getLiveUid(), curPage, pageSize);
            }
        });
        hbc_goback.setOnClickListener(this);
        //加载监听
        has_bean_complete_list.setOnLoadMoreListener(new LoadMoreListView
                .OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isSpni = false;
                loadData();
            }
        });
    }

    private void loadData() {
        // The page is incremented before the request is sent; if the request fails, onFailed
        // decrements it again. For example, a failed load of page 2 puts curPage back to 1, so the
        // next load-more asks for page 2 again.
        curPage++;  //当前页+1
        new GetCourseCompleteMiddle(this, this).getCourseComplete(PreferencesUtils.getLiveUid(), curPage, pageSize);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hbc_goback:   //返回
                finish();
                break;
        }
    }
    @Override
    public void onSuccess(Object response, int requestCode) {
        super.onSuccess(response, requestCode);
        if (requestCode == 5) {   //已完成课程
            GetMyClassTableBean data = (GetMyClassTableBean) response;
            // The list is cleared before the status check, so a refresh whose response does not
            // have status 1 still leaves the list empty.
            if (isSpni) {
                myClassTableList.clear();
                adapter.notifyDataSetChanged();
            }
            Log.i("1234567",JSON.toJSONString(response));
            if (data != null && data.getStatus() == 1) {
                // On a refresh the rows replace the cleared list; on load-more they are appended
                // after the existing rows.
                myClassTableList.addAll(data.data);
                adapter.notifyDataSetChanged();
                //是否判断可加载
                if (data.data.size() < pageSize) {
                    has_bean_complete_list.setHaveMoreData(false);
                } else {
                    has_bean_complete_list.setHaveMoreData(true);
                }
                // The pull-to-refresh spinner and the load-more footer are both stopped on
                // status 1 and status 0.
                refresh_has_bean_complete.setRefreshing(false);
                has_bean_complete_list.onLoadComplete();
            } else if (data != null && data.getStatus() == 0) {
                // Status 0 shows rl_has_been_complete and stops both indicators. A null response
                // or any other status leaves the spinner and the footer running.
                rl_has_been_complete.setVisibility(View.VISIBLE);
                refresh_has_bean_complete.setRefreshing(false);
                has_bean_complete_list.onLoadComplete();
            }
        }
        //item监听
        has_bean_complete_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转回看详情
                Intent intent=new Intent(HasBeenCompleteActivity.this, CourseDetailActivity.class);
                intent.putExtra("course_id", myClassTableList.get(i).course_id);
                intent.putExtra("isBuy",true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFailed(int errorCode) {
        super.onFailed(errorCode);
        // Only a failed load-more rolls the page back; a failed refresh leaves curPage at 1. The
        // curPage > 1 check keeps the page from going below 1.
        if (!isSpni && curPage > 1) {
            curPage--;
        }
        refresh_has_bean_complete.setRefreshing(false);
        has_bean_complete_list.onLoadComplete();
        UIUtils.showToast(context, "网络异常，请检查网络！", 0);
    }

    @Bind(R.id.rl_has_been_complete)
    RelativeLayout rl_has_been_complete;
}
