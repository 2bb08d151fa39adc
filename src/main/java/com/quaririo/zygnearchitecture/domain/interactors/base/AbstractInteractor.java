package com.quaririo.zygnearchitecture.domain.interactors.base;

import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

/**
 * Base of every interactor: execute() hands it to the executor, which calls run() and then onFinished()
 * on a worker thread; results go back to the UI through mainThread.
 */
public abstract class AbstractInteractor implements Interactor {

    protected Executor executor;
    protected MainThread mainThread;

    public AbstractInteractor(Executor executor, MainThread mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
    }

    public abstract void run();

    public void onFinished() {
    }

    @Override
    public void execute() {
        executor.execute(this);
    }
}
