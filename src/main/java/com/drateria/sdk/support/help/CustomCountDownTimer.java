/*
 * Countdown whose Handler loop begins at construction and ticks every interval, but subtracts only
 * while started; stop pauses it and getCurrentTime returns what remains.
 */
package com.drateria.sdk.support.help;

import android.os.Handler;
import android.util.Log;

public class CustomCountDownTimer {

    private static final String LOG_TAG = CustomCountDownTimer.class.getName();

    private long millis;
    private long interval;

    private boolean isStarted;
    public boolean isStarted() {
        return isStarted;
    }

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {

        this.millis = millisInFuture;
        this.interval = countDownInterval;

        this.isStarted = false;

        initialize();
    }

    public void stop () {
        this.isStarted = false;
    }

    public long getCurrentTime() {
        return millis;
    }

    public void start() {
        this.isStarted = true;
    }

    public void initialize() {

        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one.
        final Handler handler = new Handler();

        Log.v(LOG_TAG, "starting");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isStarted) {
                    // Once this is reached the loop stops for good: 3000 ms at a 1000 ms interval
                    // hits 0 after three started ticks, and the fourth tick ends here without
                    // re-posting.
                    if (millis <= 0) {
                        Log.v(LOG_TAG, "finished");
                        return;
                    }

                    millis -= interval;
                    handler.postDelayed(this, interval);

                } else {
                    // While stopped, the loop keeps polling without subtracting.
                    handler.postDelayed(this, interval);
                }

            }
        }, interval);
    }
}
