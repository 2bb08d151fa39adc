/*
 * Shows an alert with a title, a message and an OK button, forwarding OK presses and cancellation
 * to an optional listener. OK calls onDialogPositiveClick; onCancel, reached when the dialog is
 * cancelled rather than closed by the button, calls onDialogCancel. Title, message and listener
 * live in fields of a retained instance, not in arguments.
 */
package com.seltevo.digital.chipactivation.presentation.ui.fragment.serialSim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class MessageDialogFragment extends DialogFragment {

    public interface MessageDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogCancel(DialogFragment dialog);
    }

    private String mTitle;
    private String mMessage;
    private MessageDialogListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public static MessageDialogFragment newInstance(String title, String message, MessageDialogListener listener) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.mTitle = title;
        fragment.mMessage = message;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener does not stop this dialog; it still shows, and OK or cancel then only
        // close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mMessage).setTitle(mTitle);
        builder.setPositiveButton("OK", (dialog, id) -> {
            // Send the positive button event back to the listener
            if(mListener != null) {
                mListener.onDialogPositiveClick(MessageDialogFragment.this);
            }
        });

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // super runs first so the DialogFragment's own cancel handling happens before the listener
        // callback.
        super.onCancel(dialog);
        if(mListener != null) {
            mListener.onDialogCancel(MessageDialogFragment.this);
        }
    }
}
