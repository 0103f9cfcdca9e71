/*
 * Shows a paged, refreshable list of the commit_list entries fetched for one practice_id. toStart
 * colours the header by user role, requests page 1 through MockHistoryMiddle, and wires
 * pull-to-refresh and load-more. Both request paths share curPage, isSpni and loadingMore with
 * onSuccess and onFailed, which read those flags to decide whether to clear, append or roll back.
 * A separate path, getData, asks WorkCatalogMiddle for exercise details. The 713 branch of
 * onSuccess converts an ExerciseDeadlsBean into a DetailNew plus a list of quiz types and starts
 * SimulationTestActivity with them.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.MockHistoryAdapter;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.ExerciseDeadlsBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.MockHistoryBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.middle.MockHistoryMiddle;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

public class MockHistoryActivity extends BaseAppCompatActivity {
    /**
     * Supplies the uid for every history and detail request made here.
     */
    LoginBean.DataEntity uerInfo;
    MockHistoryBean bean;
    /**
     * The adapter receives this same list instance, so rows are changed here in place and then
     * announced with notifyDataSetChanged.
     */
    List<MockHistoryBean.DataEntity.Commit_list> list = new ArrayList<>();
    MockHistoryAdapter adapter;
    String practice_id;

    @Bind(R.id.refresh_and_mock_history)
    RefreshAndLoadMoreView refresh_and_mock_history;
    @Bind(R.id.lv_mock_history)
    LoadMoreListView lv_mock_history;
    @Bind(R.id.history_back)
    ImageView history_back;
    @Bind(R.id.title_my_buy)
    RelativeLayout title_my_buy;
    WorkCatalogMiddle middle;
    String record_id;
    DetailNew detail;
    private int pageSize = 5;
    /**
     * One-based page number. loadData increments it before requesting, onRefresh resets it to 1,
     * and onFailed steps it back after a failed load-more.
     */
    private int curPage = 1;
    private int scoreAll = 0;
    /**
     * True only between loadData and its reply, which tells onFailed whether curPage must be
     * undone.
     */
    private boolean loadingMore;
    /**
     * True for a pull-to-refresh, so the next successful reply clears the list before appending.
     * It is false for load-more and for the first load, where the list is still empty.
     */
    private boolean isSpni;
    public static List<CentenceBean> centencesAll = new ArrayList<CentenceBean>();
    /**
     * Holds one entry per quiz, in the same order as detail's data, and is sent along in the
     * Intent.
     */
    private ArrayList<String> quiz_type = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.mock_history_list;
    }

    @Override
    protected void toStart() {
        // A role of 1 gives the blue header, and any other role gives green.
        if (PreferencesUtils.getUserInfo().getRole()==1){
            title_my_buy.setBackgroundResource(R.color.title_blue);
        }else {
            title_my_buy.setBackgroundResource(R.color.green);
        }
        practice_id = getIntent().getStringExtra("practice_id");

        uerInfo = UserUtil.getUerInfo(this);
        bean = new MockHistoryBean();
        new MockHistoryMiddle(this, this).obtainHistoryData(uerInfo.getUid(), practice_id, pageSize, curPage);
        history_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh_and_mock_history.setLoadMoreListView(lv_mock_history);
        // Each view gets a reference to the other, linking the refresh spinner and the load-more
        // footer.
        lv_mock_history.setRefreshAndLoadMoreView(refresh_and_mock_history);
        refresh_and_mock_history.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSpni = true;
                curPage = 1;
                new MockHistoryMiddle(MockHistoryActivity.this, MockHistoryActivity.this).obtainHistoryData(uerInfo.getUid(), practice_id, pageSize, curPage);
            }
        });
        lv_mock_history.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isSpni = false;
                loadData();
            }
        });

    }


    @Override
    public void onSuccess(Object object, int proctol) {
        super.onSuccess(object, proctol);
        if (proctol == 1000) {
            Log.i("result", JSON.toJSONString(object));
            loadingMore = false;
            bean = (MockHistoryBean) object;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // The adapter is built once, from the first successful reply, so the name passed
                // to it comes from that reply only.
                if (adapter == null) {
                    adapter = new MockHistoryAdapter(this, list, bean.getData().getName(), practice_id);
                    lv_mock_history.setAdapter(adapter);
                }
                // Clearing here, after the new page has arrived, means old rows stay visible until
                // the refresh succeeds.
                if (isSpni) {
                    list.clear();
                }
                if (bean.getStatus() == 0) {
                    lv_mock_history.setHaveMoreData(false);
                    refresh_and_mock_history.setRefreshing(false);
                    lv_mock_history.onLoadComplete();
                } else if (bean.getStatus() == 1) {
                    list.addAll(bean.getData().getCommit_list());
                    adapter.notifyDataSetChanged();
                    // With pageSize 5, paging stops when any page brings fewer than 5 rows.
                    if (bean.getData().getCommit_list().size() < pageSize) {
                        lv_mock_history.setHaveMoreData(false);
                    } else {
                        lv_mock_history.setHaveMoreData(true);
                    }
                    refresh_and_mock_history.setRefreshing(false);
                    lv_mock_history.onLoadComplete();
                }
            } else {
                if (bean.getStatus() == 0) {
                    lv_mock_history.setHaveMoreData(false);
                }
                refresh_and_mock_history.setRefreshing(false);
                lv_mock_history.onLoadComplete();
                UIUtils.showToastSafe(bean.getMsg());
            }

        } else if (proctol == 713) {
            hideMyprogressDialog();
            Log.i("result", JSON.toJSONString(object));
            setNetExerciseDate((ExerciseDeadlsBean) object);
            hideMyprogressDialog();
            Intent i = new Intent(context, SimulationTestActivity.class);
            i.putExtra("quiz_type", quiz_type);
            i.putExtra("practice_id", practice_id);
            i.putExtra("detail", detail);
            i.putExtra("daojishi", 0);
            i.putExtra("state", 2);
            startActivity(i);
        }
    }

    @Override
    public void onFailed(int i) {
        super.onFailed(i);
        // Example: on page 2, loadData raises curPage to 3. If that request fails, curPage returns
        // to 2, so the next scroll asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            curPage--;
        }
        refresh_and_mock_history.setRefreshing(false);
        lv_mock_history.onLoadComplete();
        com.sina.weibo.sdk.utils.UIUtils.showToast(context, "网络异常，请检查网络！", 0);
    }

    private void loadData() {
        loadingMore = true;
        curPage++;
        new MockHistoryMiddle(this, this).obtainHistoryData(uerInfo.getUid(), practice_id, pageSize, curPage);
    }

    /**
     * Shows a progress dialog and stores record_id before asking WorkCatalogMiddle for the
     * exercise details of this practice and record.
     */
    public void getData(String record_id) {
        //显示进度条
        showMyprogressDialog();
        middle = new WorkCatalogMiddle(MockHistoryActivity.this, MockHistoryActivity.this);
        this.record_id = record_id;
        middle.getExerciseDeadls(uerInfo.getUid(), practice_id, record_id);
    }

    private void setNetExerciseDate(ExerciseDeadlsBean object) {
        // Cleared so that quiz_type lines up index for index with the new detail data.
        quiz_type.clear();
        // This local list shadows the field of the same name and only feeds detail.
        List<DetailNew.DataEntity> list = new ArrayList<>();
        detail = new DetailNew();
        for (int i = 0; i < object.data.quizs.size(); i++) {
            DetailNew.DataEntity type = new DetailNew.DataEntity();
            List<DetailNew.DataEntity.ListEntity> en = new ArrayList<>();
            List<ExerciseDeadlsBean.DataBean.QuizListBean.SentenceListBean> sentence_list = object.data.quizs.get(i).sentence_list;
            for (int j = 0; j < sentence_list.size(); j++) {
                DetailNew.DataEntity.ListEntity enList = new DetailNew.DataEntity.ListEntity();
                enList.setAnswer(sentence_list.get(j).answer);
                enList.setEn(sentence_list.get(j).en);
                CentenceBean centenceBean = new CentenceBean();
                centenceBean.setCentence_id(sentence_list.get(j).sentence_id);
                // Every sentence id is appended to the shared static centencesAll.
                centencesAll.add(centenceBean);
                // Takes the bracketed, comma-separated text form of img_path, strips the brackets
                // and splits it. For example, "[a, b]" yields "a" and " b", with the space kept.
                enList.setImages(sentence_list.get(j).img_path.toString().replace("[", "").replace("]", "").split(","));
                enList.setSentence_id(sentence_list.get(j).sentence_id);
                enList.setMp3(sentence_list.get(j).mp3);
                enList.setQuiz_id(Long.valueOf(sentence_list.get(j).quiz_id));
                enList.setWords_score(sentence_list.get(j).words_score + "");
                enList.setSeconds(sentence_list.get(j).seconds);
                // The current seconds and the current mp3 both start as copies of the stored
                // values.
                enList.setCurrent_stu_seconds(sentence_list.get(j).seconds);
                enList.setStu_mp3(sentence_list.get(j).stu_mp3);
                enList.setCurrent_mp3(sentence_list.get(j).stu_mp3);
                // A null stu_score is treated as "0", giving 0.0.
                enList.setStu_score(Double.valueOf(sentence_list.get(j).stu_score == null ? "0" : sentence_list.get(j).stu_score));
                en.add(enList);
            }
            type.setList(en);
            type.setClick_number(object.data.quizs.get(i).click_number + "");
            type.setDescription(object.data.quizs.get(i).description);
            type.setName(object.data.quizs.get(i).quiz_name);
            type.setScore_proportion(object.data.quizs.get(i).score_proportion + "");
            type.setHomework_quiz_id(object.data.quizs.get(i).quiz_id);
            quiz_type.add(object.data.quizs.get(i).quiz_type);
            list.add(type);
            // The same list is set on every pass, so detail ends up holding all quizzes. If quizs
            // is empty, setData is never called.
            detail.setData(list);
        }
    }
}
