/*
 * Shows a multi-choice dialog of every barcode format in ZXingScannerView.ALL_FORMATS and returns
 * the checked ones to a listener as positions in that set's iteration order. newInstance copies
 * the caller's indices, so taps edit only this fragment's list. Pressing OK hands that internal
 * list itself to onFormatsSaved, while Cancel calls nothing. The fragment is retained across
 * configuration changes, and one recreated without newInstance dismisses itself.
 */
package com.seltevo.digital.chipactivation.presentation.ui.fragment.serialSim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.seltevo.digital.chipactivation.R;
import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FormatSelectorDialogFragment extends DialogFragment {
    private ArrayList<Integer> mSelectedIndices;
    private FormatSelectorDialogListener mListener;

    public interface FormatSelectorDialogListener {
        public void onFormatsSaved(ArrayList<Integer> selectedIndices);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public static FormatSelectorDialogFragment newInstance(FormatSelectorDialogListener listener, ArrayList<Integer> selectedIndices) {
        FormatSelectorDialogFragment fragment = new FormatSelectorDialogFragment();
        // A null selection is treated as none checked, so every box starts unchecked.
        if(selectedIndices == null) {
            selectedIndices = new ArrayList<>();
        }

        fragment.mSelectedIndices = new ArrayList<>(selectedIndices);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(mSelectedIndices == null || mListener == null) {
            dismiss();
            return null;
        }

        String[] formats = new String[ZXingScannerView.ALL_FORMATS.size()];
        boolean[] selections = new boolean[ZXingScannerView.ALL_FORMATS.size()];
        int i = 0;
        for(BarcodeFormat format : ZXingScannerView.ALL_FORMATS) {
            formats[i] = format.toString();
            // Labels and checked states share the index i, so formats[i] starts checked exactly
            // when i is in mSelectedIndices.
            selections[i] = mSelectedIndices.contains(i);
            i++;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_formats)
                .setMultiChoiceItems(formats, selections, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // Edits happen on every tap, so pressing Cancel after some taps leaves
                            // the retained list changed even though the listener is not called.
                            mSelectedIndices.add(which);
                        } else if (mSelectedIndices.contains(which)) {
                            // indexOf boxes which and finds its position, so remove(int) drops
                            // that entry by position rather than treating which itself as a
                            // position; for example list [4, 1] with which 1 removes position 1,
                            // leaving [4].
                            mSelectedIndices.remove(mSelectedIndices.indexOf(which));
                        }
                    }
                })
                .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mListener != null) {
                            mListener.onFormatsSaved(mSelectedIndices);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        return builder.create();
    }
}
