/*
 * Callbacks receiving a tracking state with its rectangles, or a request to clear them.
 */
package com.drateria.sdk.fourfintegration;

import android.graphics.RectF;

import com.drateria.sdk.fourf.FourFInterface;

public interface IFourFTrackingListener {
    void updateRois(FourFInterface.TrackingState state, RectF[] rects);
    void clearRois();
}
