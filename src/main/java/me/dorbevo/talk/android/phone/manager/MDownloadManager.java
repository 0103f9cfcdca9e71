package me.dorbevo.talk.android.phone.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.dao.DownloadBeanDao;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;

/**
 * 单元练习（非 type8 教材）的下载管理：任务排队逐个执行，进度写入下载表（DOWNLOAD_BEAN），
 * 下载完成的句子、小节、课、单元写入练习库；状态变化在主线程通知当前页面
 */
public class MDownloadManager implements MDownloadTask.DownloadState {

    /** 没有这个单元的任务 */
    private static final int STATE_NONE = 4;

    /** deliver 用的通知种类 */
    private static final int NOTIFY_WAITTING = 0;
    private static final int NOTIFY_START = 1;
    private static final int NOTIFY_CHANGE = 2;
    private static final int NOTIFY_ERROR = 3;
    private static final int NOTIFY_STOP = 4;
    private static final int NOTIFY_FINISH = 5;

    private static MDownloadManager instence;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 同一时间只下载一个单元，其余排队等待 */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    private final Map<Long, MDownloadTask> tasks = new ConcurrentHashMap<>();

    /** 前台页面登记的监听（一个页面可以有几个，如下载管理的两页） */
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private Activity activity;

    private MDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MDownloadManager getInstence(Context context) {
        if (instence == null) {
            instence = new MDownloadManager(context);
        }
        return instence;
    }

    /**
     * 页面回到前台时调用，之后的通知发给这个页面登记的监听
     */
    public void onResume(Activity activity) {
        if (activity != this.activity) {
            listeners.clear();
        }
        this.activity = activity;
    }

    /**
     * 页面离开前台时调用，不再通知它；下载继续进行
     */
    public void onPause() {
        activity = null;
        listeners.clear();
    }

    /**
     * 登记前台页面的一个监听（先调 onResume）
     */
    public void setListener(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 加入一个下载任务；同一单元已在排队或下载时忽略
     */
    public void addTask(MDownloadTask task) {
        if (isDownload(task)) {
            return;
        }
        tasks.put(task.getId(), task);
        task.addDoanloadState(this);
        task.setWaitting();
        executor.execute(task);
    }

    /**
     * 同一单元的任务是否已在排队或下载
     */
    public boolean isDownload(MDownloadTask task) {
        return task != null && tasks.containsKey(task.getId());
    }

    /**
     * 单元的任务，没有时为 null
     */
    public MDownloadTask getTask(long id) {
        return tasks.get(id);
    }

    /**
     * 单元任务的状态（与 MDownloadTask 的状态值相同：1 下载中，3 等待中 …），没有任务时为 4（未下载）
     */
    public int getState(long id) {
        MDownloadTask task = tasks.get(id);
        return task == null ? STATE_NONE : task.getState();
    }

    /**
     * 停止一个任务：还在排队的直接取消，正在下载的在下一步停下
     */
    public void stopTask(long id) {
        MDownloadTask task = tasks.get(id);
        if (task == null) {
            return;
        }
        if (executor.remove(task)) {
            task.setStateWaittingStop();
        } else {
            task.setStop();
        }
    }

    private DownloadBeanDao downloadDao() {
        return (DownloadBeanDao) DaoFactory.getInstence(context).getDao(4);
    }

    private void saveState(DownloadBean download) {
        downloadDao().insertOrReplace(download);
    }

    private void endTask(DownloadBean download) {
        tasks.remove(download.getDownload_id());
    }

    @Override
    public void stateWaitting(String uid, DownloadBean download) {
        saveState(download);
        deliver(NOTIFY_WAITTING, download, null);
    }

    @Override
    public void stateStart(String uid, DownloadBean download) {
        saveState(download);
        deliver(NOTIFY_START, download, null);
    }

    @Override
    public void stateChange(String uid, DownloadBean download) {
        saveState(download);
        deliver(NOTIFY_CHANGE, download, null);
    }

    @Override
    public void stateError(String uid, DownloadBean download) {
        endTask(download);
        saveState(download);
        deliver(NOTIFY_ERROR, download, null);
    }

    @Override
    public void stateStop(String uid, DownloadBean download) {
        endTask(download);
        saveState(download);
        deliver(NOTIFY_STOP, download, null);
    }

    /**
     * 下载完成：练习数据写入练习库，下载表里删去这一行
     */
    @Override
    public void stateFinish(String uid, DownloadBean download, List<CentenceBean> beans, UnitBean unitBean) {
        if (unitBean != null) {
            DaoFactory.getInstence(context).getSesson().getUnitBeanDao().insertOrReplace(unitBean);
        }
        if (beans != null && !beans.isEmpty()) {
            new MCentenceDao(context).addListData(beans);
        }
        downloadDao().deleteByKey(download.getDownload_id());
        endTask(download);
        deliver(NOTIFY_FINISH, download, beans);
    }

    /**
     * 在主线程把状态交给当前页面（页面 onPause 后没有监听，不通知）
     */
    private void deliver(final int state, final DownloadBean download, final List<CentenceBean> beans) {
        final Activity current = activity;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listeners) {
                    deliver(l, state, download, beans);
                }
            }
        };
        if (current != null) {
            current.runOnUiThread(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

    private static void deliver(DownloadListener l, int state, DownloadBean download, List<CentenceBean> beans) {
        switch (state) {
            case NOTIFY_WAITTING:
                l.stateWaitting(download);
                break;
            case NOTIFY_START:
                l.stateStart(download);
                break;
            case NOTIFY_CHANGE:
                l.stateChange(download);
                break;
            case NOTIFY_ERROR:
                l.stateError(download);
                break;
            case NOTIFY_STOP:
                l.stateStop(download);
                break;
            default:
                l.stateFinish(download, beans);
                break;
        }
    }

    /**
     * 页面收到的下载状态
     */
    public interface DownloadListener {
        void stateWaitting(DownloadBean downloadBean);

        void stateStart(DownloadBean downloadBean);

        void stateChange(DownloadBean downloadBean);

        void stateError(DownloadBean downloadBean);

        void stateStop(DownloadBean downloadBean);

        void stateFinish(DownloadBean downloadBean, List<CentenceBean> centenceBeans);
    }
}
