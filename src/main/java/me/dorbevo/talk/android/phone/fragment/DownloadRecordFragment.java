/*
 * Shows the user's download records as a paged list and drives their downloads and deletions.
 * Record pages are requested through TextBookDownLoadRecordMiddle and come back in successFromMid,
 * keyed by a code; pull-to-refresh resets curPage to 1 and sets isSpni so the reply replaces the
 * list, while load-more bumps curPage and appends. Each row carries a state: 0 idle, 1 marked for
 * download by the popup, 2 found locally or finished downloading. The adapter calls downloadStart
 * and downloadStop, and the two download managers report progress through the state callbacks,
 * which match rows by unit id. setData, called from onCreateView, must run before onResume,
 * because onResume uses the managers and adapter it creates.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.prompt.dialog.MyProgressDialog;
import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.StudentTextbookChoseActivity;
import me.dorbevo.talk.android.phone.adapter.DownLoadRecordAdapter;
import me.dorbevo.talk.android.phone.bean.DownLoadRecordEntity;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.manager.MBookTypeDownloadManager;
import me.dorbevo.talk.android.phone.manager.MBookTypeDownloadTask;
import me.dorbevo.talk.android.phone.manager.MDownloadManager;
import me.dorbevo.talk.android.phone.manager.MDownloadTask;
import me.dorbevo.talk.android.phone.middle.ExerciseDownloadMiddle;
import me.dorbevo.talk.android.phone.middle.TextBookDownLoadRecordMiddle;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.AlertDialogUtils;
import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.android.phone.view.widget.LoadMoreSwipeMenuListView;
import me.dorbevo.talk.android.phone.view.widget.PopupList;
import me.dorbevo.talk.android.phone.view.widget.SwipeMenu;
import me.dorbevo.talk.android.phone.view.widget.SwipeMenuCreator;
import me.dorbevo.talk.android.phone.view.widget.SwipeMenuItem;
import me.dorbevo.talk.newandroid.phone.R;

public class DownloadRecordFragment extends Fragment implements BaseActivityIF, MDownloadManager.DownloadListener, DownLoadRecordAdapter.OnDownloadClickListener {
    /**
     * Handles category 7 units; downloadManager handles every other category.
     */
    MBookTypeDownloadManager booktypedownloadManager;
    @Bind(R.id.refresh_download_record)
    RefreshAndLoadMoreView downloadRecordRefView;
    @Bind(R.id.list_download_record)
    LoadMoreSwipeMenuListView downloadRecordList;
    @Bind(R.id.ll_empty_record)
    LinearLayout emptyRecordLl;
    /**
     * Static so that the static handlerDownLoad can reach rows through it.
     */
    static DownLoadRecordAdapter adapter;
    /**
     * True while a pull-to-refresh request is pending, so its reply clears recordList before
     * adding; load-more sets it false so the reply appends.
     */
    private boolean isSpni;
    /**
     * Rows backing the adapter; setState, judgeIsDownLoad and the popup actions change row state
     * in place, then ask the adapter to redraw.
     */
    List<DownLoadRecordEntity.BookInfo> recordList = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Counts from 1. Load-more increments it before requesting.
     */
    private int curPage = 1;
    /**
     * Popup labels; their order must match the case numbers in onPopupListClick, 0 for download
     * and 1 for delete record.
     */
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * Last raw touch point on the list, recorded by the touch listener and used to place the
     * long-press popup at the finger.
     */
    private float mRawX;
    private float mRawY;
    private ExerciseDownloadMiddle downloadMiddle;
    private MDownloadManager downloadManager;
    private MyProgressDialog mygProgressDialog = null;
    /**
     * Row index of the pending delete request; the DEL_DOWNLOAD_RECORD reply in successFromMid
     * removes this index.
     */
    int delPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_download_record, null);
        // Binding must come before setData, which uses the bound list and refresh views.
        ButterKnife.bind(this, view);
        setData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as listener of both managers again on every resume, so state
        // callbacks reach the current instance.
        downloadManager.onResume(getActivity());
        downloadManager.setListener(this);

        booktypedownloadManager.onResume(getActivity());
        booktypedownloadManager.setListener(this);
        adapter.notifyDataSetChanged();
    }

    private void setData() {
        downloadManager = MDownloadManager.getInstence(getActivity());
        booktypedownloadManager = MBookTypeDownloadManager.getInstence(getActivity());
        downloadMiddle = new ExerciseDownloadMiddle(this, getActivity());
        // Requests the first page; isSpni is still false, so the reply is appended to the empty
        // list.
        new TextBookDownLoadRecordMiddle(this).getDownloadRecord(GlobalParams.userInfo.getUid(), curPage, pageSize);
        adapter = new DownLoadRecordAdapter(getActivity(), recordList, this);
        downloadRecordList.setAdapter(adapter);
        // The two views are linked both ways so that the list and the refresh container can
        // coordinate refresh and load-more.
        downloadRecordRefView.setLoadMoreListView(downloadRecordList);
        downloadRecordList.setRefreshAndLoadMoreView(downloadRecordRefView);
        downloadRecordRefView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                isSpni = true;
                curPage = 1;
                new TextBookDownLoadRecordMiddle(DownloadRecordFragment.this).getDownloadRecord(GlobalParams.userInfo.getUid(), curPage, pageSize);


            }
        });
        downloadRecordList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isSpni = false;
                //加载更多
                loadData();


            }

        });
        popupMenuItemList.clear();
        popupMenuItemList.add("下载");
        popupMenuItemList.add("删除记录");
        downloadRecordList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                // Returning false leaves the event to the list, so scrolling and clicks still
                // work; the listener only records coordinates.
                return false;
            }
        });
        downloadRecordList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.notifyData(position);
                PopupList popupList = new PopupList(view.getContext());
                popupList.setTextPadding(30,30,30,30);
                // The popup is anchored to the pressed row and placed at the last touch point.
                popupList.showPopupListWindow(view,position,
                        mRawX,mRawY, popupMenuItemList, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        // Returning true lets the popup open for every row.
                        return true;
                    }
                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        switch (position){
                            case 0://下载
                                // State 2 means the unit already exists locally, so only a toast
                                // is shown; any other state is set to 1 and the row is redrawn.
                                if(recordList.get(contextPosition).getState()==2){
                                    ToastUtil.show("该练习已存在!");
                                }else {
                                    recordList.get(contextPosition).setState(1);
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case 1://删除记录
                                // The dialog depends on state: 0 asks to confirm removing the
                                // record only, 2 offers record only or record plus local data, and
                                // a row in state 1 gets no dialog.
                                if(recordList.get(contextPosition).getState()==0){
                                    AlertDialogUtils.getInstance().init(getActivity(), "温馨提示", "记录删除后本地不再显示本条记录，请确认删除！", new AlertDialogUtils.DialogLestener() {
                                        @Override
                                        public void ok() {
                                            // The index is stored before the request so that the
                                            // asynchronous reply knows which row to remove.
                                            delPosition = contextPosition;
                                            delDownLoadRecord(contextPosition);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }else {
                                    if(recordList.get(contextPosition).getState()==2){
                                        AlertDialogUtils.getInstance().initDialogDel(getActivity(), "",new AlertDialogUtils.DelDialogListener() {
                                            @Override
                                            public void delRecord() {
                                                delPosition = contextPosition;
                                                delDownLoadRecord(contextPosition);
                                            }
                                            @Override
                                            public void delRecAndData() {
                                                delPosition = contextPosition;
                                                delDownLoadRecord(contextPosition);
                                                // Local data is deleted right away, before the
                                                // server confirms the record deletion.
                                                delLoaclExercise(contextPosition);
                                            }

                                            @Override
                                            public void delCancel() {

                                            }
                                        });
                                    }
                                }
                                break;
                        }
                    }
                    @Override
                    public void popupDiss() {
                        // Called when the popup closes, so rows are redrawn after the long-press.
                        adapter.notifyDataAll();
                    }
                });

                // Consuming the long press keeps it from also counting as an item click.
                return true;
            }
        });

    }

    /**
     * Shows the progress dialog and sends the row's unit id as a string; the reply arrives in
     * successFromMid, which hides the dialog and removes the row at delPosition.
     */
    private void delDownLoadRecord(int position) {
        showMyprogressDialog("");
        new TextBookDownLoadRecordMiddle(this).delDownloadRecord(GlobalParams.userInfo.getUid(),recordList.get(position).getUnit_id()+"");

    }

    /**
     * 删除本地的练习
     * @param position
     */
    private void delLoaclExercise(final int position) {
        // Runs off the main thread. The row is read here first, so the worker does not depend on
        // the row still sitting at that index.
        final long unitId = recordList.get(position).getUnit_id();
        final boolean isBookType = recordList.get(position).getBook_category()==7;
        UIUtils.startTaskInThreadPool(new Runnable() {
            @Override
            public void run() {
                final MUnitDao unitDao = new MUnitDao(getActivity());
                // Unit rows are deleted inside one database transaction; the exercise files are
                // deleted afterwards, outside it.
                DaoFactory.getInstence(getActivity()).getSesson().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        if(isBookType){

                            unitDao.deleteBookTypeData(unitId);
                        }else {
                            unitDao.deleteData(unitId);
                        }
                    }
                });
                FileUtil.deleteExercise(getActivity(),unitId);
            }
        });
    }

    /**
     * Raises the page before requesting it, so after page 1 this asks for page 2 and the reply is
     * appended.
     */
    private void loadData() {
        curPage++;
        new TextBookDownLoadRecordMiddle(DownloadRecordFragment.this).getDownloadRecord(GlobalParams.userInfo.getUid(), curPage, pageSize);
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.625, 60 dp gives 157.5 + 0.5 = 158.
     */
    public int dp2px(float dia) {
        return (int)(0.5F + dia * getResources().getDisplayMetrics().density);
    }


    /**
     * 判断数据库中是查存在相同练习单元，有就替换状态
     *
     * @param data
     */
    private void judgeIsDownLoad(List<DownLoadRecordEntity.BookInfo> data) {
        MUnitDao mUnitDao = new MUnitDao(getActivity());
        List<UnitBean> unitBeanList = mUnitDao.getAllData();
        for (DownLoadRecordEntity.BookInfo bookInfo : data) {
            for (UnitBean unitBean : unitBeanList) {
                if (String.valueOf(bookInfo.getUnit_id()).equals(unitBean.getUnit_id().toString())) {
                    bookInfo.setState(2);
                }
            }
        }
    }
    /**
     * Also bound by the view binder's debounced listener; opens the textbook chooser.
     */
    @OnClick(R.id.btn_record_see_exercise)
    public void click() {
        startActivity(new Intent(getActivity(), StudentTextbookChoseActivity.class));
    }

    @Override
    public void onSuccess(Object data, int code) {

    }

    @Override
    public void onFailed(int code) {

    }

    /**
     * 显示Progress弹出框
     */
    public void showMyprogressDialog(String msg) {
        if (mygProgressDialog == null) {
            mygProgressDialog = MyProgressDialog.createProgressDialog(getActivity(), StringUtil.getShowText(msg));
            mygProgressDialog.setCancelable(true);
            mygProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mygProgressDialog.isShowing()) {
            mygProgressDialog.show();
        }
    }

    /**
     * 隐藏progress弹出框
     */
    public void hideMyprogressDialog() {
        try {
            if (mygProgressDialog == null) {
                mygProgressDialog = MyProgressDialog.createProgressDialog(getActivity(), "");
                mygProgressDialog.setCancelable(true);
                mygProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (mygProgressDialog.isShowing()) {
                mygProgressDialog.dismiss();
            }
        } catch (Exception e) {
            mygProgressDialog = null;
            e.printStackTrace();
        }
    }
    @Override
    public void successFromMid(Object... object) {
        hideMyprogressDialog();
        int code = (int) object[1];
        Log.e("code", "successFromMid: -->"+code);
        if (code == TextBookDownLoadRecordMiddle.TEXT_BOOK_DOWNLOAD_RECORD) {  //下载记录请求成功
            if (isSpni) { //刷新数据
                recordList.clear();
                adapter.notifyDataSetChanged();
            }
            DownLoadRecordEntity downLoadRecordEntity = (DownLoadRecordEntity) object[0];
            int status = downLoadRecordEntity.getStatus();  //1 成功  0  失败
            // Status 0 stops load-more and shows the server message; recordList keeps its rows
            // unless a refresh has just cleared them.
            if (status == 0) {
                downloadRecordList.setHaveMoreData(false);
                ToastUtil.show(downLoadRecordEntity.getMsg());
            } else if (status == 1) {

                // Only an empty first page switches to the empty layout; an empty later page takes
                // the else branch and just stops load-more.
                if(curPage==1&&downLoadRecordEntity.getData().size()==0){
                    emptyRecordLl.setVisibility(View.VISIBLE);
                    downloadRecordRefView.setVisibility(View.GONE);
                }else {
                    emptyRecordLl.setVisibility(View.GONE);
                    downloadRecordRefView.setVisibility(View.VISIBLE);
                    judgeIsDownLoad(downLoadRecordEntity.getData());
                    recordList.addAll(downLoadRecordEntity.getData());
                    adapter.notifyDataSetChanged();
                    // Load-more stays on only while the latest page came back full: 7 rows stops
                    // it; 10 rows keeps it on.
                    if (downLoadRecordEntity.getData().size() < pageSize) {
                        downloadRecordList.setHaveMoreData(false);
                    } else {
                        downloadRecordList.setHaveMoreData(true);
                    }
                }

            }
            // Refresh and load-more indicators stop after every record reply, whatever its status.
            downloadRecordRefView.setRefreshing(false);
            downloadRecordList.onLoadComplete();
        }else if (code == TextBookDownLoadRecordMiddle.DEL_DOWNLOAD_RECORD) {  //删除下载记录
            BaseBean baseBean= (BaseBean) object[0];
            if(baseBean.getStatus()==1){

                // Removes the row stored when the delete was confirmed, and shows the empty layout
                // once no rows remain.
                recordList.remove(delPosition);
                adapter.notifyDataSetChanged();
                if(recordList.size()==0){
                    emptyRecordLl.setVisibility(View.VISIBLE);
                    downloadRecordRefView.setVisibility(View.GONE);
                }
                ToastUtil.show(baseBean.getMsg());

            }else{
                ToastUtil.show(baseBean.getMsg());
            }
        }
    }

    @Override
    public void failedFrom(Object... object) {

    }

    @Override
    public void downloadStart(DownLoadRecordEntity.BookInfo info) {

        // Category 7 units use the book-type manager and all others use the exercise manager.
        // isDownload keeps a unit from being queued twice.
        if(info.getBook_category()==7) {
            // The unit id and name identify the task, and the category is passed on to it.
            MBookTypeDownloadTask booktypeDownloadTask = new MBookTypeDownloadTask(getActivity(), info.getUnit_id(), info.getUnit_name(), 0, info.getBook_category());
            if (!booktypedownloadManager.isDownload(booktypeDownloadTask)) {
                booktypedownloadManager.addTask(booktypeDownloadTask);
            }
        }else{
            MDownloadTask downloadTask = new MDownloadTask(getActivity(), info.getUnit_id(), info.getUnit_name(), 0, info.getBook_category());
            if (!downloadManager.isDownload(downloadTask)) {
                downloadManager.addTask(downloadTask);
                Log.e("id", "downloadStart: --unit_id-->"+info.getUnit_id());
            }
        }

    }
    @Override
    public void downloadStop(long downloadId) {
        // Forwards the stop request to downloadManager by download id.
        downloadManager.stopTask(downloadId);
    }

    @Override
    public void stateWaitting(DownloadBean bean) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateStart(DownloadBean bean) {
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed download returns the row to state 0 so that it can be started again.
     */
    @Override
    public void stateError(DownloadBean bean) {
        setState(bean, 0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateFinish(DownloadBean bean, List<CentenceBean> centenceBeans) {
        Log.e("id", "stateFinish:----> "+adapter.getPosition(bean.getDownload_id()) );
        // A finished download marks the row as found locally, the same state judgeIsDownLoad
        // gives.
        setState(bean, 2);
        adapter.notifyDataSetChanged();
    }

    /**
     * The state of the record row of this download; a download that no row shows changes none.
     */
    private void setState(DownloadBean bean, int state) {
        for (DownLoadRecordEntity.BookInfo info : recordList) {
            // Every row whose unit id equals the download id is updated.
            if (info.getUnit_id() == bean.getDownload_id()) {
                info.setState(state);
            }
        }
    }

    @Override
    public void stateStop(DownloadBean bean) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateChange(DownloadBean bean) {

    }
    /**
     * On message what 1, whose obj is a DownloadBean, finds the row for that download id and asks
     * the adapter to update that position; other messages are ignored.
     */
    public static Handler handlerDownLoad = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                DownloadBean downloadBean = (DownloadBean) msg.obj;
                int position = adapter.getPosition(downloadBean.getDownload_id());
                adapter.updateData(position);
            }
        }
    };

    /**
     * Builds two swipe actions per row: a grey 60 dp download item and a red 80 dp delete-record
     * item, sized through dp2px.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu, int position) {
            SwipeMenuItem downloadItem = new SwipeMenuItem(getActivity());
            downloadItem.setWidth(dp2px( 60));
            downloadItem.setBackground(new ColorDrawable(Color.rgb(0xF2, 0xF2, 0xF2)));
            downloadItem.setTitleSize(16);
            downloadItem.setTitleColor(Color.parseColor("#999999"));
            downloadItem.setTitle("下载");
            menu.addMenuItem(downloadItem);
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getActivity());
            // set item width
            deleteItem.setWidth(dp2px(80));
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF7, 0x62, 0x60)));
            deleteItem.setTitleSize(16);
            deleteItem.setTitleColor(Color.parseColor("#ffffff"));
            deleteItem.setTitle("删除记录");
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };
}
