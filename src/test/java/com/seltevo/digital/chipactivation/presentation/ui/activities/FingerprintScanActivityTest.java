package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FingerprintScanActivityTest {

    @Test
    public void refusedLicenceWarnsAndStartsNoCapture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FingerprintScanActivity activity = Robolectric.buildActivity(FingerprintScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.can_not_start_validate_finger),
                ((TextView) warning.findViewById(R.id.tvContentWarning)).getText().toString());
        assertEquals("Engine not initialised", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
