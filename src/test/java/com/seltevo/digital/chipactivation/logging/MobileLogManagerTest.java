/*
 * Starts WelcomeActivity against the backend server. It then waits until the logs the server has
 * received include an entry from AppVersionUpdateInteractorImpl for its version check with error
 * code 0. That entry shows that the app's periodic sender delivered the interactor's log to the
 * log service.
 */
package com.seltevo.digital.chipactivation.logging;

import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;
import com.seltevo.digital.chipactivation.presentation.ui.activities.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MobileLogManagerTest {

    @Test
    public void theAppsTimerSendsTheInteractorsLogsToTheLogService() throws Exception {
        BackendServer server = Screens.startServer();
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup(); // its version check writes a log
            // processTime is a duration, not the start time
            String sent = ".*\\{\"appCode\":\"CHIP_ACTIVATION_MOBILE_APP\",.*\\{\"className\":\"AppVersionUpdateInteractorImpl\","
                    + "\"methodName\":\"autoActive/checkForUpdate\",\"processTime\":\\d{1,4},\"errorCode\":0,\"isException\":0}.*";
            // The sender only runs periodically, so this wait may take up to a full period before
            // the log appears.
            Screens.waitFor(() -> server.getMobileLogs().toString().matches(sent)); // the timer sends every 10 s
        } finally {
            server.stop();
        }
    }
}
