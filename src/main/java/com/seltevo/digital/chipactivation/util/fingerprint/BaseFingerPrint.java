/*
 * Holds the package names used to check whether companion fingerprint apps are installed.
 */
package com.seltevo.digital.chipactivation.util.fingerprint;

public class BaseFingerPrint {

    public static final String INSOLUTION_MOBILE_APP_PACKAGE = "torberia.veridium.seltevo";
    public static final String ZYTRUST_MOBILE_APP_PACKAGE = "com.zytrust.seltevo";

}
