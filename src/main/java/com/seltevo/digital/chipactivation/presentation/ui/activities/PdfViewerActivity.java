/*
 * Shows a contract PDF for the SubActiveInfo passed in the intent. initView picks one of several
 * contract requests from the serial flag, the order type, the model and the product code, and each
 * request starts a presenter with this activity as its callback. Each success callback hands the
 * returned Base64 file to loadPDF, and errors end in a dialog or a toast. The info field is
 * shared: the request builders read it, and the accept button reads its order type to decide
 * whether to return RESULT_OK.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Base64;
import android.widget.Toast;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityPdfViewerBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimPreviewRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPreDatosContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetViewContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreviewContractPrepaidRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimPreviewResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateContractSPResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPreDatosContractResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.ChangeSimPreviewPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GenerateContractSPPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetContractViewPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetPreDatosContractViewPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ChangeSimPreviewPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GenerateContractSPPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetContractViewPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetPredatosContractViewPresenter;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class PdfViewerActivity extends BaseActivity<ActivityPdfViewerBinding>
        implements GetContractViewPresenter.Callback,
        GetPredatosContractViewPresenter.Callback,
        GenerateContractSPPresenter.Callback,
        ChangeSimPreviewPresenter.Callback {
    /**
     * Set once from the intent extra. When the extra is missing it stays null and nothing is
     * requested.
     */
    private SubActiveInfo info;


    @Override
    protected void initView() {
        mBinding.ivClose.setOnClickListener(v -> finish());
        // Accept returns RESULT_OK only for a CHANGE_SIM order, so for any other order the caller
        // gets the default RESULT_CANCELED. A serial activation rewrites the type to NEW before
        // any tap, so a serial CHANGE_SIM order also ends as cancelled.
        mBinding.ivAccept.setOnClickListener(v -> {
            if (info != null && info.getRequestOrderType()!= null && info.getRequestOrderType().equals("CHANGE_SIM")) {
                setResult(Activity.RESULT_OK, new Intent());
            }
            finish();
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The same extra key is used by the other screens of this flow, which pass the same
            // object along.
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }
        if (info == null) {
            // The listeners are set before this return, so close and accept still work on an empty
            // viewer.
            return;
        }
        // A serial activation ignores the order type. The request order type is forced to "NEW"
        // and the prepaid preview is always used, even for MNP or CHANGE_SIM orders.
        if(info.getIsActiveBySerial()){
            info.setRequestOrderType("NEW");
            getPrepaidContractForPreview();
        }else {
            if(info.getRequestOrderType()!= null){
                // An order type that matches none of these cases loads nothing and shows no error;
                // only a null type reaches the dialog below.
                switch (info.getRequestOrderType()) {
                    case "NEW":
                        viewNewlineContract(info);
                        break;
                    case "MNP":
                        viewMNPContract(info);
                        break;
                    case "CHANGE_SIM":
                        viewRequestChangeSIM(info);
                        break;
                }
            }else {
                showErrorDialog(getString(R.string.wrong_order_type), false, null);
            }
        }
    }

    private void viewRequestChangeSIM(SubActiveInfo info) {
        // Uses the parameter, which the caller passes as the info field.
        ChangeSimPreviewRequest request = RequestFactory.changeSimPreviewRequest(info);
        new ChangeSimPreviewPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), request, this).previewChangeSim();
    }

    private void viewMNPContract(SubActiveInfo info) {
        // Prepaid is decided only by the model being "1"; any other value takes the postpaid
        // branch.
        if (info.getModel().equals("1")) { // prepaid
            getPrepaidContractForPreview();
        } else { // postpaid: the portability contract of the consultation
            new GenerateContractSPPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), this,
                    RequestFactory.generateContractSPRequest(info)).generateContractSP();
        }
    }

    private void viewNewlineContract(SubActiveInfo info) {
        if (info.getModel().equals("1")) { // prepaid
            // toLowerCase makes the match case-insensitive, so PRE_DATOS and pre_datos both take
            // this branch.
            if (info.getNewProductCode().toLowerCase().equals("pre_datos")) {
                getPreDatosContractInPDF();
            } else {
                getPrepaidContractForPreview();
            }
        } else {
            getPostPaidContractInPDF();
        }

    }

    private void getPreDatosContractInPDF() {
        GetPreDatosContractRequest request = RequestFactory.getPredatosContractRequest(info);
        // The same presenter class serves both the data contract and the prepaid preview; only the
        // request type and the method called differ.
        new GetPreDatosContractViewPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, request).getPredatosContractView();
    }

    private void getPrepaidContractForPreview() {
        PreviewContractPrepaidRequest request = RequestFactory.getPreviewPreContract(info);
        new GetPreDatosContractViewPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, request).getPrepaidContractView();
    }

    private void getPostPaidContractInPDF() {
        GetViewContractRequest request = RequestFactory.getViewContractRequest(info);
        new GetContractViewPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, request).getContractPDF();
    }


    /**
     * Expects the contract as Base64 text. Each call replaces what the viewer shows and opens on
     * page 0 with no password. A page that fails to render shows the toast and is painted white.
     */
    private void loadPDF(String fileContract) {
        // decode base64 string
        byte[] bytes = Base64.decode(fileContract, Base64.DEFAULT);
        mBinding.pdfViewer.fromBytes(bytes)
                .password(null)
                .defaultPage(0)
                .enableSwipe(true)
                .enableDoubletap(true)
                .onPageError((page, t) ->
                        Toast.makeText(PdfViewerActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show())
                .enableAnnotationRendering(true)
                .invalidPageColor(Color.WHITE)
                .load();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    public void onGetContractPDFSuccess(GetViewContractResponse response) {
        // Unlike the other success handlers, this one also checks for null, so a missing or empty
        // file leaves the viewer blank with no message.
        if (response.getFileContract() == null || response.getFileContract().isEmpty()) return;
        loadPDF(response.getFileContract());
    }

    @Override
    public void onGetContractPDFError(GetViewContractResponse response) {
        // Errors that carry a response go to showErrorDialogWithOutDetail with that response.
        showErrorDialogWithOutDetail(response);
    }

    @Override
    public void onGetPreDatosContractSuccess(GetPreDatosContractResponse response) {
        if (!response.getFileContract().isEmpty())
            loadPDF(response.getFileContract());
    }

    @Override
    public void onGetPreDatosContractError(GetPreDatosContractResponse response) {
        showErrorDialogWithOutDetail(response);
    }

    @Override
    public void onGenerateContractSPSuccess(GenerateContractSPResponse response) {
        if (!response.getFileContract().isEmpty())
            loadPDF(response.getFileContract());
    }

    @Override
    public void onGenerateContractSPError() {
        // This callback gets no response object, so only the generic toast can be shown.
        Toast.makeText(PdfViewerActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPreviewChangeSimSuccess(ChangeSimPreviewResponse response) {
        if (!response.getFileContract().isEmpty())
            loadPDF(response.getFileContract());
    }

    @Override
    public void onPreviewChangeSimError(ChangeSimPreviewResponse response) {
        showErrorDialogWithOutDetail(response);
    }

    @Override
    public void unAuthorized() {
        // The generic failures all show the same long toast text, while a page error in loadPDF
        // uses a short one.
        Toast.makeText(PdfViewerActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();

    }

    @Override
    public void connectError() {
        Toast.makeText(PdfViewerActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onGeneralError(String message) {
        Toast.makeText(PdfViewerActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void unknownError() {
        Toast.makeText(PdfViewerActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // The progress hooks forward to the dialog helpers inherited from BaseActivity.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

}
