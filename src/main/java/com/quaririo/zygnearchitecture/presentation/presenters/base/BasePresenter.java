/*
 * Lifecycle hooks a presenter implements so its view can stop, pause, resume and destroy it.
 */
package com.quaririo.zygnearchitecture.presentation.presenters.base;

public interface BasePresenter {

    void stop();

    void pause();

    void resume();

    void destroy();

}
