/*
 * Lets the user pick a four-level location (departamento, provincia, distrito, centro poblado),
 * checks network coverage for the chosen populated center, and forwards the updated SubActiveInfo
 * to the next activation screen. initView reads SubActiveInfo from the intent and fires list
 * requests seeded with its stored coverage codes. The results come back through the
 * LocationPresenter callbacks, and each success callback rebuilds one spinner with a header item
 * at position 0. On the first load only, it preselects the stored code, then installs a selection
 * listener that requests the next level down. Coverage results switch the two agreement checkboxes
 * and the continue button. Continue validates the spinners, writes the selection back into info,
 * and then navigates.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityPopulatedCenterBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.Area;
import com.seltevo.digital.chipactivation.domain.model.ws.AreaCcpp;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.CheckCoverageRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListCenterRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListCcppLocationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListLocationResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.LocationPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.LocationPresenter;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner levels are offset from the presenter's names: spDepartamento is filled by
 * onGetProvinceSuccess with AddressLevel.PROVINCE and coverageProvince, spProvincia by the
 * district callback, spDistrito by the precinct callback, and spCentroPoblado by the CCPP
 * callback.
 */
public class PopulatedCenterActivity extends BaseActivity<ActivityPopulatedCenterBinding> implements LocationPresenter.Callback {
    private LocationPresenter locationPresenter;
    /**
     * Shared activation data passed in from the previous screen; the selection listeners and
     * setValueForActivaRequest write codes, coverage and agreements into it before it is handed to
     * the next screen.
     */
    private SubActiveInfo info;
    /**
     * Each preload flag starts true and is cleared by the first success callback of its level, so
     * stored codes are applied once; later reloads caused by the user changing a parent level keep
     * the header selected.
     */
    private boolean isPreloadProvince;
    private boolean isPreloadDistrict;
    private boolean isPreloadPrecint;
    private boolean isPreloadCCPP;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_populated_center;
    }

    @Override
    protected void initView() {
        setActionBar();
        initComponents();

        // Only the "KEY_PUSH_DATA" extra is read; if it is absent, no list request is sent and
        // every spinner keeps just its header.
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }

        if (info != null) {
            // The three stored codes joined give the district-level prefix for the
            // populated-center request, so the fourth list can load alongside the others instead
            // of waiting for the distrito spinner to be selected.
            String code = info.getCoverageProvince() + info.getCoverageDistrict() + info.getCoveragePrecinct();
            // Requests for every level are sent at once, each keyed by the DNI and the stored
            // parent codes; their results arrive later through the callbacks below, in no
            // guaranteed order.
            getDepartmentList(info.getDni(), locationPresenter);
            getProvinceList(info.getDni(), info.getCoverageProvince(), locationPresenter);
            getDistrictList(info.getDni(), info.getCoverageProvince(), info.getCoverageDistrict(), locationPresenter);
            if (code != null && !code.isEmpty()) {
                getCenterList(info.getDni(), code);
            }
        }
    }

    private void initComponents() {
        setHintAllSpinners();

        // Continue stays disabled until coverage is confirmed or an agreement checkbox is checked.
        updateContinueStatus(false);
        mBinding.toolbar.toolbarTitle.setText(R.string.centro_poblado);

        isPreloadProvince = true;
        isPreloadDistrict = true;
        isPreloadPrecint = true;
        isPreloadCCPP = true;

        // All three branches run validatedData and then setValueForActivaRequest before
        // navigating, so the next screen always receives the final selection. Serial-SIM
        // activation is checked first, then a "MNP" request order type (portability), and
        // otherwise a new line.
        mBinding.btnContinue.setOnClickListener(view -> {
            if (info.getIsActiveBySerial()) {
                confirmConditionActiveSerialSim(info);
            } else if (info.getRequestOrderType() != null && info.getRequestOrderType().equals("MNP")) {
                confirmConditionPortability(info);
            } else {
                naviToViewNewLineInfo(info);
            }
        });

        // Built after the continue listener but before any request; initView calls initComponents
        // first, so locationPresenter exists when the initial requests use it.
        locationPresenter = new LocationPresenterImpl(
                ThreadExecutor.getInstance(),
                AndroidThread.getInstance(),
                this
        );

        // Checkbox 1 is the agreement offered when no populated center is chosen; its own checked
        // state alone decides whether continue is enabled, regardless of checkbox 2.
        mBinding.cbCentroPoblado1.setOnClickListener(view -> {
            if (mBinding.cbCentroPoblado1.isChecked()) {
                updateContinueStatus(true);
            } else {
                updateContinueStatus(false);
            }
            info.setCoveragreAgreement1(mBinding.cbCentroPoblado1.isChecked() ? "1" : "0");
        });

        // Checkbox 2 is enabled only after a no-coverage result; like checkbox 1, its checked
        // state alone enables or disables continue.
        mBinding.cbCentroPoblado2.setOnClickListener(view -> {
            if (mBinding.cbCentroPoblado2.isChecked()) {
                updateContinueStatus(true);
            } else {
                updateContinueStatus(false);
            }
            info.setCoveragreAgreement2(mBinding.cbCentroPoblado2.isChecked() ? "1" : "0");
        });

        // Show help when the drawable at the end of the text is tapped
        mBinding.txtCentroPoblado.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts as on the end drawable when its x lies within the right padding
                // area, which includes the drawable. Returning true consumes every touch event, so
                // the field never gets default touch handling.
                if (event.getRawX() >= (mBinding.txtCentroPoblado.getRight() - mBinding.txtCentroPoblado.getTotalPaddingRight())) {
                    Toast.makeText(PopulatedCenterActivity.this, R.string.help_centerpopulated, Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        });
    }

    private void confirmConditionActiveSerialSim(SubActiveInfo model) {
        if (validatedData()) {
            setValueForActivaRequest();
            navigateToGuideScanSerialSim(model);
        }
    }

    private void confirmConditionPortability(SubActiveInfo info) {
        if (validatedData()) {
            setValueForActivaRequest();
            navigateToConfirmPortability(info);
        }
    }

    private void naviToViewNewLineInfo(SubActiveInfo info) {
        if (validatedData()) {
            setValueForActivaRequest();
            // Model "1" selects the prepaid line screen; any other value goes to the postpaid one.
            if (info.getModel().equals("1")) {
                navigateToPrePaidLineInfoScreen(info);
            } else {
                navigateToPostPaidLineInfoScreen(info);
            }
        }
    }

    /**
     * Checks run top-down and stop at the first level still showing its header text, flagging that
     * spinner. The getSelectedItem casts rely on each spinner always holding at least its header
     * item.
     */
    private boolean validatedData() {
        Area departamento = (Area) mBinding.spDepartamento.getSelectedItem();
        Area provincia = (Area) mBinding.spProvincia.getSelectedItem();
        Area distrito = (Area) mBinding.spDistrito.getSelectedItem();
        AreaCcpp centro = (AreaCcpp) mBinding.spCentroPoblado.getSelectedItem();

        if (departamento.getName().equals(getString(R.string.select_departamento))) {
            showSpinnerError(mBinding.spDepartamento, getString(R.string.select_departamento));
            return false;
        }

        if (provincia.getName().equals(getString(R.string.select_provincia))) {
            showSpinnerError(mBinding.spProvincia, getString(R.string.select_provincia));
            return false;
        }

        if (distrito.getName().equals(getString(R.string.select_distrito))) {
            showSpinnerError(mBinding.spDistrito, getString(R.string.select_distrito));
            return false;
        }

        // With no populated center chosen, the user must have accepted agreement 1.
        if ((centro.getName().equals(getString(R.string.select_centro)) && !mBinding.cbCentroPoblado1.isChecked())) {
            showSpinnerError(mBinding.spCentroPoblado, getString(R.string.select_centro));
            return false;
        }

        // With a populated center chosen but coverage "0", agreement 2 is required; this check
        // fails without showing any error on screen.
        if ((!centro.getName().equals(getString(R.string.select_centro)) && info.getCoverage().equals("0") && !mBinding.cbCentroPoblado2.isChecked())) {
            return false;
        }
        return true;
    }

    /**
     * Copies the selection into info: a header selection stores "" and any other item stores its
     * code. The codes come from the same getters the selection listeners use, so the result
     * matches what those listeners recorded.
     */
    private void setValueForActivaRequest() {
        Area departamento = (Area) mBinding.spDepartamento.getSelectedItem();
        if (departamento != null && departamento.getName().equals(getString(R.string.select_departamento))) {
            info.setCoverageProvince("");
        } else {
            info.setCoverageProvince(departamento.getProvince());
        }
        Area provincia = (Area) mBinding.spProvincia.getSelectedItem();
        if (provincia != null && provincia.getName().equals(getString(R.string.select_provincia))) {
            info.setCoverageDistrict("");
        } else {
            info.setCoverageDistrict(provincia.getDistrict());
        }

        Area distrito = (Area) mBinding.spDistrito.getSelectedItem();
        if (distrito != null && distrito.getName().equals(getString(R.string.select_distrito))) {
            info.setCoveragePrecinct("");
        } else {
            info.setCoveragePrecinct(distrito.getPrecinct());
        }

        AreaCcpp centroPoblado = (AreaCcpp) mBinding.spCentroPoblado.getSelectedItem();
        if (centroPoblado != null && centroPoblado.getName().equals(getString(R.string.select_centro))) {
            info.setCcpp("");
        } else {
            // Keeps characters 6 to 9 of the ubigeo code, the part after the six-character
            // district prefix. For example, "1501010001" gives "0001", so the code must have at
            // least ten characters. A null code leaves the previous ccpp in info.
            if (centroPoblado.getUbigeoCode() != null) {
                info.setCcpp(centroPoblado.getUbigeoCode().substring(6, 10));
            }
        }

        info.setCoveragreAgreement1(mBinding.cbCentroPoblado1.isChecked() ? "1" : "0");
        info.setCoveragreAgreement2(mBinding.cbCentroPoblado2.isChecked() ? "1" : "0");
    }

    private void getCenterList(String dni, String codeUbigeo) {
        GetListCenterRequest request = RequestFactory.getListCenterRequest(codeUbigeo, dni);
        locationPresenter.getCcpp(request);
    }

    private void checkCoverage(String dni, String ubigeoCenter) {
        CheckCoverageRequest request = RequestFactory.checkCoverageRequest(dni, ubigeoCenter);
        locationPresenter.checkCoverageCcpp(request);
    }

    /**
     * Gives every spinner an empty list plus its header before any response arrives, so validation
     * and the position-0 listeners always find an item.
     */
    private void setHintAllSpinners() {
        ArrayAdapter<Area> adapterProvince = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, new ArrayList<>());
        setAdapterWithHeader(mBinding.spDepartamento, adapterProvince, KeyConstants.AddressLevel.PROVINCE);

        ArrayAdapter<Area> adapterDistrict = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, new ArrayList<>());
        setAdapterWithHeader(mBinding.spProvincia, adapterDistrict, KeyConstants.AddressLevel.DISTRICT);

        ArrayAdapter<Area> adapterPrecinct = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, new ArrayList<>());
        setAdapterWithHeader(mBinding.spDistrito, adapterPrecinct, KeyConstants.AddressLevel.PRECINT);

        ArrayAdapter<AreaCcpp> adapterCcpp = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, new ArrayList<>());
        setCCPPAdapterWithHeader(mBinding.spCentroPoblado, adapterCcpp);
    }

    private void updateContinueStatus(boolean enable) {
        if (enable) {
            mBinding.btnContinue.setEnabled(true);
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_purple_corner));
        } else {
            mBinding.btnContinue.setEnabled(false);
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
        }
    }

    /**
     * Index 0 means the stored populated center is not in the returned list; coverage is then
     * forced to "0" and the header stays selected. Otherwise coverage is requested for the match.
     */
    private void checkPreloadCCPP(Spinner spinner, String ubigeoCode) {
        int index = getIndexItemSpinnerCCPP(spinner, ubigeoCode);
        if (index != 0) {
            spinner.setSelection(index, false);
            checkCoverage(info.getDni(), ubigeoCode);
        } else {
            info.setCoverage("0");
            spinner.setSelection(0);
        }
    }

    /**
     * Linear scan that skips the header at position 0; if several items share the code, the last
     * one wins. A null code or no match returns 0.
     */
    private int getIndexItemSpinnerCCPP(Spinner spinner, String ubigeoCode) {
        int index = 0;
        if (ubigeoCode != null) {
            for (int j = 0; j < spinner.getCount(); j++) {
                if (j != 0) {
                    AreaCcpp centroItem = ((AreaCcpp) spinner.getItemAtPosition(j));
                    if (centroItem.getUbigeoCode().equals(ubigeoCode)) {
                        index = j;
                    }
                }
            }
        }
        return index;
    }

    /**
     * The header is inserted at position 0 of the adapter's list, so the real items shift up by
     * one and positions match the "position != 0" checks in the listeners.
     */
    private void setCCPPAdapterWithHeader(Spinner spinner, ArrayAdapter<AreaCcpp> adapter) {
        AreaCcpp defaultValue = new AreaCcpp();
        defaultValue.setName(getString(R.string.select_centro));
        adapter.insert(defaultValue, 0);
        spinner.setAdapter(adapter);
    }

    private void clearCheckBox() {
        mBinding.cbCentroPoblado1.setChecked(false);
        mBinding.cbCentroPoblado2.setChecked(false);
    }

    /**
     * The tint follows the enabled state, green when enabled and gray when disabled, so the user
     * can see which agreement currently applies.
     */
    private void enableCheckbox(CheckBox checkBox, boolean enable) {
        if (enable) {
            checkBox.setEnabled(true);
            checkBox.setButtonTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.greencustom));
        } else {
            checkBox.setEnabled(false);
            checkBox.setButtonTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.gray));

        }
    }

    /* ******************** Overrides Presenter callback **************************** */

    @Override
    public void onGetProvinceSuccess(GetListLocationResponse response) {
        // A null list from the service becomes an empty list, leaving only the header.
        List<Area> data = response.getArea() == null ? new ArrayList<>() : response.getArea();
        ArrayAdapter<Area> adapter = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, data);
        setAdapterWithHeader(mBinding.spDepartamento, adapter, KeyConstants.AddressLevel.PROVINCE);

        // The preload runs before the listener below is installed, and the stored province code
        // picks the matching item.
        if (isPreloadProvince) {
            isPreloadProvince = false;
            checkPreloadAdapter(mBinding.spDepartamento, info.getCoverageProvince(), KeyConstants.AddressLevel.PROVINCE);
        }

        // The listener is replaced on every reload. Choosing a real item requests the next level.
        // Choosing the header disables and resets every lower spinner and the continue button.
        // Either way the checkboxes are cleared and the item's province code is recorded.
        mBinding.spDepartamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearCheckBox();
                Area item = (Area) parent.getSelectedItem();
                if (position != 0) {
                    getProvinceList(info.getDni(), item.getProvince(), locationPresenter);
                } else {
                    updateContinueStatus(false);
                    mBinding.spProvincia.setSelection(0, false);
                    mBinding.spProvincia.setEnabled(false);
                    mBinding.spDistrito.setSelection(0, false);
                    mBinding.spDistrito.setEnabled(false);
                    mBinding.spCentroPoblado.setSelection(0, false);
                    mBinding.spCentroPoblado.setEnabled(false);
                }
                info.setCoverageProvince(item.getProvince());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onGetProvinceError() {
        Toast.makeText(PopulatedCenterActivity.this, "Ocurrió un error al obtener los datos de los departamentos", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetDistrictSuccess(GetListLocationResponse response) {
        // This spinner stays disabled until a list for it has arrived.
        mBinding.spProvincia.setEnabled(true);
        List<Area> data = response.getArea() == null ? new ArrayList<>() : response.getArea();
        ArrayAdapter<Area> adapter = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, data);
        setAdapterWithHeader(mBinding.spProvincia, adapter, KeyConstants.AddressLevel.DISTRICT);
        if (isPreloadDistrict) {
            checkPreloadAdapter(mBinding.spProvincia, info.getCoverageDistrict(), KeyConstants.AddressLevel.DISTRICT);
            isPreloadDistrict = false;
        }
        // Same cascade one level down: a real item requests the distrito list using both its
        // province and district codes, and the header resets the two lower spinners.
        mBinding.spProvincia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearCheckBox();
                Area item = (Area) parent.getSelectedItem();
                if (position != 0) {
                    getDistrictList(info.getDni(), item.getProvince(), item.getDistrict(), locationPresenter);
                } else {
                    updateContinueStatus(false);
                    mBinding.spDistrito.setSelection(0, false);
                    mBinding.spDistrito.setEnabled(false);
                    mBinding.spCentroPoblado.setSelection(0, false);
                    mBinding.spCentroPoblado.setEnabled(false);
                }
                info.setCoverageDistrict(item.getDistrict());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onGetDistrictError() {
        Toast.makeText(PopulatedCenterActivity.this, "Ocurrió un error al obtener los datos de las provincias", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetPrecintSuccess(GetListLocationResponse response) {
        // The distrito spinner is enabled here, once its list has arrived.
        mBinding.spDistrito.setEnabled(true);
        List<Area> data = response.getArea() == null ? new ArrayList<>() : response.getArea();
        ArrayAdapter<Area> adapter = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, data);
        setAdapterWithHeader(mBinding.spDistrito, adapter, KeyConstants.AddressLevel.PRECINT);

        if (isPreloadPrecint) {
            isPreloadPrecint = false;
            checkPreloadAdapter(mBinding.spDistrito, info.getCoveragePrecinct(), KeyConstants.AddressLevel.PRECINT);
        }

        // A real distrito item requests populated centers by its area code, the same
        // district-level prefix that initView builds from the stored codes.
        mBinding.spDistrito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearCheckBox();
                Area item = (Area) parent.getSelectedItem();
                if (position != 0) {
                    getCenterList(info.getDni(), item.getAreaCode());
                } else {
                    updateContinueStatus(false);
                    mBinding.spCentroPoblado.setSelection(0, false);
                    mBinding.spCentroPoblado.setEnabled(false);
                }
                info.setCoveragePrecinct(item.getPrecinct());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onGetPrecintError() {
        Toast.makeText(PopulatedCenterActivity.this, "Ocurrió un error al obtener los datos de los distritos", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCcppSuccess(GetListCcppLocationResponse response) {
        // Enabled only when a populated-center list arrives; the parent header branches disable it
        // again.
        mBinding.spCentroPoblado.setEnabled(true);
        List<AreaCcpp> data = response.getCcppList() == null ? new ArrayList<>() : response.getCcppList();
        ArrayAdapter<AreaCcpp> adapter = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, data);
        setCCPPAdapterWithHeader(mBinding.spCentroPoblado, adapter);

        if (isPreloadCCPP) {
            isPreloadCCPP = false;
            // The stored codes joined form the full ten-character ubigeo, so a saved populated
            // center can be matched by equality in getIndexItemSpinnerCCPP.
            String ubigeo = info.getCoverageProvince() + info.getCoverageDistrict() + info.getCoveragePrecinct() + info.getCcpp();
            checkPreloadCCPP(mBinding.spCentroPoblado, ubigeo);
        }

        // A real item triggers a coverage check, and the checkbox and button state then come from
        // the coverage callbacks. The header offers agreement 1 only, hides the indicator and
        // marks coverage "0".
        mBinding.spCentroPoblado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearCheckBox();
                AreaCcpp item = (AreaCcpp) parent.getSelectedItem();
                if (position != 0) {
                    checkCoverage(info.getDni(), item.getUbigeoCode());
                } else {
                    updateContinueStatus(false);
                    enableCheckbox(mBinding.cbCentroPoblado1, true);
                    enableCheckbox(mBinding.cbCentroPoblado2, false);
                    mBinding.msgIndicator.setVisibility(View.GONE);
                    info.setCoverage("0");
                }
                if (item.getUbigeoCode() != null) {
                    info.setCcpp(item.getUbigeoCode().substring(6, 10));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onGetCcppError() {
        // On failure the spinner keeps just its header and agreement 1 is offered, so the user can
        // still continue without a populated center.
        ArrayAdapter<AreaCcpp> adapter = new ArrayAdapter<>(PopulatedCenterActivity.this, R.layout.spinner_item, new ArrayList<>());
        setCCPPAdapterWithHeader(mBinding.spCentroPoblado, adapter);

        enableCheckbox(mBinding.cbCentroPoblado1, true);
        enableCheckbox(mBinding.cbCentroPoblado2, false);
        mBinding.msgIndicator.setVisibility(View.GONE);
        Toast.makeText(PopulatedCenterActivity.this, "Ocurrió un error al obtener los datos de centros poblados", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCoverageSuccess() {

        // Coverage confirmed: both agreements are disabled and continue is enabled. Setting
        // coverage to "1" makes validatedData skip the agreement-2 requirement.
        mBinding.msgIndicator.setBackground(getResources().getDrawable(R.drawable.rectangle_container_success));
        mBinding.ivCoverage.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi));
        mBinding.txtMessageIndicator.setTextColor(getResources().getColor(R.color.greencustom));
        mBinding.txtMessageIndicator.setText(R.string.msg_coverage_success);
        mBinding.msgIndicator.setVisibility(View.VISIBLE);

        enableCheckbox(mBinding.cbCentroPoblado1, false);
        enableCheckbox(mBinding.cbCentroPoblado2, false);
        info.setCoverage("1");
        updateContinueStatus(true);
    }

    @Override
    public void onNoCoverage() {
        // No coverage: only agreement 2 is enabled, and continue stays off until the user checks
        // it.
        info.setCoverage("0");
        mBinding.msgIndicator.setBackground(getResources().getDrawable(R.drawable.rectangle_container_danger));
        mBinding.ivCoverage.setImageDrawable(getResources().getDrawable(R.drawable.ic_nowifi));
        mBinding.txtMessageIndicator.setTextColor(getResources().getColor(R.color.red4));
        mBinding.txtMessageIndicator.setText(R.string.msg_coverage_error);
        mBinding.msgIndicator.setVisibility(View.VISIBLE);

        enableCheckbox(mBinding.cbCentroPoblado1, false);
        enableCheckbox(mBinding.cbCentroPoblado2, true);
        updateContinueStatus(false);
    }

    @Override
    public void onCheckCoverageError() {
        // Coverage is marked "0" but the checkboxes and indicator keep their previous state.
        info.setCoverage("0");
        Toast.makeText(PopulatedCenterActivity.this, "Ocurrió un error al obtener los datos de cobertura", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unAuthorized() {
        // Each generic failure callback shows the same message and changes no state.
        Toast.makeText(PopulatedCenterActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(PopulatedCenterActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGeneralError(String error) {
        Toast.makeText(PopulatedCenterActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unknownError() {
        Toast.makeText(PopulatedCenterActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Progress display is delegated to BaseActivity so that every presenter request shares the
        // same dialog.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
