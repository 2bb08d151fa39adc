/*
 * Robolectric test of SDK start-up with unusable licences. It first checks the state left by
 * application start: no FourF loader, the default storage flag written, and getSingleton refusing
 * with a licence error. It then puts values under both licence metadata keys and runs init again.
 * It expects the loader to stay absent and getMultiton to report init failure code -2.
 */
package com.drateria.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.drateria.sdk.core.exception.LicenseException;
import com.drateria.sdk.defaultdata.DataStorage;
import com.drateria.sdk.fourf.VeridiumFourFInitializer;
import com.drateria.sdk.fourfintegration.FourFLoader;
import com.drateria.sdk.model.impl.DefaultVeridiumSDKModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VeridiumSDKTest {

    @Test
    public void initStoresDataAndRefusesLicence() throws Exception {
        // ChipActivationApplication.onCreate has run the SDK init with the manifest's empty licences
        Application app = RuntimeEnvironment.getApplication();

        assertNull(FourFLoader.getInstance());
        // The flag is compared byte for byte with the bytes of "true".
        assertArrayEquals("true".getBytes(), DataStorage.getDefaultStorage().read("defaultStorage"));
        try {
            VeridiumSDK.getSingleton();
            fail();
        } catch (LicenseException e) {
            assertEquals("License is null or empty", e.getMessage());
        }

        // with (dummy) values the native checks of the stand-ins refuse them
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // The values go into the shadowed package info's metadata, which is where init reads the
        // licences.
        metaData.putString("com.drateria.sdk.LICENSE", "bm90IGEga2V5");
        metaData.putString("com.drateria.sdk.fourf.LICENSE", "bm90IGEga2V5");
        // A second init in the same process, now seeing the new metadata values.
        VeridiumSDK.init(app, new DefaultVeridiumSDKModel(app), new VeridiumFourFInitializer());

        assertNull(FourFLoader.getInstance());
        try {
            VeridiumSDK.getMultiton("org");
            fail();
        } catch (LicenseException e) {
            assertEquals("Veridium SDK failed to init. Code:-2", e.getMessage());
        }
    }
}
