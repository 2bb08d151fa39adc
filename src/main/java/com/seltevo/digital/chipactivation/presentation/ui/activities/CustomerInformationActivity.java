/*
 * Collects a customer's birth date, three-level address, contact number and email for a chip
 * activation, then forwards them to PopulatedCenterActivity. The SubActiveInfo from the launching
 * intent is the shared state. It prefills the contact fields, drives a customer lookup by DNI, and
 * receives every value the presenter returns or the user picks. The lookup result starts location
 * requests whose callbacks fill the three spinners in cascade, and each selection requests the
 * next level's list. Continue runs the required-field, email-format and age checks before copying
 * the form into that object and passing it on.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityCustomerInformationBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.Area;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.CustomerInfoResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListCcppLocationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListLocationResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.CustomerInfoPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.LocationPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.CustomerInfoPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.LocationPresenter;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class CustomerInformationActivity extends BaseActivity<ActivityCustomerInformationBinding> implements
        DatePickerDialog.OnDateSetListener,
        CustomerInfoPresenter.Callback,
        LocationPresenter.Callback {
    /**
     * Set true in initComponents and cleared once the first list for each level arrives. Only that
     * first list is matched against the customer's saved value; lists fetched after a user
     * selection are not.
     */
    private boolean isPreloadProvince;
    private boolean isPreloadDistrict;
    private boolean isPreloadPrecint;
    /**
     * One presenter serves every location request and reports back to this activity's
     * LocationPresenter callbacks.
     */
    private LocationPresenter locationPresenter;
    /**
     * Read from the intent and changed in place by the lookup, the spinner listeners and the form,
     * then sent on under the same extra key. It stays null when the extra is absent.
     */
    private SubActiveInfo info;

    @Override
    protected void initView() {
        // Runs before the intent is read, so the spinners already hold their header-only adapters
        // and the views have their listeners when the lookup answers.
        initComponents();
        setActionBar();
        locationPresenter = new LocationPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), this);

        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }

        // Without the extra, no lookup is made and the form starts empty apart from the hint
        // spinners.
        if (info != null) {
            mBinding.etNumContacto.setText(info.getContactNumber());
            mBinding.etCorreoElectronico.setText(info.getEmail());
            getCustomerInfo(info.getDni());
        }
    }

    private void initComponents() {
        setHintSpinners();
        isPreloadProvince = true;
        isPreloadDistrict = true;
        isPreloadPrecint = true;
        mBinding.toolbar.toolbarTitle.setText(R.string.informacion_cliente);
        mBinding.date.setOnClickListener(v -> openDateDialog());
        mBinding.btnContinue.setOnClickListener(v -> navigateToScreenCheckCoverage());
        // Every focus change, gained or lost, clears the field's error, so a validation warning
        // disappears once the user moves into or out of the field.
        mBinding.edtDirectAddress.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.edtDirectAddress.setError(null);
        });
        mBinding.etNumContacto.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.etNumContacto.setError(null);
        });
        mBinding.etCorreoElectronico.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.etCorreoElectronico.setError(null);
        });
    }

    /**
     * Copies the form into info just before navigation, and runs only after validateCustomerInfo
     * and both format checks pass. The spinner levels are shifted. The department spinner's item
     * supplies the province, the province spinner's item the district, and the district spinner's
     * item the precinct, matching the address level each spinner was loaded with.
     */
    private void buildRequestActivePrepaidSub() {
        if (mBinding.date.getText() != null) {
            info.setBirthDate(mBinding.date.getText().toString());
        }
        if (mBinding.edtDirectAddress.getText() != null) {
            info.setCustomerAddress(mBinding.edtDirectAddress.getText().toString());
        }

        Area deptSelected = (Area) mBinding.spDepartamento.getSelectedItem();
        Area provinceSelected = (Area) mBinding.spProvincia.getSelectedItem();
        Area districtSelected = (Area) mBinding.spDistrito.getSelectedItem();

        info.setProvince(deptSelected.getProvince());
        info.setDistrict(provinceSelected.getDistrict());
        info.setPrecint(districtSelected.getPrecinct());

        if (mBinding.etNumContacto.getText() != null) {
            info.setContactNumber(mBinding.etNumContacto.getText().toString());
        }

        if (mBinding.etCorreoElectronico.getText() != null) {
            info.setEmail(mBinding.etCorreoElectronico.getText().toString());
        }

    }

    /**
     * Stops at the first failing field, marks only that field and returns false. The order is
     * date, the three spinners, address, contact number, then email. A spinner still on its header
     * is detected by an item name equal to the hint string, so header names and hint strings must
     * stay identical.
     */
    private boolean validateCustomerInfo() {
        if (mBinding.date.getText() == null || mBinding.date.getText().toString().equals("")) {
            mBinding.date.setError(getString(R.string.this_field_is_mandatory));
            return false;
        }
        Area dept = (Area) mBinding.spDepartamento.getSelectedItem();
        Area province = (Area) mBinding.spProvincia.getSelectedItem();
        Area district = (Area) mBinding.spDistrito.getSelectedItem();
        if (dept.getName().equals(getString(R.string.select_departamento))) {
            showSpinnerError(mBinding.spDepartamento, getString(R.string.select_departamento));
            return false;
        }
        if (province.getName().equals(getString(R.string.select_provincia))) {
            showSpinnerError(mBinding.spProvincia, getString(R.string.select_provincia));
            return false;
        }
        if (district.getName().equals(getString(R.string.select_distrito))) {
            showSpinnerError(mBinding.spDistrito, getString(R.string.select_distrito));
            return false;
        }
        // The text is trimmed, so input made only of spaces counts as missing.
        if (mBinding.edtDirectAddress.getText() == null || mBinding.edtDirectAddress.getText().toString().trim().equals("")) {
            // Clears whitespace-only input so the field is empty when the warning appears.
            mBinding.edtDirectAddress.setText("");
            showWarningInEdittext(mBinding.edtDirectAddress, getString(R.string.this_field_is_mandatory));
            return false;
        }
        if (mBinding.etNumContacto.getText() == null || mBinding.etNumContacto.getText().toString().trim().equals("")) {
            showWarningInEdittext(mBinding.etNumContacto, getString(R.string.this_field_is_mandatory));
            return false;
        }
        if (mBinding.etCorreoElectronico.getText() == null || mBinding.etCorreoElectronico.getText().toString().trim().equals("")) {
            showWarningInEdittext(mBinding.etCorreoElectronico, getString(R.string.this_field_is_mandatory));
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: required fields, then email format, then age of 18. Info is
     * filled and sent on only when all three pass.
     */
    private void navigateToScreenCheckCoverage() {
        if (validateCustomerInfo()) {
            if(!isValidEmail(mBinding.etCorreoElectronico.getText().toString())) {
                showWarningInEdittext(mBinding.etCorreoElectronico, getString(R.string.wrong_format));
            } else {
                if (isAdult(Objects.requireNonNull(mBinding.date.getText()).toString())) {
                    buildRequestActivePrepaidSub();
                    Intent intentResult = new Intent(getApplicationContext(), PopulatedCenterActivity.class);
                    intentResult.putExtra("KEY_PUSH_DATA", info);
                    startActivity(intentResult);
                } else {
                    showErrorDialog(getString(R.string.enough_18), false, null);
                }
            }
        } else {
            // Shown for any failing required field, on top of the error that validateCustomerInfo
            // already set on that field.
            showErrorDialog(getString(R.string.warning_missing_delivery_address), false, null);
        }
    }

    public boolean isValidEmail(String target) {
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z]([a-zA-Z0-9\\-]*(\\.|_)?[a-zA-Z0-9\\-]*)*@([a-zA-Z\\-]{2,}\\.)+[a-zA-Z\\-]{2,}$");
        return pattern.matcher(target).matches();
    }

    /**
     * Builds the DNI lookup request and fires it at once. The presenter reports back through this
     * activity's CustomerInfoPresenter callbacks.
     */
    private void getCustomerInfo(String dni) {
        BaseRequest baseRequest = RequestFactory.getCustomerInfoRequest(dni);
        CustomerInfoPresenter presenter = new CustomerInfoPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, baseRequest);
        presenter.getCustomerInfo();
    }

    private void openDateDialog() {
        // The dialog opens on today's date, and onDateSet receives the pick.
        DatePickerDialog dialog = new DatePickerDialog(this, this,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The upper limit is now minus 86,400,000 ms, one day, so neither today nor any future
        // date can be chosen. The product fits in an int.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() - 24 * 60 * 60 * 1000);
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String date;
        if (month < 9) {
            date = dayOfMonth + "/0" + (month + 1) + "/" + year;
        } else {
            date = dayOfMonth + "/" + (month + 1) + "/" + year;
        }
        if (dayOfMonth < 10) {
            date = "0" + date;
        }
        mBinding.date.setText(date);
        // Clears the mandatory-field error that validation may have set.
        mBinding.date.setError(null);
    }

    /**
     * True from the 18th birthday on. A null or unparseable date returns false, which shows the
     * under-18 dialog.
     */
    private boolean isAdult(String selectedDate) {
        if (selectedDate == null) return false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date datePicked = null;
        try {
            datePicked = simpleDateFormat.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The cutoff is the current instant moved back 18 years.
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        if (datePicked != null) {
            // The parsed date falls at midnight, so a birth date exactly 18 years before today
            // lies before the cutoff's time of day and counts as adult. One day later is after the
            // cutoff and does not.
            return !datePicked.after(adult.getTime());
        }
        return false;
    }

    @Override
    public void onGetCustomerInfoSuccess(CustomerInfoResponse customerInfoResponse) {
        if(customerInfoResponse != null) {
            mBinding.txtDNI.setText(customerInfoResponse.getDni());
            mBinding.txtCompleteName.setText(customerInfoResponse.getFullName());
            mBinding.date.setText(customerInfoResponse.getBirthDate());
            mBinding.edtDirectAddress.setText(customerInfoResponse.getAddress());
            info.setCusId(customerInfoResponse.getCustId());
            // The name row and its label are hidden only for an activation by serial whose lookup
            // returned no name. In every other case both are shown again.
            if(info.getIsActiveBySerial() && customerInfoResponse.getFullName() == null) {
                mBinding.txtCompleteName.setVisibility(View.GONE);
                mBinding.textView14.setVisibility(View.GONE);
            } else {
                mBinding.txtCompleteName.setVisibility(View.VISIBLE);
                mBinding.textView14.setVisibility(View.VISIBLE);
            }

            info.setFullName(customerInfoResponse.getFullName());

            info.setProvince(customerInfoResponse.getProvince());
            info.setDistrict(customerInfoResponse.getDistrict());
            info.setPrecint(customerInfoResponse.getPrecinct());

            info.setCustomerAddress(customerInfoResponse.getAddress());

            // Read back from the field so info holds exactly what the date field now shows, which
            // is the response's birth date.
            if (mBinding.date.getText() != null) {
                info.setBirthDate(mBinding.date.getText().toString());
            }

            if (mBinding.etCorreoElectronico.getText() != null) {
                info.setEmail(mBinding.etCorreoElectronico.getText().toString());
            }

            getDepartmentList(customerInfoResponse.getDni(), locationPresenter);
            getProvinceList(customerInfoResponse.getDni(), customerInfoResponse.getProvince(), locationPresenter);
            getDistrictList(customerInfoResponse.getDni(), customerInfoResponse.getProvince(), customerInfoResponse.getDistrict(), locationPresenter);

        }
    }

    @Override
    public void onGetCustomerInfoError() {
        // Each failure callback shows the same generic toast, and onGeneralError ignores its
        // message.
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unAuthorized() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGeneralError(String message) {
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

    @Override
    public void onCheckCoverageError() {

    }

    @Override
    public void onNoCoverage() {

    }

    @Override
    public void onCoverageSuccess() {

    }

    @Override
    public void onGetProvinceSuccess(GetListLocationResponse getListLocationResponse) {
        List<Area> list = getListLocationResponse.getArea();
        if (list == null) list = new ArrayList<>();
        ArrayAdapter<Area> provinceAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        setAdapterWithHeader(mBinding.spDepartamento, provinceAdapter, KeyConstants.AddressLevel.PROVINCE);
        // Only the first list is matched against the province saved in info.
        if (isPreloadProvince) {
            checkPreloadAdapter(mBinding.spDepartamento, info.getProvince(), KeyConstants.AddressLevel.PROVINCE);
            isPreloadProvince = false;
        }

        mBinding.spDepartamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Area area = (Area) parent.getSelectedItem();
                // Position 0 is the header. Choosing it resets the two lower spinners to their
                // headers and disables them. They are enabled again only when a new list for their
                // level arrives.
                if (position != 0) {
                    // The preloaded department's provinces were already requested with the lookup.
                    if (!Objects.equals(area.getProvince(), info.getProvince())) {
                        getProvinceList(info.getDni(), area.getProvince(), locationPresenter);
                    }
                } else {
                    mBinding.spProvincia.setSelection(0, false);
                    mBinding.spProvincia.setEnabled(false);

                    mBinding.spDistrito.setSelection(0, false);
                    mBinding.spDistrito.setEnabled(false);
                }
                // Runs for the header as well, so info always follows the current selection.
                info.setProvince(area.getProvince());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onGetProvinceError() {
        Toast.makeText(this, "Ocurrió un error al obtener los datos de los departamentos", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCcppError() {

    }

    @Override
    public void onGetCcppSuccess(GetListCcppLocationResponse getListCcppLocationResponse) {

    }

    @Override
    public void onGetDistrictSuccess(GetListLocationResponse getListLocationResponse) {
        // Enabled here because choosing the department header disables this spinner.
        mBinding.spProvincia.setEnabled(true);
        List<Area> list = getListLocationResponse.getArea();
        if (list == null) list = new ArrayList<>();
        ArrayAdapter<Area> districtAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        setAdapterWithHeader(mBinding.spProvincia, districtAdapter, KeyConstants.AddressLevel.DISTRICT);
        if (isPreloadDistrict) {
            // Only the first list is matched against the district saved in info.
            checkPreloadAdapter(mBinding.spProvincia, info.getDistrict(), KeyConstants.AddressLevel.DISTRICT);
            isPreloadDistrict = false;
        }

        mBinding.spProvincia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Area area = (Area) parent.getSelectedItem();
                if (position != 0) {
                    // The preloaded province's districts were already requested with the lookup.
                    if (!Objects.equals(area.getDistrict(), info.getDistrict())) {
                        // Passes the selected area's province together with its district to fetch
                        // the precinct list.
                        getDistrictList(info.getDni(), area.getProvince(), area.getDistrict(), locationPresenter);
                    }
                } else {
                    mBinding.spDistrito.setSelection(0, false);
                    mBinding.spDistrito.setEnabled(false);
                }
                info.setDistrict(area.getDistrict());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onGetDistrictError() {
        Toast.makeText(this, "Ocurrió un error al obtener los datos de las provincias", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetPrecintSuccess(GetListLocationResponse getListLocationResponse) {
        // Enabled here because choosing either upper header disables this spinner.
        mBinding.spDistrito.setEnabled(true);
        List<Area> list = getListLocationResponse.getArea();
        if (list == null) list = new ArrayList<>();
        ArrayAdapter<Area> precinctAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        setAdapterWithHeader(mBinding.spDistrito, precinctAdapter, KeyConstants.AddressLevel.PRECINT);
        if (isPreloadPrecint) {
            checkPreloadAdapter(mBinding.spDistrito, info.getPrecint(), KeyConstants.AddressLevel.PRECINT);
            isPreloadPrecint = false;
        }

        mBinding.spDistrito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Area area = (Area) parent.getSelectedItem();
                // This is the last level, so a selection only updates info and starts no request.
                info.setPrecint(area.getPrecinct());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onGetPrecintError() {
        Toast.makeText(this, "Ocurrió un error al obtener los datos de los distritos", Toast.LENGTH_SHORT).show();
    }

    private void setHintSpinners() {
        // Each spinner starts with an empty list plus its header, so validation finds the hint
        // name before any location data arrives.
        ArrayAdapter<Area> provinceAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, new ArrayList<>());
        setAdapterWithHeader(mBinding.spDepartamento, provinceAdapter, KeyConstants.AddressLevel.PROVINCE);

        ArrayAdapter<Area> subProvinceAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, new ArrayList<>());
        setAdapterWithHeader(mBinding.spProvincia, subProvinceAdapter, KeyConstants.AddressLevel.DISTRICT);

        ArrayAdapter<Area> districtAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, new ArrayList<>());
        setAdapterWithHeader(mBinding.spDistrito, districtAdapter, KeyConstants.AddressLevel.PRECINT);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_information;
    }
}
