/*
 * Base class for the app's data-bound screens. onCreate keeps the restored bundle and any saved
 * response, inflates the subclass layout into mBinding, builds a non-cancelable loading dialog and
 * only then calls initView, so subclasses can rely on all three. keptResponse goes back into the
 * bundle on save under the same "KEY_RESPONSE" key it is read from. The remaining helpers open
 * screens with SubActiveInfo under "KEY_PUSH_DATA", show dialogs, fill address spinners behind a
 * header item, and start presenters that answer through the callback the caller passes in.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.Area;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetBestFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetViewContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.UpdateOrderStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetBestFingerPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetContractViewPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.UpdateOrderErrorCodePresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetBestFingerPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetContractViewPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.LocationPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.UpdateOrderErrorCodePresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.BaseDialog;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogConfirmUsingFinger;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogScanWarningTwoButton;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogWarning;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import java.io.InputStream;
import java.util.Objects;

/**
 * D is the binding class generated for the layout that getLayoutResId returns; a mismatch fails
 * when onCreate assigns mBinding.
 */
public abstract class BaseActivity<D extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until onCreate has inflated the layout, so subclasses should only touch it from
     * initView onward.
     */
    protected D mBinding;
    /**
     * Built once per onCreate and shared by showProgressDialog and hideProgressDialog.
     */
    protected ProgressDialog progressDialog;
    /**
     * Separate from progressDialog and replaced on every showWaitProgress call, so the two dialogs
     * can be shown independently.
     */
    protected ProgressDialog waitProgress;
    /** Set when the screen is recreated, e.g. after rotation, before initView runs. */
    protected Bundle restoredState;
    /** The answer the screen shows; a recreated screen gets it back instead of asking again. */
    protected BaseResponse keptResponse;

    /**
     * Must name a data binding layout, since onCreate inflates it through DataBindingUtil.
     */
    protected abstract int getLayoutResId();
    /**
     * Runs as the last step of onCreate, after mBinding, progressDialog, restoredState and
     * keptResponse are set.
     */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept before initView so a subclass can tell a first launch (null) from a recreation.
        restoredState = savedInstanceState;
        if (savedInstanceState != null) {
            // The cast requires that whatever was stored under this key is a BaseResponse; the
            // result is null when keptResponse was null at save time.
            keptResponse = (BaseResponse) savedInstanceState.getSerializable("KEY_RESPONSE");
        }
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.str_dialog_cargando));
        progressDialog.setMessage(getString(R.string.str_dialog_espera));
        progressDialog.setCancelable(false);
        // Must stay after the setup above, because subclasses use the binding and dialog inside
        // initView.
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null keptResponse is written as null, so the recreated screen gets null back and has
        // to ask again.
        outState.putSerializable("KEY_RESPONSE", keptResponse);
    }

    /**
     * Sends both the response and the SubActiveInfo, then finishes so Back does not return to this
     * screen.
     */
    protected void gotoPendingScreen(BaseResponse dataResponse, SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), PendingActivationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        intent.putExtra("KEY_RESPONSE", dataResponse);
        startActivity(intent);
        finish();
    }

    protected void gotoScreenInputDNI() {
        Intent intent = new Intent(this.getApplicationContext(), InputDniActivity.class);
        // CLEAR_TOP removes any screens above an existing InputDniActivity in the task, so the
        // flow restarts from the DNI entry screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The current screen is not finished, so Back returns here from the HTML screen.
     */
    protected void openScreenForShowHtmlContent(String htmlContent) {
        Intent intent = new Intent(this.getApplicationContext(), ShowHTMLContentActivity.class);
        intent.putExtra("KEY_PUSH_DATA", htmlContent);
        startActivity(intent);
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it with the platform
     * default charset; the catch returns an empty string, which showDialogConfirmUsingFingerPrint
     * then shows as empty content.
     */
    protected String getStringHtmlFromAssets(String namefile) {
        try {
            InputStream is = getAssets().open(namefile);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (Exception e) {
            Log.d("getStringHltmFromAssets", Objects.requireNonNull(e.getMessage()));
            return "";
        }
    }

    /**
     * The isShowing check keeps a second call from re-showing; any exception from show is printed
     * and not rethrown.
     */
    public void showProgressDialog(){
        try{
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only dismisses when showing; exceptions are printed and not rethrown, like
     * showProgressDialog.
     */
    public void hideProgressDialog(){
        try{
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to pass.
     */
    protected void hideKeyboardFromView() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * The layout must contain toolbar_primary; the title is cleared and the up arrow enabled, and
     * its tap reaches onOptionsItemSelected as android.R.id.home.
     */
    public void setActionBar() {
        Toolbar myToolbar = findViewById(R.id.toolbar_primary);
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        setTitle("");
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home runs onBackPressed; any other id throws IllegalStateException, so a subclass that
        // adds menu items must handle them itself before falling back to this method.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                throw new IllegalStateException("Unexpected value: " + item.getItemId());
        }
    }

    /**
     * The dialog body is the asset file's text, or empty if reading it failed.
     */
    protected void showDialogConfirmUsingFingerPrint(Context context, String namefile, String title, DialogConfirmUsingFinger.CallbackConfirmFinger callbackConfirmFinger) {
        String content = getStringHtmlFromAssets(namefile);
        BaseDialog baseDialog = new DialogConfirmUsingFinger(context, content, title, callbackConfirmFinger);
        baseDialog.init(this);
        baseDialog.showDialog();
    }

    /**
     * Index 0 means either no match or the header, and both cases select the header; a match at
     * position 3 calls setSelection(3, false), which selects it without animation.
     */
    protected void checkPreloadAdapter(Spinner sp, String data, int type) {
        int index = getIndexItemSpinnerFromCode(sp, data, type);
        if (index != 0) {
            sp.setSelection(index, false);
        } else sp.setSelection(0);
    }

    /**
     * The header is an Area with only its name set, inserted at position 0 of the adapter itself;
     * calling this twice on one adapter inserts two headers, and a type outside the three cases
     * leaves the header without a name.
     */
    protected void setAdapterWithHeader(Spinner sp, ArrayAdapter<Area> adapter, int type) {
        Area area = new Area();
        switch (type) {
            case KeyConstants.AddressLevel.PROVINCE:
                area.setName(getString(R.string.select_departamento));
                break;
            case KeyConstants.AddressLevel.DISTRICT:
                area.setName(getString(R.string.select_provincia));
                break;
            case KeyConstants.AddressLevel.PRECINT:
                area.setName(getString(R.string.select_distrito));
                break;
        }
        adapter.insert(area, 0);
        sp.setAdapter(adapter);
    }

    /**
     * Scans every item after the header and keeps the last match, so with items [header, A, B]
     * where A and B both carry the code, the result is 2; no match or an unknown type returns 0.
     */
    protected int getIndexItemSpinnerFromCode(Spinner sp, String code, int type) {
        int index = 0;
        for (int i = 0; i < sp.getCount(); i++) {
            // position 0 holds the header item
            if (i != 0) {
                // Every item past position 0 must be an Area, as setAdapterWithHeader arranges.
                Area area = (Area) sp.getItemAtPosition(i);
                if(type == KeyConstants.AddressLevel.PROVINCE && area.getProvince().equals(code))
                    index = i;
                else if(type == KeyConstants.AddressLevel.DISTRICT && area.getDistrict().equals(code))
                    index = i;
                else if(type == KeyConstants.AddressLevel.PRECINT && area.getPrecinct().equals(code))
                    index = i;
            }
        }
        return index;
    }

    protected void getDepartmentList(String dni, LocationPresenter locationPresenter) {
        // Requests the province list for the given DNI.
        locationPresenter.getProvince(RequestFactory.getListProvince(dni));
    }

    protected void getProvinceList(String dni, String provinceCode, LocationPresenter locationPresenter) {
        // Requests the district list for the given DNI and province code.
        locationPresenter.getDistrict(RequestFactory.getListDistrictRequest(provinceCode, dni));
    }

    protected void getDistrictList(String dni, String provinceCode, String districtCode, LocationPresenter locationPresenter) {
        // Requests the precinct list for the given DNI, province code and district code.
        locationPresenter.getPrecint(RequestFactory.getListPrecintRequest(provinceCode, districtCode, dni));
    }

    /**
     * Does not finish, so the current screen stays under the contract viewer.
     */
    protected void openContractView(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), PdfViewerActivity.class);
        intent.putExtra("KEY_PUSH_DATA",subActiveInfo);
        startActivity(intent);
    }

    /**
     * Builds a new request and presenter on each call; the outcome reaches only the callback
     * passed here.
     */
    protected void updateOrderErrorStatus(UpdateOrderErrorCodePresenter.Callback callback, String description, int errorCode, SubActiveInfo subActiveInfo) {
        // The int error code is sent as its decimal string, e.g. 3 becomes "3".
        UpdateOrderStatusRequest requestUpdateOrderStatusCode = RequestFactory.getRequestUpdateOrderStatusCode(description, String.valueOf(errorCode), subActiveInfo);
        // Uses the shared ThreadExecutor and AndroidThread instances, unlike getBestFinger and the
        // contract helpers, whose callers supply the executor and main thread.
        UpdateOrderErrorCodePresenter updateOrderErrorCodePresenterImpl = new UpdateOrderErrorCodePresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), callback, requestUpdateOrderStatusCode);
        updateOrderErrorCodePresenterImpl.updateOrderErrorCodeStatus();
    }

    protected void showSpinnerError(Spinner spinner, String errorMessage) {
        // The spinner's selected view must be a TextView, as its item layout must provide.
        TextView errorText = (TextView) spinner.getSelectedView();
        //will cause this error to show
        errorText.setError(""); // any name of the error will do
        //make the text of the selected item in color of our error. Here it is red.
        errorText.setPadding(0,0,50,0);
        errorText.setTextColor(Color.RED);
        // Only the displayed view changes; the adapter item keeps its own data.
        errorText.setText(errorMessage);
    }

    protected void showWarningInEdittext(EditText editText, String errorMessage) {
        editText.setError(errorMessage);
    }

    protected void showDialogWithWarningMessage(DialogWarning.Callback callback, String message) {
        BaseDialog dialog = new DialogWarning(callback,message);
        dialog.init(this);
        dialog.showDialog();
    }

    /**
     * true enables the button with the purple background, false disables it with the gray one.
     */
    protected void updateContinueStatus(boolean status, Button continueBtn) {
        if(status) {
            continueBtn.setEnabled(true);
            continueBtn.setBackground(getResources().getDrawable(R.drawable.bg_purple_corner));
        }
        else {
            continueBtn.setEnabled(false);
            continueBtn.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
        }
    }

    /**
     * The caller picks the executor and main thread, and the result reaches the given callback.
     */
    protected void getBestFinger(String dni, Executor executor, MainThread mainThread, GetBestFingerPresenter.Callback callback) {
        // The first argument (the MAC id) is a fixed string and the DNI comes from the caller.
        GetBestFingerRequest request = RequestFactory.getBestFingerRequest("1C-15-1F-30-35-68",dni);
        GetBestFingerPresenter getBestFingerPresenterImpl = new GetBestFingerPresenterImpl(executor, mainThread, callback, request);
        getBestFingerPresenterImpl.getBestFinger();
    }

    /**
     * Finishes so Back does not lead back into the completed flow.
     */
    protected void naviSuccessActivePrepaidScreen(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), PrepagoSuccessfulActivationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
        finish();
    }

    protected void naviCustomerInfoScreen(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), CustomerInformationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
        finish();
    }

    /**
     * A null SubActiveInfo returns at once and the callback is never called.
     */
    protected void getContractPDF(SubActiveInfo subActiveInfo, Executor executor, MainThread mainThread, GetContractViewPresenter.Callback callback) {
        if (subActiveInfo == null)
            return;
        GetViewContractRequest getViewContractRequest = RequestFactory.getViewContractRequest(subActiveInfo);
        GetContractViewPresenter getContractViewPresenterImpl = new GetContractViewPresenterImpl(executor, mainThread, callback, getViewContractRequest);
        getContractViewPresenterImpl.getContractPDF();
    }

    /**
     * Builds the same request as getContractPDF and differs only in the presenter method it calls.
     */
    protected void getContractTransId(SubActiveInfo subActiveInfo, Executor executor, MainThread mainThread, GetContractViewPresenter.Callback callback) {
        if (subActiveInfo == null)
            return;
        GetViewContractRequest getViewContractRequest = RequestFactory.getViewContractRequest(subActiveInfo);
        GetContractViewPresenter getContractViewPresenterImpl = new GetContractViewPresenterImpl(executor, mainThread, callback, getViewContractRequest);
        getContractViewPresenterImpl.getContractTransId();
    }

    protected void showDialogTwoButton(DialogScanWarningTwoButton.CallbackValidateFinger callbackValidateFinger, String description) {
        BaseDialog baseDialog = new DialogScanWarningTwoButton(callbackValidateFinger, description);
        baseDialog.init(this);
        baseDialog.showDialog();
    }

    /**
     * Returns when the activity is finishing; otherwise it closes any previous waitProgress first,
     * so at most one is shown.
     */
    protected void showWaitProgress(String title) {
        if (isFinishing())
            return;
        hideWaitProgress();
        waitProgress = new ProgressDialog(this);
        waitProgress.setMessage(title);
        waitProgress.setCancelable(false);
        waitProgress.show();
    }

    /**
     * Uses cancel, which also closes the dialog; nothing happens when none was shown.
     */
    protected void hideWaitProgress() {
        if (waitProgress != null && waitProgress.isShowing())
            waitProgress.cancel();
    }

    protected void navigateToGuideScanSerialSim(SubActiveInfo subActiveInfo) {
        Intent myIntent = new Intent(getApplicationContext(), GuideScanSerialSimActivity.class);
        myIntent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(myIntent);
    }

    protected void navigateToPrePaidLineInfoScreen(SubActiveInfo subActiveInfo){
        Intent myIntent = new Intent(getApplicationContext(), LineInformationActivity.class);
        myIntent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(myIntent);
    }

    protected void navigateToPostPaidLineInfoScreen(SubActiveInfo subActiveInfo){
        Intent myIntent = new Intent(getApplicationContext(), PostpaidAdvertisingAndConditionActivity.class);
        myIntent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(myIntent);
    }

    protected void navigateToConfirmPortability(SubActiveInfo subActiveInfo){
        Intent myIntent = new Intent(getApplicationContext(), PortabilityRequestActivity.class);
        myIntent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(myIntent);
    }

    /**
     * A null message is replaced by the generic error string before the dialog is built.
     */
    protected void showErrorDialogWithCallback(DialogError.Callback callback, String message, Drawable drawable, BaseResponse responseError) {
        if(message == null) message = getString(R.string.se_produjo_algun_error);
        BaseDialog baseDialog = new DialogError(callback, message, drawable, responseError);
        baseDialog.init(this);
        baseDialog.showDialog();
    }

    /**
     * responseError must not be null, as its message is read first; the dialog gets isRpm false
     * and no comment.
     */
    protected void showErrorDialogWithOutDetail(BaseResponse responseError) {
        String message = responseError.getResponseMessage();
        if(message == null) message = getString(R.string.se_produjo_algun_error);
        showErrorDialog(message, false, null);
    }

    protected void showErrorDialog(String message, boolean isRpm, String commentMnp) {
        if(message == null) message = getString(R.string.se_produjo_algun_error);
        BaseDialog baseDialog = new DialogError(message, isRpm, commentMnp);
        baseDialog.init(this);
        baseDialog.showDialog();
    }

    /**
     * Reached from processWithMNPFlow for port type "1"; finishes this screen.
     */
    private void naviSuccessActivePrepaidMNPScreen(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), MnpActivationPrepaidActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
        finish();
    }

    /**
     * portType "1" opens the prepaid MNP screen; any other value, for example "2", marks the
     * finger as validated and opens customer information.
     */
    protected void processWithMNPFlow(SubActiveInfo subActiveInfo) {
        if(subActiveInfo.getPortType().equals("1")) naviSuccessActivePrepaidMNPScreen(subActiveInfo); // MNP prepago
        else {
            subActiveInfo.setValidedFinger(true);
            naviCustomerInfoScreen(subActiveInfo); //MNP Postpaid
        }
    }

    /**
     * Finishes so Back does not return to this screen.
     */
    protected void processWithValidPreDataSub(SubActiveInfo subActiveInfo) {
        Intent intent =  new Intent(this.getApplicationContext(), PreDataSuccessfulActivationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
        finish();
    }

    /**
     * model "1" opens the prepaid success screen; any other value marks the finger as validated
     * and opens customer information.
     */
    protected void processWithNewLineFlow(SubActiveInfo subActiveInfo) {
        if(subActiveInfo.getModel().equals("1")) naviSuccessActivePrepaidScreen(subActiveInfo); //Prepago
        else {
            subActiveInfo.setValidedFinger(true);
            naviCustomerInfoScreen(subActiveInfo); //Postpago
        }
    }

    /**
     * Finishes this screen after opening the postpaid MNP screen.
     */
    protected void naviSuccessActivePostpaidMNPScreen(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), MnpActivationPostpaidActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
        finish();
    }

    protected void navigateToMiSeltevoWeb() {
        // Hands a fixed web address to whatever app handles ACTION_VIEW, usually a browser.
        Intent miSeltevoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://selfcare.example/"));
        startActivity(miSeltevoIntent);
    }

    /**
     * Tries the Play Store market link first; when no app can open it, ActivityNotFoundException
     * triggers the web page of the same listing.
     */
    protected void navigateToMiSeltevoApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.seltevo.selfcare")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.seltevo.selfcare")));
        }
    }

    /**
     * Unlike the other helpers, passes only the DNI string under "KEY_PUSH_DATA", and CLEAR_TOP
     * drops any screens above an existing order list.
     */
    protected void gotoToCheckOrderList(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), OrderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo.getDni());
        startActivity(intent);
        finish();
    }

    protected void navigateToScanFingerPrintByReader(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), GuideScanFingerByReaderActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
    }

    /**
     * Passes a fixed address as a String under "KEY_PUSH_DATA" to the in-app WebViewActivity
     * rather than an external browser.
     */
    protected void navigateToTiendaWeb() {
        Intent intent = new Intent(this.getApplicationContext(), WebViewActivity.class);
        intent.putExtra("KEY_PUSH_DATA", "https://store.example/");
        startActivity(intent);
    }

    /**
     * Unlike naviCustomerInfoScreen, neither finishes this screen nor sets the finger as
     * validated.
     */
    protected void navigateToCustomerInfo(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), CustomerInformationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
    }

    protected void moveToChangeRequestSIM(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), ReplacementComplianceActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
    }

    /**
     * Does not finish, so this screen stays under the replacement success screen.
     */
    protected void processWithChangeSim(SubActiveInfo subActiveInfo) {
        Intent intent = new Intent(this.getApplicationContext(), ReplacementSuccessfulActivity.class);
        intent.putExtra("KEY_PUSH_DATA", subActiveInfo);
        startActivity(intent);
    }
}
