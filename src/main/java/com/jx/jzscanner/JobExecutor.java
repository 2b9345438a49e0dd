/*
 * Runs background jobs on a shared cached thread pool and hands each result back twice: first on
 * the worker thread, then on the main thread through a Handler bound to the main Looper. The pool
 * can be shut down with destroy() and is recreated on the next execute().
 */
package com.jx.jzscanner;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread pool for the whole app. A Task's run() works off the main thread; its result goes to
 * onJobThread(result) on that same thread, then to onMainThread(result) on the main thread.
 */
public class JobExecutor {

    /**
     * Volatile so that the double-checked lock in getInstance never publishes a half-built object.
     */
    private static volatile JobExecutor instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Not final because execute() replaces it after a shutdown.
     */
    private ExecutorService executorService;

    private JobExecutor() {
        executorService = Executors.newCachedThreadPool();
    }

    public static JobExecutor getInstance() {
        if (instance == null) {
            synchronized (JobExecutor.class) {
                if (instance == null) {
                    instance = new JobExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized together with destroy(), so the shutdown check and the submission cannot
     * interleave with a shutdown.
     */
    public synchronized <T> void execute(final Task<T> task) {
        //关闭后再次使用时重新开启线程池
        if (executorService.isShutdown()) {
            executorService = Executors.newCachedThreadPool();
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The result is null when run() is not overridden, and the same result object
                // reaches both callbacks.
                final T result = task.run();
                task.onJobThread(result);
                // The post happens only after onJobThread has returned, so onMainThread always
                // runs after the worker-thread handling.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onMainThread(result);
                    }
                });
            }
        });
    }

    //关闭线程池，已提交的任务仍会执行完
    public synchronized void destroy() {
        executorService.shutdown();
    }

    public static abstract class Task<T> {

        //后台线程执行，不重写时没有结果
        public T run() {
            return null;
        }

        //后台线程收到run()的结果（在onMainThread之前），不重写时不做处理
        public void onJobThread(T result) {
        }

        //主线程收到run()的结果，不重写时不做处理
        public void onMainThread(T result) {
        }
    }
}
