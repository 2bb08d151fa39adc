/*
 * Image view that clips its drawing to a left share of its clip bounds and requests a redraw after
 * every frame, so changing mPercent animates a sliding reveal.
 */
package com.drateria.sdk.fourf.defaultui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class SlidingImageView extends AppCompatImageView {
    public float     mPercent = 0;
    /**
     * Full right edge of the clip bounds from the latest draw, recorded before trimming.
     */
    public int       currentXPos;
    private Rect mRect;

    public SlidingImageView(final Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public SlidingImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (mRect == null) {
            mRect = canvas.getClipBounds();
        }
        canvas.getClipBounds(mRect);

        currentXPos = mRect.right;

        // Only the left mPercent of the clip bounds is drawn
        int clip_width = Math.round(mRect.width() * mPercent);
        // For example, left 0, width 400 and mPercent 0.25 give a right edge of 100.
        mRect.right = clip_width + mRect.left;
        canvas.clipRect(mRect);
        super.onDraw(canvas);
        invalidate();
    }
}
