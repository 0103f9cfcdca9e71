/*
 * Shows a paged list of watch records in a today group and an earlier group. Setup colors the
 * title by user role and gives the adapter two lists that it reads directly. The refresh and
 * load-more callbacks set the page number and send a request. The reply comes back in onSuccess
 * under handler code 1004, which fills those lists, updates the refresh view's paging state and
 * notifies the adapter.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.CCWatchRecordAdapter;
import me.dorbevo.talk.android.phone.bean.WatchRecordBean;
import me.dorbevo.talk.android.phone.middle.ScreeningHallMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.refreshview.CustomRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class ScreeningHallRecordActivity extends BaseAppCompatActivity {

    @Bind(R.id.srly_watch_record)
    CustomRefreshView srlyWatchRecord;

    CCWatchRecordAdapter adapter;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_student)
    RelativeLayout titleStudent;
    /**
     * Page to request: it is reset to 1 on refresh and incremented on load more, and onSuccess
     * reads it to decide whether to clear the lists.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and the threshold used to detect the last page.
     */
    private int size = 10;
    List<WatchRecordBean.DataBean.TodayBean> todayBeen;
    List<WatchRecordBean.DataBean.EarlierBean> earlierBeen;
    private int count = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_record;
    }

    @Override
    protected void toStart() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            titleStudent.setBackgroundResource(R.color.title_blue);
        } else {
            titleStudent.setBackgroundResource(R.color.green);
        }
        titleTv.setText("观看记录");
        todayBeen = new ArrayList<>();
        earlierBeen = new ArrayList<>();
        ScreeningHallRecordActivity.this.showMyprogressDialog();
        srlyWatchRecord.getSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(ScreeningHallRecordActivity.this, R.color.green));
        srlyWatchRecord.getRecyclerView().setLayoutManager(new LinearLayoutManager(ScreeningHallRecordActivity.this));
        adapter = new CCWatchRecordAdapter(ScreeningHallRecordActivity.this, todayBeen, earlierBeen);

        srlyWatchRecord.setAdapter(adapter);
        srlyWatchRecord.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onRefresh() {
                page = 1;
                sendRequest();
            }

            @Override
            public void onLoadMore() {
                page++;
                sendRequest();

            }
        });

        srlyWatchRecord.setRefreshing(true);


    }

    private void sendRequest() {


        new ScreeningHallMiddle(this, this).getWatchRecord(page, size);
    }

    @Override
    public void onSuccess(Object object, int handlerCode) {
        super.onSuccess(object, handlerCode);
        // response of the watch record request
        if (handlerCode == 1004) {
            hideMyprogressDialog();
            WatchRecordBean watchRecordBean = (WatchRecordBean) object;
            if (watchRecordBean.getStatus() == 1 && watchRecordBean.getData() != null) {
                // A first-page response replaces the lists and ends the pull-to-refresh, while a
                // later page appends and ends only the load-more state.
                if (page == 1) {

                    todayBeen.clear();
                    earlierBeen.clear();
                    srlyWatchRecord.complete();

                } else {
                    srlyWatchRecord.stopLoadingMore();
                }
                if (watchRecordBean.getData().getEarlier() != null) {
                    earlierBeen.addAll(watchRecordBean.getData().getEarlier());
                }
                // Today's entries are taken only while the list is empty, so after a first-page
                // clear they are added once and any today entries in later page responses are
                // ignored.
                if (todayBeen.size()==0&&watchRecordBean.getData().getToday() != null) {
                    todayBeen.addAll(watchRecordBean.getData().getToday());

                }
                // A short earlier group marks the last page. With size 10, a response holding 7
                // earlier records calls onNoMore, while one holding exactly 10 leaves loading more
                // enabled.
                if (watchRecordBean.getData().getEarlier() == null || watchRecordBean.getData().getEarlier().size() < size) {

                    srlyWatchRecord.onNoMore();
                }
                adapter.notifyDataSetChanged();

            } else {

                // A status other than 1, or missing data, also stops further paging, and the lists
                // stay as they were.
                srlyWatchRecord.onNoMore();
            }

        }

    }
}
