package me.dorbevo.talk.android.phone.manager;

import android.util.SparseArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程管理：每个编号一条后台线程，同一编号的任务依次执行
 */
public class ThreadManager {

    private static ThreadManager manager;

    private final SparseArray<ExecutorService> executors = new SparseArray<>();

    private ThreadManager() {
    }

    public static synchronized ThreadManager getManager() {
        if (manager == null) {
            manager = new ThreadManager();
        }
        return manager;
    }

    /**
     * 把任务交给编号为 id 的后台线程
     */
    public synchronized void post(int id, Runnable runnable) {
        ExecutorService executor = executors.get(id);
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
            executors.put(id, executor);
        }
        executor.execute(runnable);
    }
}
