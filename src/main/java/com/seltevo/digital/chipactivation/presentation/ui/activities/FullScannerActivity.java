/*
 * Shows a camera barcode scanner and returns the scanned text to whoever started the screen.
 * initView reads the result key from the intent and adds a ZXingScannerView to the layout root.
 * onResume starts the camera and onPause stops it, so the preview runs only while the screen is in
 * front. A hit arrives in handleResult, which keeps the text and asks the user to confirm it in a
 * dialog. Confirming returns the text and cancelling resumes scanning; the menu's format and
 * camera pickers report back through the listener callbacks and reconfigure the same view.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivitySimpleScannerBinding;
import com.seltevo.digital.chipactivation.presentation.ui.fragment.serialSim.CameraSelectorDialogFragment;
import com.seltevo.digital.chipactivation.presentation.ui.fragment.serialSim.FormatSelectorDialogFragment;
import com.seltevo.digital.chipactivation.presentation.ui.fragment.serialSim.MessageDialogFragment;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a barcode with the camera. After the agent confirms the text, it is returned with
 * RESULT_OK under the extra key given in "RESULT_DATA".
 */
public class FullScannerActivity extends BaseActivity<ActivitySimpleScannerBinding>
        implements ZXingScannerView.ResultHandler, MessageDialogFragment.MessageDialogListener,
        FormatSelectorDialogFragment.FormatSelectorDialogListener,
        CameraSelectorDialogFragment.CameraSelectorDialogListener {
    /**
     * Menu item ids that onOptionsItemSelected compares against, so the two values must stay
     * distinct.
     */
    private static final int MENU_FORMATS = 1;
    private static final int MENU_CAMERA = 2;

    private ZXingScannerView mScannerView;
    /**
     * Indices into ZXingScannerView.ALL_FORMATS from the last format-picker save; null until the
     * first save, and handed back to the picker so it can show the current choice.
     */
    private ArrayList<Integer> mSelectedIndices;
    /**
     * Passed unchanged to startCamera until the camera picker supplies a real id.
     */
    private int mCameraId = -1;
    private String resultKey;
    /**
     * Kept between handleResult and the positive click, because the dialog callback does not carry
     * the text.
     */
    private String scannedText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_scanner;
    }

    @Override
    protected void initView() {
        // The caller picks the extra key that the scanned text comes back under.
        resultKey = getIntent().getStringExtra("RESULT_DATA");
        mScannerView = new ZXingScannerView(this);
        ((ViewGroup) mBinding.getRoot()).addView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        // The handler is set before the camera starts, so the first decode already has a receiver.
        mScannerView.startCamera(mCameraId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_FORMATS, 0, R.string.choose_formats);
        menu.add(Menu.NONE, MENU_CAMERA, 1, R.string.select_camera);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_FORMATS) {
            FormatSelectorDialogFragment.newInstance(this, mSelectedIndices).show(getSupportFragmentManager(), "format_selector");
        } else if (item.getItemId() == MENU_CAMERA) {
            CameraSelectorDialogFragment.newInstance(this, mCameraId).show(getSupportFragmentManager(), "camera_selector");
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void handleResult(Result rawResult) {
        scannedText = rawResult.getText();
        MessageDialogFragment.newInstance(getString(R.string.scan_serial), scannedText, this)
                .show(getSupportFragmentManager(), "scan_results");
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        setResult(RESULT_OK, new Intent().putExtra(resultKey, scannedText));
        finish();
    }

    // The scanner stopped its preview on the hit; a dismissed result scans again.
    @Override
    public void onDialogCancel(DialogFragment dialog) {
        mScannerView.resumeCameraPreview(this);
    }

    @Override
    public void onFormatsSaved(ArrayList<Integer> selectedIndices) {
        mSelectedIndices = selectedIndices;
        List<BarcodeFormat> formats = new ArrayList<>();
        // Each index picks a format by position: indices [0, 2] select the first and third entries
        // of ALL_FORMATS.
        for (int index : selectedIndices) formats.add(ZXingScannerView.ALL_FORMATS.get(index));
        mScannerView.setFormats(formats);
    }

    @Override
    public void onCameraSelected(int cameraId) {
        mCameraId = cameraId;
        // The camera is restarted at once so the new id takes effect now rather than on the next
        // resume.
        mScannerView.stopCamera();
        mScannerView.startCamera(mCameraId);
    }
}
