/*
 * Checks that ISVeridiumTracker.trackEvent posts a veridiumUsage session with a sessionId, and
 * then a customEvent tagged with that session's id, label and value. The loop runs for up to 20
 * seconds, alternating short sleeps with idling the main looper, so both the background requests
 * and the main-thread callbacks can proceed. The local server numbers its tracker posts from 1, so
 * the session's id is "1".
 */
package torberia.veridium.insolutionsveridiumsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ISVeridiumTrackerTest {

    @Test
    public void trackEventSendsTheSessionThenTheEventUnderItsId() throws Exception {
        BackendServer server = Screens.startServer();
        try {
            // as FingerprintScanActivity reports a capture
            ISVeridiumTracker.trackEvent(RuntimeEnvironment.getApplication(), " Acme ", "Veridium", "Captura", "Exitoso");
            long end = System.currentTimeMillis() + 20000;
            while (server.getTrackerPosts("customEvent").isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            List<JsonObject> sessions = server.getTrackerPosts("veridiumUsage");
            assertEquals(1, sessions.size());
            assertNotNull(sessions.get(0).get("sessionId"));
            JsonObject event = server.getTrackerPosts("customEvent").get(0);
            // "1" is the id the server gave the first tracker post, the session, which shows the
            // event reuses it.
            assertEquals("1", event.get("veridiumUsageId").getAsString());
            assertEquals("Captura", event.get("label").getAsString());
            assertEquals("Exitoso", event.get("value").getAsString());
        } finally {
            // This is done in finally so that the port is reset and the server is stopped even
            // when an assertion fails.
            RestClient.setPort(0);
            server.stop();
        }
    }
}
