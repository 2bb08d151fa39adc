/*
 * Runs work on the Android main thread: one shared instance wraps a Handler on the main looper,
 * and post queues each runnable to run there later, even when it is called from the main thread.
 */
package com.quaririo.zygnearchitecture.threads;

import android.os.Handler;
import android.os.Looper;

import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

/**
 * Posts runnables to Android's main (UI) thread.
 */
public class AndroidThread implements MainThread {

    private static volatile AndroidThread instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AndroidThread() {
    }

    public static MainThread getInstance() {
        if (instance == null) {
            instance = new AndroidThread();
        }
        return instance;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
