/*
 * Checks that ManifestConfiguration, built on the Robolectric application, finds exactly one
 * biometric component in the app's manifest. That component must have uid "4F" and the JSON
 * template format, and its capture intent must target the app's custom four-finger activity.
 */
package com.drateria.sdk.model.impl;

import static org.junit.Assert.assertEquals;

import com.drateria.sdk.IBiometricFormats;
import com.drateria.sdk.model.domain.MetaBiometricComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestConfigurationTest {

    @Test
    public void findsTheFourFingerComponentOfTheManifest() {
        MetaBiometricComponent[] components = new ManifestConfiguration(RuntimeEnvironment.getApplication()).detectComponents();

        assertEquals(1, components.length);
        assertEquals("4F", components[0].getUID());
        assertEquals(IBiometricFormats.TemplateFormat.FORMAT_JSON, components[0].getFormat());
        // createIntent must resolve to this exact class name, so renaming or moving
        // CustomFourFActivity makes this assertion fail.
        assertEquals("com.seltevo.digital.chipactivation.presentation.ui.activities.CustomFourFActivity",
                components[0].createIntent("com.drateria.sdk.CAPTURE").getComponent().getClassName());
    }
}
