/*
 * Shows a customer's pending activation orders, lets the operator pick one and accept the
 * data-treatment terms, then sends them to the next activation step. On start it reads the
 * customer document number from the intent and requests the order list. A successful reply is
 * expanded with each order's PLAN add-ons and filtered to status 7. The screen then either lists
 * those orders or switches to chip-serial activation, and in both cases it goes on to fetch the
 * data-treatment items. The continue button is enabled only when every treatment checkbox is
 * ticked and either an order is selected or serial mode is on. Selecting an order copies its
 * fields into one shared info object that each later navigation receives, and failure callbacks
 * hide the list behind an error panel.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityOrderListBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.DataTreatment;
import com.seltevo.digital.chipactivation.domain.model.ws.OrderSub;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetDataTreatmentRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPCreateConsultantRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.OrderListRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetDataTreatmentResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPCreateConsultantResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.OrderListResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.vo.PromotionOrder;
import com.seltevo.digital.chipactivation.presentation.listeners.DataTreatmentListener;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.DataTreatmentPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetListOrderPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.MNPCreateConsultantPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.DataTreatmentPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.MNPCreateConsultantPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.OrderPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.adapters.DataTreatmentAdapter;
import com.seltevo.digital.chipactivation.presentation.ui.adapters.OrdersAdapter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.BaseDialog;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogConfirmUsingFinger;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogInfo;
import com.seltevo.digital.chipactivation.util.CollectionUtils;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.seltevo.digital.chipactivation.util.StringUtils;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results, order-row clicks and the fingerprint-dialog confirmation through the
 * implemented callback interfaces.
 */
public class OrderListActivity extends
        BaseActivity<ActivityOrderListBinding> implements DialogConfirmUsingFinger.CallbackConfirmFinger,
        OrderPresenter.Callback, OrdersAdapter.Callback, MNPCreateConsultantPresenter.Callback, DataTreatmentPresenter.Callback {

    /**
     * Created on the first successful order-list bind and reused after that.
     */
    private OrdersAdapter ordersAdapter;
    /**
     * Stays null until treatment items load; while it is null, selecting an order does not
     * re-evaluate the continue button.
     */
    private DataTreatmentAdapter dataTreatmentAdapter;
    /**
     * Customer document number from the intent; used for the order-list and treatment requests and
     * copied into info.
     */
    private String dniCustomer;
    /**
     * Null until a row is selected; the non-serial continue path reads it.
     */
    private OrderSub currentOrder;
    /**
     * Carries the activation data to later screens; created in initComponents, filled on order
     * selection and extended by the MNP success callback.
     */
    private SubActiveInfo info;
    /**
     * Set only by showNoOrder; true when the reply has no status-7 order, so activation goes by
     * chip serial.
     */
    private boolean isActiveBySerial;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        setActionBar();
        // Must run before the order request so that info exists and the button starts disabled
        // before any presenter callback arrives.
        initComponents();
        Intent intent = getIntent();
        if (intent != null) {
            dniCustomer = intent.getStringExtra("KEY_PUSH_DATA");
            getOrderList(dniCustomer);
        }

        this.mBinding.btnContinue.setOnClickListener(view -> {
            // In serial mode no order supplies data, so only the document number, a fixed document
            // type "1", the serial flag and a fixed condition link are set before moving on.
            if (isActiveBySerial) {
                info.setDni(dniCustomer);
                info.setDocType("1");
                info.setIsActiveBySerial(true);//Activate by serial in case order list is empty
                //below link holds the condition link
                String link = "https://portal.example/resources/html/auto_active/BIFRI10_plan.html";
                info.setLinkCondition(link);
                naviCustomerInfoScreen(info);
            } else {
                // A null order type shows an error dialog; any type other than MNP, NEW or
                // CHANGE_SIM matches no case and the click does nothing.
                if (currentOrder.getRequestOrderType() != null) {
                    switch (currentOrder.getRequestOrderType()) {
                        case "MNP":
                            createConsultantMNP();
                            break;
                        case "NEW":
                            // Active type "1" asks for fingerprint confirmation first; once the
                            // user confirms, onConfirmFingerCondition opens the fingerprint
                            // scanner. Every other value goes through moveToCreateNewLineFlow.
                            if (currentOrder.getActiveType() != null && currentOrder.getActiveType().equals("1")) {
                                showDialogConfirmUsingFingerPrint(this, "predata_accept_condition_finger", getResources().getString(R.string.validate_identify).toUpperCase(), this);
                            } else {
                                this.moveToCreateNewLineFlow();
                            }
                            break;

                        case "CHANGE_SIM":
                            // Change-SIM uses the info already built on selection, with no extra
                            // request.
                            moveToChangeRequestSIM(info);
                            break;
                    }
                } else {
                    showErrorDialog(getString(R.string.wrong_order_type), false, null);

                }
            }
        });
    }

    /**
     * Model "1" goes straight to customer info, which is the case for every add-on row built by
     * getOrderFromPromotion. Otherwise fingerProb "1" opens the scanner directly, and any other
     * value shows the treatment-acceptance dialog first.
     */
    private void moveToCreateNewLineFlow() {
        if (currentOrder.getModel() != null && currentOrder.getModel().equals("1")) {
            navigateToCustomerInfo(info);
        } else {
            if (info.getFingerProb() != null && info.getFingerProb().equals("1")) {
                navigateToScanFingerPrintByReader(info);
            } else {
                showDialogConfirmUsingFingerPrint(this, "postpaid_accept_treatment_data", getResources().getString(R.string.accept_treatment_data).toUpperCase(), this);
            }
        }
    }

    /**
     * The request is built from info, so the order must already be selected; the outcome arrives
     * in onCreateConsultantMNPSuccess or onCreateConsultantMNPError.
     */
    private void createConsultantMNP() {
        MNPCreateConsultantRequest request = RequestFactory.getCreateConsultantRequest(info);
        new MNPCreateConsultantPresenterImpl(
                ThreadExecutor.getInstance(),
                AndroidThread.getInstance(),
                this,
                request).createConsultantMNP();
    }

    /**
     * Overwrites fields on the same info object on each selection, so the latest selected row
     * decides what later screens receive.
     */
    private void buildInfoForRequestActivationChip(OrderSub currentOrder) {
        info.setRequestOrderId(currentOrder.getRequestOrderId());
        info.setDni(this.dniCustomer);
        info.setPortNumber(currentOrder.getPortNumber());//portNumber -> phone number
        info.setBirthDate("");//birth date is left empty because it is not available
        info.setReasonId(currentOrder.getPortReason());
        info.setNewProductCode(currentOrder.getPlan());//plan
        info.setContactNumber(currentOrder.getContactNumber());//customer contact number
        info.setEmail(currentOrder.getContactEmail());// contact email

        info.setCcpp(currentOrder.getCcpp());
        info.setCoverageProvince(currentOrder.getProvince());
        info.setCoverageDistrict(currentOrder.getDistrict());
        info.setCoveragePrecinct(currentOrder.getPrecinct());

        info.setModel(currentOrder.getModel());

        info.setConnectionType(currentOrder.getConnectionType());
        info.setSerialSim(currentOrder.getSerialSim());

        info.setApplicationDate(currentOrder.getApplicationDate());
        info.setPortTypeName(currentOrder.getPortTypeName());
        info.setFullName(currentOrder.getFullName());
        info.setLinkCondition(currentOrder.getLinkCondition());

        info.setDocType(currentOrder.getDocType());
        info.setCompany(currentOrder.getCompany());
        info.setProductname(currentOrder.getProductname());

        info.setAmount(currentOrder.getAmount());
        info.setCurrentOperator(currentOrder.getCurrentOperator());
        info.setCurrentTypeOfLine(currentOrder.getCurrentTypeOfLine());
        info.setRequestOrderType(currentOrder.getRequestOrderType());
        info.setContactName(currentOrder.getContactName());
        info.setPortType(currentOrder.getPortType());
        info.setFingerProb(currentOrder.getFingerProb());
        // The order number is carried as the request order code.
        info.setRequestOrderCode(currentOrder.getNumOrden());
        info.setActiveType(currentOrder.getActiveType());
        info.setDateOfCutOffPreDataSub(currentOrder.getDateOfCutOffPreDataSub());
        // For add-on rows this holds the promotion id as text.
        info.setAdditionalId(currentOrder.getAdditionalId());
    }

    /**
     * Reached from every fingerprint dialog this screen shows, whether for active type "1" or for
     * treatment acceptance.
     */
    @Override
    public void onConfirmFingerCondition() {
        navigateToScanFingerPrintByReader(this.info);
    }

    private void initComponents() {
        // Starts in list mode; this also hides the error panel.
        showNoOrder(false);
        this.info = new SubActiveInfo();

        // The button stays disabled until updateContinueStatus finds the treatment boxes all
        // ticked.
        this.mBinding.btnContinue.setEnabled(false);
        this.mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));

        this.mBinding.txtNameCustomer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.test));
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.resumen_orden);
    }

    /**
     * Each checkbox toggle re-evaluates the button against the adapter's all-checked state.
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

    private void updateContinueStatus(boolean checkAll) {
        // Enabled only when all boxes are ticked and either serial mode is on or an order is
        // selected. For example, with all boxes ticked, serial mode off and no order selected, the
        // button stays disabled.
        if ((isActiveBySerial && checkAll) || (checkAll && this.currentOrder != null)) {
            mBinding.btnContinue.setEnabled(true);
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_purple_corner));
        } else {
            mBinding.btnContinue.setEnabled(false);
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
        }
    }

    /**
     * Each order is followed by one synthetic row per PLAN add-on, in the original order. For
     * example, order A with add-ons [PLAN x, SIM y] yields [A, row built from x]. A null or empty
     * add-on list adds nothing.
     */
    private List<OrderSub> getFullListOrder(List<OrderSub> orderSubList) {
        List<OrderSub> lsAddPlanAndSub = new ArrayList<>();
        for (OrderSub order : orderSubList) {
            //get plan
            lsAddPlanAndSub.add(order);
            //get add plan
            List<PromotionOrder> lstReqOrderAdd = order.getLstReqOrderAdd();
            if (lstReqOrderAdd != null && lstReqOrderAdd.size() > 0) {
                for (PromotionOrder promotionOrder : lstReqOrderAdd) {
                    if ("PLAN".equals(promotionOrder.getAdditionalType())) {
                        lsAddPlanAndSub.add(getOrderFromPromotion(promotionOrder, order));
                    }
                }
            }


        }
        return lsAddPlanAndSub;
    }

    /**
     * Builds a standalone new-line order: identity, contact and location come from the parent,
     * while plan, SIM serial, phone number, condition link and status come from the add-on. A null
     * add-on returns an empty OrderSub.
     */
    private OrderSub getOrderFromPromotion(PromotionOrder addPlan, OrderSub order) {
        OrderSub orderResponse = new OrderSub();
        if (addPlan != null) {
            orderResponse.setRequestOrderId(order.getRequestOrderId());
            orderResponse.setNumOrden(order.getNumOrden());
            // Concatenating with an empty string turns the numeric id into text.
            orderResponse.setAdditionalId("" + addPlan.getId());
            orderResponse.setPlan(addPlan.getProductCode());//plan
            orderResponse.setSerialSim(addPlan.getSimSerial());
            orderResponse.setApplicationDate(order.getApplicationDate());
            orderResponse.setContactName(order.getContactName());
            orderResponse.setContactNumber(order.getContactNumber());
            orderResponse.setContactEmail(order.getContactEmail());
            orderResponse.setFullName(order.getFullName());
            orderResponse.setDocType(order.getDocType());

            orderResponse.setCcpp(order.getCcpp());
            orderResponse.setProvince(order.getProvince());
            orderResponse.setDistrict(order.getDistrict());
            orderResponse.setPrecinct(order.getPrecinct());

            orderResponse.setPortNumber(addPlan.getIsdn());
            // A null reason leaves the port reason unset instead of storing the text "null".
            if (addPlan.getReason() != null) {
                orderResponse.setPortReason("" + addPlan.getReason());
            }

            orderResponse.setPortTypeName(getString(R.string.prepago));
            orderResponse.setConnectionType(getString(R.string.linea_nueva));
            // Type NEW with model "1" sends these rows through moveToCreateNewLineFlow straight to
            // customer info.
            orderResponse.setRequestOrderType("NEW");
            orderResponse.setModel("1");
            orderResponse.setLinkCondition(addPlan.getLinkCondition());
            // The add-on keeps its own status, so the status-7 filter judges it apart from its
            // parent.
            orderResponse.setStatus(addPlan.getStatus());
        }
        return orderResponse;
    }


    private void bindListOrder(List<OrderSub> orderSubList) {
        // The first bind creates the adapter, a vertical layout manager and the RecyclerView
        // hookup.
        if (this.ordersAdapter == null) {
            this.ordersAdapter = new OrdersAdapter(this, orderSubList, this);
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            this.mBinding.rvOrders.setLayoutManager(manager);
            this.mBinding.rvOrders.setAdapter(this.ordersAdapter);
        } else {
            ordersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOrderItemSelected(OrderSub orderSub) {
        // The selected row becomes the source of info; the button is re-checked only once
        // treatment items have loaded.
        this.currentOrder = orderSub;
        //prepare data
        buildInfoForRequestActivationChip(orderSub);
        if (this.dataTreatmentAdapter != null) {
            this.updateContinueStatus(this.dataTreatmentAdapter.isCheckAll());
        }
    }

    @Override
    public void onCheckInfoDateCutoff() {
        // Opens the informational dialog for the cutoff-date check of an order row.
        BaseDialog baseDialog = new DialogInfo();
        baseDialog.init(this);
        baseDialog.showDialog();
    }

    /**
     * Shared by every failure callback: hides the order list, shows the error panel and forces the
     * button back to disabled and gray.
     */
    private void showGenericError() {
        mBinding.scrOrderList.setVisibility(View.GONE);
        mBinding.rltError.setVisibility(View.VISIBLE);
        mBinding.btnContinue.setEnabled(false);
        this.mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
    }

    private void showNoOrder(boolean noOrder) {
        // Both modes hide the error panel; only list mode resets the button text.
        mBinding.rltError.setVisibility(View.GONE);

        if (noOrder) {
            //Allow to active by serial
            isActiveBySerial = true;
            mBinding.tvChooseOrder.setVisibility(View.GONE);
            mBinding.rvOrders.setVisibility(View.GONE);
            mBinding.rltSerialView.setVisibility(View.VISIBLE);
        } else {

            isActiveBySerial = false;
            mBinding.tvChooseOrder.setVisibility(View.VISIBLE);
            mBinding.rvOrders.setVisibility(View.VISIBLE);
            mBinding.rltSerialView.setVisibility(View.GONE);
            mBinding.btnContinue.setText(getResources().getString(R.string.Continuar));
        }
    }

    private void getDataTreatment() {
        // The fixed "NEW_POS" and "2" arguments go to the request factory together with the
        // document number.
        GetDataTreatmentRequest request = RequestFactory.getDataTreatmentRequest(this.dniCustomer, "NEW_POS", "2");

        new DataTreatmentPresenterImpl(
                ThreadExecutor.getInstance(),
                AndroidThread.getInstance(),
                this,
                request
        ).getDataTreatment();
    }

    private void getOrderList(String dni) {

        OrderListRequest request = RequestFactory.getListOrderRequest(dni);
        // The outcome arrives in onGetListOrderSuccess or onGetListOrderError.
        new GetListOrderPresenterImpl(
                ThreadExecutor.getInstance(),
                AndroidThread.getInstance(),
                this,
                request
        ).getListOrder();
    }

    private List<OrderSub> getLsPendingOrder(List<OrderSub> lsFullOrder) {
        List<OrderSub> result = new ArrayList<>();
        for (OrderSub order : lsFullOrder) {
            // Only status 7 counts as pending. For example, statuses [7, 3, 7] keep the first and
            // third rows.
            if (order.getStatus() == 7) {
                result.add(order);
            }
        }
        return result;
    }

    //presenter callback
    @Override
    public void onGetListOrderSuccess(OrderListResponse response) {
        List<OrderSub> orderSubList = response.getOrderList();
        // An empty or null list and a list with no status-7 rows both end in serial mode.
        if (orderSubList != null && orderSubList.size() > 0) {
            List<OrderSub> lsFullOrder = getFullListOrder(orderSubList);
            List<OrderSub> lsPendingOrder = getLsPendingOrder(lsFullOrder);
            if (lsPendingOrder.size() > 0) {

                showNoOrder(false);
                bindListOrder(lsPendingOrder);
                // The name shown comes from the first order of the raw reply, not from the
                // filtered list.
                OrderSub highlightOrder = orderSubList.get(0);
                mBinding.txtNameCustomer.setText(highlightOrder.getFullName());
            } else {
                //case no pending -> this user can active only by using serial of the chip
                showNoOrder(true);
            }
        } else {
            //case no pending -> this user can active only by using serial of the chip
            showNoOrder(true);
        }

        // Treatment items are fetched after every successful order reply, in both modes, so the
        // checkboxes exist before continuing; an order-list error skips this call.
        this.getDataTreatment();//For check data treatment
    }

    @Override
    public void onGetListOrderError() {
        showGenericError();
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataTreatmentSuccess(GetDataTreatmentResponse response) {
        List<DataTreatment> list = response.getDataTreatmentDetailList();
        // Only treatment type "1" items are shown, and a fresh adapter replaces any earlier one.
        // An empty reply leaves the adapter null.
        if (!CollectionUtils.isEmpty(list)) {
            List<DataTreatment> resultData = new ArrayList<>();
            for (DataTreatment item : list) {
                if (StringUtils.isEqual(item.getTreatmentType(), "1")) {
                    resultData.add(item);
                }
            }
            this.dataTreatmentAdapter = new DataTreatmentAdapter(this, resultData, dataTreatmentListener, getResources().getColor(R.color.greencustom));
            dataTreatmentAdapter.setOnItemClickListener((position, dataObject) -> {
                Intent intent = new Intent(this, ShowHTMLContentActivity.class);
                // Tapping an item opens its HTML content, passed under the same extra key this
                // screen reads the document number from.
                intent.putExtra("KEY_PUSH_DATA", dataObject.getContent());
                startActivity(intent);
            });

            RecyclerView rvDatatreatment = findViewById(R.id.rvDatatreatment);
            rvDatatreatment.setAdapter(this.dataTreatmentAdapter);
        }
    }

    @Override
    public void onDataTreatmentError() {
        showGenericError();

        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The remaining error callbacks all fall back to the error panel; only connectError shows a
     * different toast message.
     */
    @Override
    public void unAuthorized() {
        showGenericError();

        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectError() {
        showGenericError();

        Toast.makeText(this, R.string.conection_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGeneralError(String erroMessage) {
        showGenericError();

        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unknownError() {
        showGenericError();
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // The progress calls come from the presenters around each request.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onCreateConsultantMNPSuccess(MNPCreateConsultantResponse response) {
        // The porting and contract-view ids from the reply are added to info before routing, so
        // later screens receive them.
        this.info.setPortingRequestId(response.getPortingRequestId());
        this.info.setViewContractRequestId(response.getRequestIdViewContract());

        // Port type "1" goes straight to customer info; otherwise the same fingerprint rule as
        // moveToCreateNewLineFlow applies.
        if (this.currentOrder.getPortType() != null && this.currentOrder.getPortType().equals("1")) {
            navigateToCustomerInfo(this.info);
        } else {
            if (this.info.getFingerProb() != null && this.info.getFingerProb().equals("1")) {
                navigateToScanFingerPrintByReader(this.info);
            } else {
                showDialogConfirmUsingFingerPrint(this, "postpaid_accept_treatment_data", getResources().getString(R.string.accept_treatment_data).toUpperCase(), this);
            }
        }
    }

    @Override
    public void onCreateConsultantMNPError(MNPCreateConsultantResponse response) {
        // The server message is shown only for response code -6, with the generic text used when
        // that message is null; every other code shows the generic text.
        String message = response.getResponseMessage() == null ? getString(R.string.se_produjo_algun_error) : response.getResponseMessage();
        if (response.getResponseCode() == -6) {
            showErrorDialogWithCallback(null, message, null, response);
        } else {
            showErrorDialogWithCallback(null, getString(R.string.se_produjo_algun_error), null, response);
        }
    }
}
