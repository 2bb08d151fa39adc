/*
 * Checks that MnpActivationPrepaidActivity shows the backend's own refusal text for a port whose
 * SMS code was never verified. Before the screen exists, the setup registers a porting
 * consultation for prepaid MNP order 2002 and requests an OTP directly through RestClient, so the
 * screen starts with a consulted port whose code was generated but not entered.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.startServer;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.dialog;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.util.RequestFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MnpActivationPrepaidActivityTest {
    private final BackendServer server = startServer();
    private final SubActiveInfo info = new SubActiveInfo();

    @Before
    public void consultedPort() throws Exception {
        // the prepaid MNP order 2002 of the backend's data, its consultation approved
        info.setDni("41234567");
        info.setPortNumber("976500022");
        info.setPortType("1");
        info.setRequestOrderId("2002");
        info.setSerialSim("8951100000000000022");
        info.setNewProductCode("PRE_BASICO");
        // The porting request id must come from the consultation just registered, so the screen's
        // later request refers to it.
        info.setPortingRequestId(RestClient.createConsultantMNP(RequestFactory.getCreateConsultantRequest(info)).getPortingRequestId());
        // The OTP is only generated here; it is never confirmed, which is the state the backend
        // refuses.
        RestClient.generateMnpOTP(RequestFactory.generateMnpOTPRequest(info));
    }

    @After
    public void stop() {
        server.stop();
    }

    private MnpActivationPrepaidActivity start() {
        return Robolectric.buildActivity(MnpActivationPrepaidActivity.class,
                new Intent().putExtra("KEY_PUSH_DATA", info)).setup().get();
    }

    @Test
    public void refusedPortShowsTheServersReason() throws Exception {
        // setup() runs the whole lifecycle, and the refusal dialog appears without any click.
        start();
        TextView message = dialog(R.id.tvContentWarning).findViewById(R.id.tvContentWarning);
        // The message is the server's text, naming the port number, shown unchanged.
        assertEquals("El código SMS del número 976500022 no fue verificado", message.getText().toString());
    }
}
