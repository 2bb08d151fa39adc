/*
 * Contract for rendering an array of RectF regions with a visibility value, or clearing them.
 */
package com.drateria.sdk.fourf.defaultui.activity;

import android.graphics.RectF;

public interface RoisRenderer {

    void update(RectF[] rois, int topTextTVisibility);

    void clear();
}
