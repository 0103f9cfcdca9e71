package me.dorbevo.talk.android.phone.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookTypeSnetenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MDownloadDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;

/**
 * 课文类（type 8）单元的下载管理：任务逐个下载，状态与进度写入下载表（MDownloadDao），
 * 下载完成时把单元和课文句子存入数据库并删去下载表里的这一行。状态变化在主线程通知当前的监听者。
 * 其它单元由 MDownloadManager 下载。
 */
public class MBookTypeDownloadManager implements MBookTypeDownloadTask.DownloadState {
    private static MBookTypeDownloadManager instence;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Long, MBookTypeDownloadTask> tasks = new HashMap<>();
    private final Map<Long, Future<?>> futures = new HashMap<>();
    private Context context;
    private MDownloadManager.DownloadListener listener;

    private MBookTypeDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MBookTypeDownloadManager getInstence(Context context) {
        if (instence == null) {
            instence = new MBookTypeDownloadManager(context);
        }
        return instence;
    }

    /**
     * 页面回到前台时调用
     */
    public void onResume(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 只保留一个监听者，后设置的替换先前的
     */
    public void setListener(MDownloadManager.DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 加入下载队列；同一单元正在下载或排队时不重复加入
     */
    public synchronized void addTask(MBookTypeDownloadTask task) {
        if (isDownload(task)) {
            return;
        }
        tasks.put(task.getId(), task);
        task.addDoanloadState(this);
        task.setWaitting();
        futures.put(task.getId(), executor.submit(task));
    }

    /**
     * 该单元是否正在下载或排队
     */
    public synchronized boolean isDownload(MBookTypeDownloadTask task) {
        MBookTypeDownloadTask old = tasks.get(task.getId());
        return old != null && (old.getState() == MBookTypeDownloadTask.STATE_DOWNLOADING
                || old.getState() == MBookTypeDownloadTask.STATE_WAITTING);
    }

    public synchronized MBookTypeDownloadTask getTask(long id) {
        return tasks.get(id);
    }

    /**
     * 停止下载：正在下载的在下一块数据时停下，排队的直接取消
     */
    public synchronized void stopTask(long id) {
        MBookTypeDownloadTask task = tasks.get(id);
        if (task == null) {
            return;
        }
        if (task.getState() == MBookTypeDownloadTask.STATE_WAITTING) {
            Future<?> future = futures.remove(id);
            if (future != null && future.cancel(false)) {
                task.setStateWaittingStop();
            } else {
                task.setStop();
            }
        } else {
            task.setStop();
        }
    }

    private synchronized void forget(long id) {
        tasks.remove(id);
        futures.remove(id);
    }

    @Override
    public void stateStart(String uid, final DownloadBean download) {
        new MDownloadDao(context).addData(download);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.stateStart(download);
            }
        });
    }

    @Override
    public void stateChange(String uid, final DownloadBean download) {
        new MDownloadDao(context).addData(download);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.stateChange(download);
            }
        });
    }

    @Override
    public void stateWaitting(String uid, final DownloadBean download) {
        new MDownloadDao(context).addData(download);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.stateWaitting(download);
            }
        });
    }

    @Override
    public void stateError(String uid, final DownloadBean download) {
        forget(download.getDownload_id());
        new MDownloadDao(context).addData(download);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.stateError(download);
            }
        });
    }

    @Override
    public void stateStop(String uid, final DownloadBean download) {
        forget(download.getDownload_id());
        new MDownloadDao(context).addData(download);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.stateStop(download);
            }
        });
    }

    /**
     * 保存单元与句子（每句连同它的课和部分），然后从下载表删去这一单元
     */
    @Override
    public void stateFinish(String uid, final DownloadBean download, List<BookTypeSentence> beans, UnitBean unitBean) {
        new MUnitDao(context).addData(unitBean);
        new MBookTypeSnetenceDao(context).addListData(beans);
        new MDownloadDao(context).deleteData(download.getDownload_id());
        forget(download.getDownload_id());
        post(new Runnable() {
            @Override
            public void run() {
                // 课文句子不是 CentenceBean，这里没有练习句子可交给监听者
                if (listener != null) listener.stateFinish(download, new ArrayList<CentenceBean>());
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
