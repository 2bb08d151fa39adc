/*
 * Value holder for one guide page: a title, a content string, and a background drawable.
 * GuidePagerAdapter uses the content as a format string that takes a colour in hex.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters;

import android.graphics.drawable.Drawable;

public class FingerPage {

    private String mTitle;
    /**
     * Must hold one format placeholder for the colour hex that GuidePagerAdapter substitutes.
     */
    private String  mContent;
    private Drawable background;

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmContent() {

        return mContent;

    }

    public FingerPage(String mTitle, String mContent, Drawable background) {
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.background = background;
    }
}
