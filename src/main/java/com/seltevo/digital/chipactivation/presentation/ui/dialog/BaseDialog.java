/*
 * Shared shape for dialog wrappers: init builds the protected dialog, showDialog displays it, and
 * destroy is an empty hook.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog {

    protected Dialog dialog;

    public abstract void init(Context context);

    public abstract void showDialog();

    public void destroy() {
    }


}
