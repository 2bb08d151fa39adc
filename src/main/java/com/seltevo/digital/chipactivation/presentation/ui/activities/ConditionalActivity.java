/*
 * Shows a list of data-treatment terms fetched for a DNI taken from the launching intent, and
 * returns RESULT_OK only once every item is checked. initView reads the SubActiveInfo extra and
 * starts a DataTreatmentPresenterImpl, which reports back through this activity's Callback
 * methods. onDataTreatmentSuccess keeps the items whose treatment type is "1", builds the adapter,
 * and opens DatatreatmentActivity when an item is tapped. The adapter is shared state: the
 * checkbox listener and the Understand button both read its isCheckAll, and it stays null until a
 * non-empty list arrives.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityConditionalBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.DataTreatment;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetDataTreatmentRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetDataTreatmentResponse;
import com.seltevo.digital.chipactivation.presentation.listeners.DataTreatmentListener;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.DataTreatmentPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.DataTreatmentPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.adapters.DataTreatmentAdapter;
import com.seltevo.digital.chipactivation.util.CollectionUtils;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.seltevo.digital.chipactivation.util.StringUtils;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import java.util.ArrayList;
import java.util.List;

public class ConditionalActivity extends BaseActivity<ActivityConditionalBinding> implements DataTreatmentPresenter.Callback {

    private DataTreatmentAdapter dataTreatmentAdapter;

    /**
     * Invoked by the adapter, so dataTreatmentAdapter already exists by the time onCheckBoxChange
     * runs.
     */
    private DataTreatmentListener dataTreatmentListener = new DataTreatmentListener() {
        @Override
        public void onCheckBoxChange() {
            updateContinueStatus(dataTreatmentAdapter.isCheckAll());
        }

        @Override
        public void onClickLinkTreatment(DataTreatment dataTreatment) {

        }


    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conditional;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra, or with a null value, no request is sent and the adapter is
            // never created.
            SubActiveInfo subActiveInfo = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            if (subActiveInfo != null) {
                getDataTreatment(subActiveInfo.getDni());
            }
        }
        mBinding.btnClose.setOnClickListener(view -> finish());
        mBinding.btnUnderStand.setOnClickListener(view -> {
            // The null check covers a load that failed or returned an empty list, so the error
            // dialog is shown instead of a NullPointerException.
            if (dataTreatmentAdapter != null && dataTreatmentAdapter.isCheckAll()) {
                backPreviousScreen();
            } else {
                showErrorDialog(getString(R.string.check_all_text), false, null);
            }
        });
    }

    private void backPreviousScreen() {
        // The result intent carries no extras, so the caller only learns that the user accepted,
        // through RESULT_OK.
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    private void getDataTreatment(String dni) {
        // The DNI is sent along with two fixed string literals.
        GetDataTreatmentRequest request = RequestFactory.getDataTreatmentRequest(dni, "MNP_POS", "3");
        // The presenter runs the call through ThreadExecutor and delivers the results through
        // AndroidThread to this activity's callbacks, including showProgress and hideProgress.
        DataTreatmentPresenterImpl presenter = new DataTreatmentPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, request);
        presenter.getDataTreatment();
    }

    /**
     * The enabled flag and the drawable change together, so a disabled button is also drawn in the
     * gray style.
     */
    private void updateContinueStatus(boolean isEnable) {
        if (isEnable) {
            mBinding.btnUnderStand.setEnabled(true);
            mBinding.btnUnderStand.setBackground(getResources().getDrawable(R.drawable.bg_purple_corner));
        } else {
            mBinding.btnUnderStand.setEnabled(false);
            mBinding.btnUnderStand.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
        }
    }

    @Override
    public void onDataTreatmentSuccess(GetDataTreatmentResponse getDataTreatmentResponse) {
        List<DataTreatment> list = getDataTreatmentResponse.getDataTreatmentDetailList();
        // With a null or empty list nothing is displayed, and the adapter stays null.
        if (!CollectionUtils.isEmpty(list)) {

            List<DataTreatment> activeTreatmentList = new ArrayList<>();

            // Keep only treatments of type "1", pre-checked and titled with their content
            for (DataTreatment dataTreatment : list) {
                if (StringUtils.isEqual(dataTreatment.getTreatmentType(), "1")) {
                    // Matching items start out checked and use their content as the title; items
                    // of any other type are dropped entirely.
                    dataTreatment.setCheck(true);
                    dataTreatment.setTitle(dataTreatment.getContent());
                    activeTreatmentList.add(dataTreatment);
                }
            }
            // This replaces any earlier adapter, so isCheckAll always reflects the latest
            // response. The button state itself changes only on later checkbox events.
            dataTreatmentAdapter = new DataTreatmentAdapter(this, activeTreatmentList, dataTreatmentListener,
                    getResources().getColor(R.color.greencustom));

            RecyclerView recyclerView = findViewById(R.id.rcvListConditional);
            recyclerView.setAdapter(dataTreatmentAdapter);
            // Each tap opens a detail screen that receives only that item's content string.
            dataTreatmentAdapter.setOnItemClickListener((position, model) -> {
                Intent intent = new Intent(this, DatatreatmentActivity.class);
                intent.putExtra(DatatreatmentActivity.EXTRA_DATATREATMENT_CONTENT, model.getContent());
                startActivity(intent);
            });

        }
    }

    @Override
    public void onDataTreatmentError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unAuthorized() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(this, R.string.conection_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGeneralError(String errorMessage) {
        // errorMessage is not used; the user sees the same generic text as for the other failures.
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unknownError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
