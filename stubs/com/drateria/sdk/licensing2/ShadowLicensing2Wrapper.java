// Stand-in (Robolectric shadow) for the native licensing library behind Licensing2Wrapper: every licence is refused.
package com.drateria.sdk.licensing2;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Licensing2Wrapper.class)
public class ShadowLicensing2Wrapper {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int validateLicenceDeaf(Context context, String appPublicKey) {
        return LicenseStatus.LICENCE_NOT_VALID.getCode();
    }
}
