package com.drateria.sdk.licensing2;

import android.content.Context;

public class Licensing2Wrapper {

    static {
        // Loaded once when the class is initialized. If the library is missing, the first use of
        // the class fails with UnsatisfiedLinkError.
        System.loadLibrary("VeridiumLicensing");
    }

    public Licensing2Wrapper(){
    }

    /**
     * Core licensing method, implemented in native code.
     * @param context Context
     * @param appPublicKey String
     * @param ls ILicensing2Listener - required
     * @return int status - see LicenseStatus enum
     */
    public static native int validateLicence(Context context, String appPublicKey, ILicensing2Listener ls);


    public static native int validateLicenceDeaf(Context context, String appPublicKey);

    public static native int decryptMessage(Context context, String appPublicKey, ILicensing2Listener ls);



}
