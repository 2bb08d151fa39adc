/*
 * Robolectric tests of the welcome screen against a local backend. Each test edits the appVersion
 * entry of the backend data, starts the server and sets up WelcomeActivity. It then waits until
 * the checkForUpdate request has arrived and no progress dialog is still up. welcome() stores the
 * server in a field that the @After method stops, so a test that opens a second screen must stop
 * the first server itself.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.presentation.base.ChipActivationApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Starts the backend with its data's current app version changed as given, then the welcome screen. */
    private WelcomeActivity welcome(int versionCode, int urgent) throws Exception {
        JsonObject data = Screens.backendData();
        JsonObject version = data.getAsJsonObject("appVersion");
        version.addProperty("versionCode", versionCode);
        version.addProperty("urgent", urgent);
        version.addProperty("summary", "Mejoras de la versión " + versionCode);
        server = Screens.startServer(data);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Both conditions are needed: the request alone can be recorded before the app has handled
        // the answer, and the dialog test alone could pass before the activity has asked at all.
        waitFor(() -> !server.getRequests("checkForUpdate").isEmpty()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        return activity;
    }

    @Test
    public void startShowsWelcomeAndContinueOpensDniScreen() throws Exception {
        // With versionCode 27 no update is offered, while 28 in the next test is, so 27 counts as
        // not newer than the installed build.
        WelcomeActivity activity = welcome(27, 0);
        assertNotNull(ChipActivationApplication.instance());
        assertNotNull(ChipActivationApplication.secretAESKey);
        assertTrue(((TextView) activity.findViewById(R.id.tvContent)).getText().toString().startsWith("Bienvenido"));
        assertEquals("Versión: 3.1.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals(1, server.getRequests("checkForUpdate").size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The check passes if no dialog was shown, or if the latest dialog has no update button.
        assertTrue(dialog == null || dialog.findViewById(R.id.btnUpdate) == null);

        activity.findViewById(R.id.tvContinue).performClick();
        // Robolectric records the started intent instead of launching the screen, so the test
        // reads its target class back.
        assertEquals(InputDniActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersUpdateAndLaterUnlessUrgent() throws Exception {
        WelcomeActivity activity = welcome(28, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Mejoras de la versión 28", ((TextView) dialog.findViewById(R.id.tvContentWarning)).getText().toString());
        // Update opens the store listing with ACTION_VIEW and a market URI but leaves the dialog
        // open; Later is what closes it.
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.seltevo.digital.chipactivation", store.getDataString());
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        // welcome() overwrites the field below, so the @After method would only stop the second
        // server.
        server.stop();

        welcome(29, 1);
        // With urgent set to 1 the Later button is gone, so the user cannot put the update off.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnLater).getVisibility());
    }
}
