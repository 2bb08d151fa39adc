package com.quaririo.zygnearchitecture.domain.executor.implementation;

import android.util.Log;

import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.interactors.base.AbstractInteractor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadExecutor implements Executor {

    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 7;
    private static final long TIME_TO_LIVE = 120;
    /**
     * The queue is unbounded, so ThreadPoolExecutor never adds threads beyond the 5 core ones.
     * Extra tasks wait in this shared queue instead.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>();
    private static volatile ThreadExecutor threadExecutor;
    private static final String TAG = ThreadExecutor.class.getSimpleName();

    private final ThreadPoolExecutor threadPoolExecutor;

    /**
     * This constructor is private to create a Singleton of the ThreadExecutor.
     * To access this method, use the static getInstance method.
     */
    private ThreadExecutor() {
        this.threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, TIME_TO_LIVE, TimeUnit.SECONDS, WORK_QUEUE);
    }

    /**
     * Returns the shared ThreadExecutor instance, creating it on first use.
     */
    public static Executor getInstance() {
        if (ThreadExecutor.threadExecutor == null) {
            ThreadExecutor.threadExecutor = new ThreadExecutor();
        }
        return ThreadExecutor.threadExecutor;
    }

    /**
     * This method submits the interactor to the threadPoolExecutor, where it will run the Interactor.
     * Once the run has completed, onFinished is called on the same worker thread and the execution time is logged.
     */
    @Override
    public void execute(final AbstractInteractor interactor) {

        this.threadPoolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Wall-clock time, covering both run and onFinished.
                long startTime = System.currentTimeMillis();
                // If run throws, onFinished and the log are skipped. submit keeps the exception in
                // the returned Future, which is not kept here.
                interactor.run();
                interactor.onFinished();
                long finishTime = System.currentTimeMillis();
                long totalTime = finishTime - startTime;
                Log.d(TAG, "Time to execute -> " + interactor.getClass().getSimpleName() + ": " + totalTime + " ms");
            }
        });
    }
}
