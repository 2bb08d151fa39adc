/*
 * Checks screens that only show or open what they are given. The prepaid success screen's
 * self-care buttons fire intents with fixed URIs, the store and terms web views load the URL they
 * are told, and a tapped condition opens its data-treatment text. Only the conditions list reads
 * from the backend, so only that part starts a BackendServer, which the test stops itself.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.next;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void selfCareLinksOpenTheWebAndTheStore() {
        PrepagoSuccessfulActivationActivity success = Robolectric.buildActivity(PrepagoSuccessfulActivationActivity.class).setup().get();
        success.findViewById(R.id.btnMiSeltevo).performClick();
        // Each click starts an intent whose data string is the link; Robolectric records it
        // instead of opening anything.
        assertEquals("https://selfcare.example/", shadowOf(success).getNextStartedActivity().getDataString());
        success.findViewById(R.id.btnGooglePlay).performClick();
        assertEquals("market://details?id=com.seltevo.selfcare", shadowOf(success).getNextStartedActivity().getDataString());
    }

    @Test
    public void webAndTextScreensShowWhatTheirCallerPasses() throws Exception {
        // Built without an intent, since navigateToTiendaWeb needs no extras.
        PrepagoSuccessfulActivationActivity any = Robolectric.buildActivity(PrepagoSuccessfulActivationActivity.class).setup().get();
        any.navigateToTiendaWeb();
        WebViewActivity store = next(any, WebViewActivity.class);
        // The WebView shadow records the last URL passed to load, without any network.
        assertEquals("https://store.example/", shadowOf((WebView) store.findViewById(R.id.webView1)).getLastLoadedUrl());

        Intent terms = new Intent(app, WebViewTermActivity.class).putExtra("KEY_PUSH_DATA", "https://portal.example/plan.html");
        WebViewTermActivity term = Robolectric.buildActivity(WebViewTermActivity.class, terms).setup().get();
        assertEquals("https://portal.example/plan.html", shadowOf((WebView) term.findViewById(R.id.webTerms)).getLastLoadedUrl());

        // Started here rather than per instance, since only the conditions list needs it; finally
        // stops it even when an assertion fails.
        BackendServer server = Screens.startServer();
        try {
            SubActiveInfo info = new SubActiveInfo();
            // The DNI is the only field the conditions screen is given.
            info.setDni("45678912");
            ConditionalActivity conditions = Robolectric.buildActivity(ConditionalActivity.class,
                    new Intent(app, ConditionalActivity.class).putExtra("KEY_PUSH_DATA", info)).setup().get();
            RecyclerView list = conditions.findViewById(R.id.rcvListConditional);
            // Waits for the two conditions; tapping the first opens DatatreatmentActivity with its
            // text.
            waitFor(() -> list.getChildCount() == 2);
            list.getChildAt(0).performClick();
            DatatreatmentActivity text = next(conditions, DatatreatmentActivity.class);
            assertTrue(((TextView) text.findViewById(R.id.tvContent)).getText().toString()
                    .startsWith("Autorizo la consulta previa y la portabilidad de mi número."));
        } finally {
            server.stop();
        }
    }
}
