/*
 * Collects and validates a SIM serial number for the SubActiveInfo passed in under
 * "KEY_PUSH_DATA". The serial arrives either from FullScannerActivity, through onActivityResult,
 * or from a manual entry dialog. Both paths write it into the shared info field and send it to
 * ValidateSerialSimPresenter, whose callbacks copy the server's product code, number and serial
 * back into info and open a result dialog. Closing that dialog with the success code moves on to
 * the prepaid line info screen. Camera permission is requested at start, and any denial ends the
 * activity through a dialog that cannot be cancelled.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityGuideScannerSerialBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ValidateSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ValidateSerialSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.serialSim.ValidateSerialSimPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.serialSim.ValidateSerialSimPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.BaseDialog;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogInputSerial;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogShowScanSerialSimResult;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import java.util.ArrayList;
import java.util.List;

public class GuideScanSerialSimActivity extends BaseActivity<ActivityGuideScannerSerialBinding>
        implements DialogShowScanSerialSimResult.Callback, DialogInputSerial.Callback, ValidateSerialSimPresenter.Callback {

    /**
     * Only these permissions are checked in initView; any that are already granted are left out of
     * the request.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Tags the scanner launch so onActivityResult can tell its result apart; results with any
     * other request code are ignored.
     */
    private final int REQUEST_SERIAL_SIM = 333;
    /**
     * Kept so that showDeniedPermissionsDialog can see a dialog that is already on screen and not
     * open a second one.
     */
    private AlertDialog dialog_permissions;
    /**
     * Both the scan path and the manual path validate only when this is non-null, so a missing
     * extra leaves the screen unable to validate anything.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide_scanner_serial;
    }

    @Override
    protected void initView() {

        setActionBar();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkPermissions(requiredPermissions);
        }

        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }

        mBinding.include2.toolbarTitle.setText(R.string.title_guide_for_scan);
        // The manual-entry link text is HTML loaded from the "input_serial_sim" asset; tapping it
        // opens the input dialog instead of the camera.
        mBinding.tvScanManual.setText(Html.fromHtml(getStringHtmlFromAssets("input_serial_sim")));

        mBinding.btnScanSerial.setOnClickListener(view -> openCameraScreenForScan());
        mBinding.tvScanManual.setOnClickListener(view -> {
            openInputDialog();
        });

    }

    /**
     * Picks one of three dialogs: the success code gives a check mark and a continue button; any
     * other code shows the server message if present, otherwise the generic wrong_serial text. The
     * response code is handed to the dialog and comes back in onDismissSerialResultDialog.
     */
    private void openDialogResult(ValidateSerialSimResponse response) {
        BaseDialog baseDialog;
        if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
            baseDialog = new DialogShowScanSerialSimResult(this, getString(R.string.please_continue), getDrawable(R.drawable.ic_check_mark), response.getResponseCode(), getString(R.string.Continuar), getString(R.string.code_valid));
        } else {
            if (response.getResponseMessage() != null) {
                baseDialog = new DialogShowScanSerialSimResult(this, response.getResponseMessage(), getDrawable(R.drawable.ic_warning_red), response.getResponseCode(), getString(R.string.try_scan_again), getString(R.string.code_in_valid));
            } else {
                baseDialog = new DialogShowScanSerialSimResult(this, getString(R.string.wrong_serial), getDrawable(R.drawable.ic_warning_red), response.getResponseCode(), getString(R.string.try_scan_again), getString(R.string.code_in_valid));
            }
        }
        baseDialog.init(this);
        baseDialog.showDialog();
    }

    private void openInputDialog() {
        // The activity is passed twice: once as context and once as the Callback that receives the
        // typed serial in onDismissInputSerialDialog.
        BaseDialog baseDialog = new DialogInputSerial(this, this);
        baseDialog.init(this);
        baseDialog.showDialog();
    }

    private void openCameraScreenForScan() {
        Intent intent = new Intent(getApplicationContext(), FullScannerActivity.class);
        // The value passed here is the same string that onActivityResult later reads as the result
        // extra key.
        intent.putExtra("RESULT_DATA", "RESULT_ACTIVITY_SERIAL_SIM");
        startActivityForResult(intent, REQUEST_SERIAL_SIM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_SERIAL_SIM) {
            // A cancelled scan, or a result without the serial extra, leaves info untouched and
            // sends no validation.
            if (resultCode == RESULT_OK) {
                if (intent.hasExtra("RESULT_ACTIVITY_SERIAL_SIM")) {
                    String dataResult = intent.getStringExtra("RESULT_ACTIVITY_SERIAL_SIM");
                    if (info != null) {
                        info.setSerialSim(dataResult);
                        validateSerialSim(info);
                    }
                }
            }
        }
    }

    private void validateSerialSim(SubActiveInfo info) {
        // A fresh request and presenter are built on every call, and the request is built from the
        // whole info object, so the serial must be set on info before this runs.
        ValidateSerialSimRequest request = RequestFactory.getValidateSerialSimRequest(info);
        ValidateSerialSimPresenter presenter = new ValidateSerialSimPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), this, request);
        presenter.validateSerialSim();
    }

    @Override
    public void onValidateSerialSimSuccess(ValidateSerialSimResponse serialSimResponse) {
        // The server's values replace the local ones, including the serial, so the next screen
        // receives the validated data.
        info.setNewProductCode(serialSimResponse.getProductCode());
        info.setPortNumber(serialSimResponse.getIsdn());
        info.setSerialSim(serialSimResponse.getSerial());

        openDialogResult(serialSimResponse);
    }

    @Override
    public void onValidateSerialSimError(ValidateSerialSimResponse serialSimResponse) {
        openDialogResult(serialSimResponse);
    }

    @Override
    public void onDismissSerialResultDialog(int code) {
        // Only the success code navigates; for any other code the dialog just closes, so the user
        // can scan or type again.
        if (code == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
            navigateToPrePaidLineInfoScreen(info);
        }
    }

    @Override
    public void onDismissInputSerialDialog(String serial) {
        if (info != null && serial != null) {
            // Surrounding whitespace is trimmed before storing, so " 8951 " is validated as
            // "8951"; a null serial or missing info sends nothing.
            info.setSerialSim(serial.trim());
            validateSerialSim(info);
        }
    }

    @Override
    public void unAuthorized() {
        // unAuthorized, connectError, onGeneralError and unknownError all show the same generic
        // message, and onGeneralError ignores its argument.
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void connectError() {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void onGeneralError(String errorMessage) {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void unknownError() {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Collects only the permissions not yet granted and requests them with request code 0; when
     * all are granted, no request is made.
     */
    public void checkPermissions(String... permissions) {
        List<String> list = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }

        if (list.size() != 0)
            ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A single denied entry is enough to show the denial dialog, and break stops after the
        // first one. The request code is not checked.
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                showDeniedPermissionsDialog();
                break;
            }
        }

    }

    private void showDeniedPermissionsDialog() {
        if (dialog_permissions != null && dialog_permissions.isShowing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.warning_permission))
                .setCancelable(false)
                .setPositiveButton("OK", (dialogInterface, i) -> finish());

        dialog_permissions = builder.create();
        dialog_permissions.show();
    }

}
