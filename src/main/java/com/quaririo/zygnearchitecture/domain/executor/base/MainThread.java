/*
 * Contract for posting a Runnable to be run by the implementation.
 */
package com.quaririo.zygnearchitecture.domain.executor.base;

public interface MainThread {

  void post(final Runnable runnable);
}
