package com.quaririo.zygnearchitecture.presentation.presenters.base;

import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

/**
 * Base of every presenter: holds the executor its interactors run on and the thread its callbacks arrive on.
 */
public abstract class AbstractPresenter {

    protected Executor executor;
    protected MainThread mainThread;

    public AbstractPresenter(Executor executor, MainThread mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
    }
}
