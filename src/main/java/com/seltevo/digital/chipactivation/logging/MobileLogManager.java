/*
 * Buffers log entries in MobileLogPreferences and flushes them in batches from a background Timer
 * thread through MobileLogInteractor. writeMobileLog appends one entry, and every timer tick reads
 * the stored list, sends it when it is non-empty and then resets storage. Both methods are
 * synchronized on the manager, so no entry can be appended between the read and the reset and then
 * wiped without being sent. createMobileLogTimer must run before cancelMobileLogTimer, which
 * otherwise dereferences a null timer.
 */
package com.seltevo.digital.chipactivation.logging;

import android.content.Context;

import com.seltevo.digital.chipactivation.domain.interactors.MobileLogInteractor;
import com.seltevo.digital.chipactivation.presentation.listeners.MobileLogListener;
import com.seltevo.digital.chipactivation.storage.prefs.MobileLogPreferences;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MobileLogManager implements MobileLogListener {

    private static final String TAG = MobileLogManager.class.getSimpleName();

    private Context context;

    private Timer timer;
    private TimerTask timerTask;

    private MobileLogListener mobileLogListener;

    private MobileLogPreferences sharePreferences;

    public MobileLogManager(Context context) {
        this.context = context;
        this.sharePreferences = new MobileLogPreferences(context);
        this.mobileLogListener = this;
    }

    public void createMobileLogTimer() {
        timer = new Timer();
        initializeTimerTask();
        // A delay of 0 runs the first flush at once, then again about every 10000 ms (10 s) on the
        // Timer's own thread.
        timer.schedule(timerTask, 0, 10000);
    }

    public void cancelMobileLogTimer() {
        timer.cancel();
    }

    private void initializeTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                sendMobileLogList();
            }
        };
    }

    public MobileLogListener getMobileLogListener() {
        return mobileLogListener;
    }

    @Override
    public synchronized void writeMobileLog(String className, String methodName, long processTime, int errorCode, int isException) {
        sharePreferences.addMobileLog(new MobileLog(className, methodName, processTime, errorCode, isException));
    }

    private synchronized void sendMobileLogList() {
        ArrayList<MobileLog> mobileLogList = sharePreferences.getMobileLogList();
        if (!mobileLogList.isEmpty()) {
            new MobileLogInteractor(context, mobileLogList).saveMobileLog();
            // Clearing storage right after handing the list to the interactor keeps the next tick
            // from sending the same entries again.
            sharePreferences.resetMobileLogList();
        }
    }
}
