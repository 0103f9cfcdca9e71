/*
 * Keeps a list of download records in step with the database and with two download managers.
 * setData creates the downloads list and hands it to the adapter, so later refreshes change that
 * list in place instead of replacing it. onResume then registers the fragment with both managers
 * and reloads the list. Each manager state callback reloads the list through setTasks, while a
 * progress update only touches one row's button. Start and stop requests from the adapter go to
 * the textbook manager for subject 8 and to the general manager otherwise. A finished download is
 * also passed on to DownloadRecordFragment's handler.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.DownloadManagerActivity1;
import me.dorbevo.talk.android.phone.activity.StudentTextbookChoseActivity;
import me.dorbevo.talk.android.phone.adapter.DownloadManagerAdapter;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.mdao.MDownloadDao;
import me.dorbevo.talk.android.phone.manager.MBookTypeDownloadManager;
import me.dorbevo.talk.android.phone.manager.MBookTypeDownloadTask;
import me.dorbevo.talk.android.phone.manager.MDownloadManager;
import me.dorbevo.talk.android.phone.manager.MDownloadTask;
import me.dorbevo.talk.android.phone.view.DownLoadButton;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Lists downloads from the database, leaving out failed ones. Listens to both the general and the
 * textbook download managers.
 */
public class DownloadProcessFragment extends Fragment implements BaseActivityIF, MDownloadManager.DownloadListener, DownloadManagerAdapter.OnDownloadClickListener {
    @Bind(R.id.lv_download_process)
    ListView downloadProcessLv;
    @Bind(R.id.ll_empty_process)
    LinearLayout emptyLl;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned, or
     * the adapter keeps showing the old list.
     */
    private List<DownloadBean> downloads;
    private DownloadManagerAdapter adapter;
    private MDownloadManager downloadManager;
    MBookTypeDownloadManager booktypedownloadManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_download_process, null);
        // Order matters: setData needs the bound ListView, and onResume, which runs after this,
        // needs the managers and adapter that setData creates.
        ButterKnife.bind(this, view);
        initView(view);
        setData();
        setListeners();
        return view;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set again on every resume, then setTasks reloads from the database so
        // changes made while the screen was away show up.
        downloadManager.onResume(getActivity());
        downloadManager.setListener(this);
        booktypedownloadManager.onResume(getActivity());
        booktypedownloadManager.setListener(this);
        setTasks();

    }

    /**
     * Downloads go on after the screen closes; the managers stop calling this fragment.
     */
    @Override
    public void onDestroy() {
        downloadManager.onPause();
        booktypedownloadManager.setListener(null);
        super.onDestroy();
    }

    private void setTasks() {
        // Refills the list shared with the adapter from the database, then drops failed downloads,
        // so a failed download is never listed.
        downloads.clear();
        MDownloadDao downloadDao = new MDownloadDao(getActivity());
        downloads.addAll(downloadDao.getAllData());

        Log.e("size", "setTasks: --->" + downloads.size());

        if (downloads.size() != 0) {
            // Removing through the iterator lets entries be dropped during the walk without a
            // ConcurrentModificationException.
            Iterator<DownloadBean> it = downloads.iterator();
            while (it.hasNext()) {
                DownloadBean download = it.next();
                if (download.getDownload_state() == MDownloadTask.STATE_DOWNLOADFAIL) {
                    it.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
        // For example, three records of which one failed leave two rows: the list shows and the
        // activity's count becomes 2. If all three failed, the empty layout shows and the count is
        // 0.
        if (downloads.size() == 0) {
            downloadProcessLv.setVisibility(View.GONE);
            emptyLl.setVisibility(View.VISIBLE);
        } else {
            downloadProcessLv.setVisibility(View.VISIBLE);
            emptyLl.setVisibility(View.GONE);
        }
        // getActivity is null once the fragment is detached; while it is attached, the cast
        // requires the host to be DownloadManagerActivity1.
        if ((DownloadManagerActivity1) getActivity() != null) {
            ((DownloadManagerActivity1) getActivity()).updateNum(downloads.size());
        }
    }

    public void setData() {
        downloadManager = MDownloadManager.getInstence(getActivity());
        booktypedownloadManager = MBookTypeDownloadManager.getInstence(getActivity());
        downloads = new ArrayList<>();
        adapter = new DownloadManagerAdapter(getActivity(), downloads, this);
        downloadProcessLv.setAdapter(adapter);
    }

    public void setListeners() {
    }

    public void initView(View view) {
    }

    @Override
    public void onSuccess(Object json, int requestCode) {

    }

    @Override
    public void successFromMid(Object... json) {

    }

    @Override
    public void onFailed(int type) {

    }

    @Override
    public void failedFrom(Object... obj) {

    }


    /**
     * 进度监听
     */
    @Override
    public void stateChange(DownloadBean downloadBean) {
        // Visible rows only get a new percentage. Rows outside the visible range get their state
        // set instead: STATE_NOTDOWN → comment, STATE_WAITTING → waiting, STATE_DOWNLOADFAIL → failed.
        int i = adapter.getPosition(downloadBean.getDownload_id());
        // Both branches skip the update when the adapter has no button for this position.
        DownLoadButton btn = adapter.getButton(i);
        // Visibility is judged against the ListView's first and last visible positions. An
        // off-screen button whose state is none of the three listed is left unchanged.
        if (i >= downloadProcessLv.getFirstVisiblePosition()
                && i <= downloadProcessLv.getLastVisiblePosition()) {
            if (btn != null) {
                btn.setPercent(downloadBean.getDownload_progress());
            }
        } else if (btn != null) {
            int state = downloadBean.getDownload_state();
            if (state == MDownloadTask.STATE_NOTDOWN) {
                btn.setComment();
            } else if (state == MDownloadTask.STATE_WAITTING) {
                btn.setWaitting();
            } else if (state == MDownloadTask.STATE_DOWNLOADFAIL) {
                btn.setFail();
            }
        }
    }

    /**
     * 等待
     */
    @Override
    public void stateWaitting(DownloadBean downloadBean) {
        // Waiting, error, start and stop all reload the whole list from the database, so a row's
        // state and place always follow what is stored. The extra notifyDataSetChanged repeats the
        // one that setTasks already sends.
        setTasks();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateError(DownloadBean downloadBean) {
        setTasks();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateStart(DownloadBean downloadBean) {
        setTasks();
        adapter.notifyDataSetChanged();
    }

    //监听成功
    @Override
    public void stateFinish(DownloadBean obj, List<CentenceBean> centenceBeanList) {
        setTasks();
        adapter.notifyDataSetChanged();
        // handlerDownLoad is reached through the class, so the record screen learns of a finished
        // download without holding a reference to this fragment. It must already be set when a
        // download finishes.
        Message m = new Message(); //得到一个消息对象
        m.obj = obj;
        m.what = 1; //做一个标记用于以后在接受端做区分
        DownloadRecordFragment.handlerDownLoad.sendMessage(m);//发送消息
    }

    @Override
    public void stateStop(DownloadBean downloadBean) {
        setTasks();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void downloadStart(DownloadBean downloadBean) {
        // Subject 8 goes to the textbook manager and every other subject goes to the general
        // manager. Both kinds of task get the same id, name, subject and category.
        if (downloadBean.getDownload_subject() == 8) {// 教材下载
            booktypedownloadManager.addTask(new MBookTypeDownloadTask(getActivity(),
                    downloadBean.getDownload_id(), downloadBean.getDownload_name(),
                    downloadBean.getDownload_subject(),
                    downloadBean.getDownload_category()));
        } else {
            downloadManager.addTask(new MDownloadTask(getActivity(),
                    downloadBean.getDownload_id(), downloadBean.getDownload_name(),
                    downloadBean.getDownload_subject(),
                    downloadBean.getDownload_category()));

        }
    }

    @Override
    public void downloadStop(DownloadBean downloadBean) {
        // Stopping uses the same subject split as starting, and does nothing when that manager
        // holds no task with this id.
        if (downloadBean.getDownload_subject() == 8) {
            if (booktypedownloadManager.getTask(downloadBean.getDownload_id()) != null) {
                booktypedownloadManager.stopTask(downloadBean.getDownload_id());
            }
        } else {
            if (downloadManager.getTask(downloadBean.getDownload_id()) != null) {
                downloadManager.stopTask(downloadBean.getDownload_id());
            }
        }
    }

    // 跳到教材选择界面
    @OnClick(R.id.btn_process_see_exercise)
    public void click() {
        startActivity(new Intent(getActivity(), StudentTextbookChoseActivity.class));
    }
}
