package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.FullScannerActivityTest.startServer;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.FullScannerActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerScannerFactoryTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.ThreadPoolExecutor;

import backend.BackendServer;

/** New line by order: from the order list through customer data, location, contract and reader to the activation. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInformationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer server = startServer();

    @After
    public void stop() {
        server.stop();
    }

    /** The order list: the row picked, the consents ticked, Continue pressed. */
    private static OrderListActivity pick(String dni, int row) throws InterruptedException {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("KEY_PUSH_DATA", dni)).setup().get();
        RecyclerView consents = list.findViewById(R.id.rvDatatreatment);
        waitFor(() -> consents.getAdapter() != null);
        ((RecyclerView) list.findViewById(R.id.rvOrders)).getChildAt(row).performClick();
        for (int i = 0; i < consents.getChildCount(); i++) {
            consents.getChildAt(i).findViewById(R.id.cbDataSensible).performClick();
        }
        list.findViewById(R.id.btnContinue).performClick();
        return list;
    }

    /** The screen the given one started, built with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    private static Dialog dialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Customer data and location, prefilled from the backend, on to the line's next screen. */
    private Activity customerAndLocation(Activity from) throws Exception {
        CustomerInformationActivity customer = next(from, CustomerInformationActivity.class);
        customer.findViewById(R.id.btnContinue).performClick();
        PopulatedCenterActivity center = next(customer, PopulatedCenterActivity.class);
        waitFor(() -> center.findViewById(R.id.btnContinue).isEnabled());
        assertEquals(center.getString(R.string.msg_coverage_success), ((TextView) center.findViewById(R.id.txtMessageIndicator)).getText().toString());
        center.findViewById(R.id.btnContinue).performClick();
        return center;
    }

    /** The customer's finger on the reader; Continue captures it once the best fingers are shown. */
    private GuideScanFingerByReaderActivity reader(Activity from, String fingerOf) throws Exception {
        FingerScannerFactoryTest.attachReader(app);
        Files.copy(Paths.get("stubs/backend/fingers/" + fingerOf + ".pgm"), new File(app.getFilesDir(), "reader_finger.pgm").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        GuideScanFingerByReaderActivity reader = next(from, GuideScanFingerByReaderActivity.class);
        waitFor(() -> reader.findViewById(R.id.btnContinue).isEnabled());
        reader.findViewById(R.id.btnContinue).performClick();
        return reader;
    }

    private static void assertContractShown(PdfViewerActivity viewer) throws InterruptedException {
        waitFor(() -> ReflectionHelpers.getField(viewer.findViewById(R.id.pdfViewer), "document") != null);
        byte[] pdf = ReflectionHelpers.getField(viewer.findViewById(R.id.pdfViewer), "document");
        assertEquals("%PDF", new String(pdf, 0, 4));
    }

    @Test
    public void prepaidOrderIsActivatedAfterTheReaderValidation() throws Exception {
        Activity center = customerAndLocation(pick("45678912", 0));
        LineInformationActivity line = next(center, LineInformationActivity.class);
        waitFor(() -> ((TextView) line.findViewById(R.id.tvContent)).getText().toString().contains("3 GB"));
        line.findViewById(R.id.tvContinue).performClick();

        PrepaidAdvertisingAndConditionActivity ads = next(line, PrepaidAdvertisingAndConditionActivity.class);
        ads.findViewById(R.id.cbAdvertisingSeltevo).performClick();
        ads.findViewById(R.id.rdQuechua).performClick();
        ads.findViewById(R.id.tvConditionPlan).performClick();
        assertContractShown(next(ads, PdfViewerActivity.class));
        ads.findViewById(R.id.cbCondition).performClick();
        ads.findViewById(R.id.tvContinue).performClick();
        dialog().findViewById(R.id.btnContinue).performClick();

        GuideScanFingerByReaderActivity reader = reader(ads, "45678912");
        dialog().findViewById(R.id.btnContinue).performClick(); // identity validated
        PrepagoSuccessfulActivationActivity done = next(reader, PrepagoSuccessfulActivationActivity.class);
        TextView code = done.findViewById(R.id.tvOperationCode);
        waitFor(() -> code.length() > 0);
        JsonObject activation = server.getActivations().get(0);
        assertEquals("PREPAID", activation.get("type").getAsString());
        assertEquals(activation.get("transCode").getAsString(), code.getText().toString());
        assertEquals("987000011", activation.get("isdn").getAsString());
        assertEquals("1", activation.get("ads").getAsString());
        assertEquals("2", activation.get("language").getAsString());
        assertEquals("10/12/2026", ((TextView) done.findViewById(R.id.tvFechaActive)).getText().toString());
    }

    @Test
    public void postpaidOrderIsValidatedThenComparedAndActivated() throws Exception {
        OrderListActivity list = pick("45678912", 2);
        dialog().findViewById(R.id.btnContinue).performClick();
        GuideScanFingerByReaderActivity validate = reader(list, "45678912");
        dialog().findViewById(R.id.btnContinue).performClick();

        PostpaidAdvertisingAndConditionActivity ads = next(customerAndLocation(validate), PostpaidAdvertisingAndConditionActivity.class);
        ads.findViewById(R.id.cbAdvertisingThirdParty).performClick();
        ads.findViewById(R.id.tvConditionPlan).performClick();
        assertContractShown(next(ads, PdfViewerActivity.class));
        ads.findViewById(R.id.cbCondition).performClick();
        ads.findViewById(R.id.btnContinue).performClick();
        dialog().findViewById(R.id.btnContinue).performClick();

        GuideScanFingerByReaderActivity compare = reader(ads, "45678912");
        PostpagoSuccessfulActivationActivity done = next(compare, PostpagoSuccessfulActivationActivity.class);
        TextView code = done.findViewById(R.id.tvOperationCode);
        waitFor(() -> code.length() > 0);
        JsonObject activation = server.getActivations().get(0);
        assertEquals("POSTPAID", activation.get("type").getAsString());
        assertEquals(activation.get("transCode").getAsString(), code.getText().toString());
        assertEquals("1", activation.get("partnerAds").getAsString());
        assertTrue(((TextView) done.findViewById(R.id.tvCycle)).getText().toString().startsWith("01/"));
    }

    @Test
    public void preDataOrderIsConfirmedByTheReader() throws Exception {
        OrderListActivity list = pick("40111222", 1);
        dialog().findViewById(R.id.btnContinue).performClick();
        GuideScanFingerByReaderActivity reader = reader(list, "40111222");
        dialog().findViewById(R.id.btnContinue).performClick();
        PreDataSuccessfulActivationActivity done = next(reader, PreDataSuccessfulActivationActivity.class);
        TextView date = done.findViewById(R.id.tvFechaConfirmation);
        waitFor(() -> date.getText().toString().matches("\\d\\d/\\d\\d/\\d{4} .*"));
        assertEquals(9, server.getOrder("3002").get("status").getAsInt());
    }

    @Test
    public void customerDataNeedsAValidEmailAndAnAdult() throws Exception {
        CustomerInformationActivity customer = next(pick("45678912", 0), CustomerInformationActivity.class);
        EditText email = customer.findViewById(R.id.etCorreoElectronico);
        email.setText("juan.perez@correo");
        customer.findViewById(R.id.btnContinue).performClick();
        assertEquals(customer.getString(R.string.wrong_format), email.getError().toString());

        email.setText("juan.perez@correo.pe");
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        birth.add(Calendar.DAY_OF_MONTH, 1); // turns 18 tomorrow
        ((EditText) customer.findViewById(R.id.date)).setText(new SimpleDateFormat("dd/MM/yyyy").format(birth.getTime()));
        customer.findViewById(R.id.btnContinue).performClick();
        assertEquals(customer.getString(R.string.enough_18),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContentWarning)).getText().toString());
        assertNull(shadowOf(customer).getNextStartedActivity());
    }

    @Test
    public void centreWithoutCoverageNeedsTheAgreement() throws Exception {
        CustomerInformationActivity customer = next(pick("45678912", 0), CustomerInformationActivity.class);
        customer.findViewById(R.id.btnContinue).performClick();
        PopulatedCenterActivity center = next(customer, PopulatedCenterActivity.class);
        Spinner centre = center.findViewById(R.id.spCentroPoblado);
        select(center.findViewById(R.id.spProvincia), "CAÑETE");
        select(center.findViewById(R.id.spDistrito), "SAN VICENTE DE CAÑETE");
        select(centre, "CERRO AZUL ALTO");
        TextView banner = center.findViewById(R.id.txtMessageIndicator);
        waitFor(() -> banner.getText().toString().equals(center.getString(R.string.msg_coverage_error)));
        assertFalse(center.findViewById(R.id.btnContinue).isEnabled());
        assertFalse(center.findViewById(R.id.cbCentroPoblado1).isEnabled());

        center.findViewById(R.id.cbCentroPoblado2).performClick();
        center.findViewById(R.id.btnContinue).performClick();
        SubActiveInfo info = (SubActiveInfo) next(center, LineInformationActivity.class).getIntent().getSerializableExtra("KEY_PUSH_DATA");
        assertEquals("0", info.getCoverage());
        assertEquals("1", info.getCoveragreAgreement2());
        assertEquals("05", info.getCoverageDistrict());
        assertEquals("0047", info.getCcpp());
    }

    /** Picks the named item once its list has come. */
    private static void select(Spinner spinner, String name) throws InterruptedException {
        settle();
        spinner.setSelection(position(spinner, name));
        settle();
    }

    /** Frames (the first one as on a device, before any answer) and answers until no request is running. */
    private static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = ReflectionHelpers.getField(ThreadExecutor.getInstance(), "threadPoolExecutor");
        for (int quiet = 0; quiet < 10; quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getItemAtPosition(i).toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void wrongFingerOffersRetryOrTheCamera() throws Exception {
        OrderListActivity list = pick("45678912", 2);
        dialog().findViewById(R.id.btnContinue).performClick();
        GuideScanFingerByReaderActivity reader = reader(list, "41234567");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnTryAgain) != null);
        Dialog twoButtons = ShadowDialog.getLatestDialog();
        assertEquals("La huella no coincide con la registrada (intento 1 de 3)",
                ((TextView) twoButtons.findViewById(R.id.tvContentWarning)).getText().toString());
        assertNull(shadowOf(reader).getNextStartedActivity());
        twoButtons.findViewById(R.id.btnTryAgain).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void failedActivationGoesToThePendingScreen() throws Exception {
        SubActiveInfo info = (SubActiveInfo) shadowOf(pick("45678912", 0)).getNextStartedActivity().getSerializableExtra("KEY_PUSH_DATA");
        RestClient.activationPrePaid(RequestFactory.getPreActivationRequest(info)); // by another agent meanwhile
        PrepagoSuccessfulActivationActivity activation = Robolectric.buildActivity(PrepagoSuccessfulActivationActivity.class,
                new Intent().putExtra("KEY_PUSH_DATA", info)).setup().get();
        PendingActivationActivity pending = next(activation, PendingActivationActivity.class);
        assertEquals(1, server.getActivations().size());
        pending.findViewById(R.id.btnEntendido).performClick();
        assertEquals(InputDniActivity.class.getName(), shadowOf(pending).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preDataPlanPreviewsItsOwnContract() throws Exception {
        OrderListActivity list = pick("40111222", 1);
        dialog().findViewById(R.id.btnContinue).performClick();
        Intent withInfo = shadowOf(list).getNextStartedActivity();
        PrepaidAdvertisingAndConditionActivity ads = Robolectric.buildActivity(PrepaidAdvertisingAndConditionActivity.class, withInfo).setup().get();
        ads.findViewById(R.id.tvConditionPlan).performClick();
        assertContractShown(next(ads, PdfViewerActivity.class));
        assertEquals("PRE_DATOS", server.getRequests("previewContractResumService").get(0).get("productCode").getAsString());
    }
}
