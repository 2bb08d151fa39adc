/*
 * Contract for a view that can show and hide a progress indicator.
 */
package com.quaririo.zygnearchitecture.presentation.views.base;

public interface BaseView {

    void showProgress();

    void hideProgress();
}
