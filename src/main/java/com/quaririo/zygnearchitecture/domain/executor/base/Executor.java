/*
 * Contract for running an AbstractInteractor, with the threading left to implementations.
 */
package com.quaririo.zygnearchitecture.domain.executor.base;

import com.quaririo.zygnearchitecture.domain.interactors.base.AbstractInteractor;

public interface Executor {

  void execute(final AbstractInteractor interactor);
}
