package com.quaririo.zygnearchitecture.domain.executor.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quaririo.zygnearchitecture.domain.interactors.base.AbstractInteractor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadExecutorTest {

    @Test
    public void interactorRunsOnWorkerAndPostsToMainThread() throws Exception {
        final Thread[] threads = new Thread[2];
        final CountDownLatch ran = new CountDownLatch(1);
        new AbstractInteractor(ThreadExecutor.getInstance(), AndroidThread.getInstance()) {
            @Override
            public void run() {
                threads[0] = Thread.currentThread();
                mainThread.post(() -> threads[1] = Thread.currentThread());
                ran.countDown();
            }
        }.execute();
        ran.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertEquals(Looper.getMainLooper().getThread(), threads[1]);
    }
}
