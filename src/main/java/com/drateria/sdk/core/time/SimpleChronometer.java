/*
 * Measures elapsed time from a System.nanoTime mark. A start time of zero means stopped, and both
 * elapsed readings then return zero.
 */
package com.drateria.sdk.core.time;

public class SimpleChronometer {

    private volatile long startTime = 0;

    public boolean isRunning() {
        return startTime > 0;
    }

    public void start() {
        startTime = System.nanoTime();
    }

    public void restart() {
        start();
    }

    public long getElapsedMillis() {
        // Integer division truncates, so an elapsed time of 1,999,999 ns reads as 1 ms.
        return startTime > 0 ? (System.nanoTime() - this.startTime)/1000000 : 0;
    }

    public long getElapsedNanos() {
        return startTime > 0 ? (System.nanoTime() - this.startTime) : 0;
    }

    public void stop() {
        startTime = 0;
    }

    public long getStartTime() {
        return startTime;
    }
}
