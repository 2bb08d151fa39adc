package com.seltevo.digital.chipactivation.presentation.ui.adapters;

import android.graphics.drawable.Drawable;

public class FingerPage {

    private String mTitleResId;
    private String  mContentResId;
    private Drawable background;

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setmTitleResId(String mTitleResId) {
        this.mTitleResId = mTitleResId;
    }

    public void setmContentResId(String mContentResId) {
        this.mContentResId = mContentResId;
    }

    public String getmTitleResId() {
        return mTitleResId;
    }

    public String getmContentResId() {

        return mContentResId;

    }

    public FingerPage(String mTitleResId, String mContentResId, Drawable background) {
        this.mTitleResId = mTitleResId;
        this.mContentResId = mContentResId;
        this.background = background;
    }
}
