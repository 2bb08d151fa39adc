package com.drateria.sdk.imaging.help;

import android.os.Build;

public class CompatibilityModes {

// constant device model switches

    //returning values >0 will force the SDK to use a specifically known distance from the device
    public static float customDesiredHandDistance() {
        final String thisDeviceModel = Build.MODEL;

        // Model names are compared exactly and case-sensitively against Build.MODEL.
        if (thisDeviceModel.equals("E6653")) {
            return 12f;
        }

        // -1 means no override; getCmSubjectDistanceFromCam uses the value only when it is
        // positive.
        return -1f;
    }

    public static boolean shouldTrustCamera1FOVValue() {
        //devices with reliable camera1 FOV values are recorded here
        final String thisDeviceModel = Build.MODEL;
        // Only the listed model names return true; any other device returns false.
        return thisDeviceModel.equals("E6653") ||
                thisDeviceModel.equals("SF-G920F") ||
                thisDeviceModel.equals("Moto G (4)") ||
                thisDeviceModel.equals("XT1562") ||
                thisDeviceModel.equals("SM-A300F") ||
                thisDeviceModel.equals("Nexus 6P") ||
                thisDeviceModel.equals("E2105");
    }

    public static boolean shouldForceCameraAPIOne() {
        //camera1 API is currently forced on all devices
        return true;
    }

    //devices for which torch mode has to be restarted
    public static boolean shouldRestartTorchMode() {
        final String thisDeviceModel = Build.MODEL;
        // Exact model match; every other device returns false.
        if (thisDeviceModel.equals("XT1562")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean shouldForceMacroFocusMode() {
        final String thisDeviceModel = Build.MODEL;
        if (thisDeviceModel.equals("E6653")) {
            return true;

        } else {
            return false;
        }
    }

    public static boolean shouldForceTorchMode() {
        //Nexus 5X falls into this category
        final String thisDeviceModel = Build.MODEL;
        if (thisDeviceModel.equals("Nexus 5X") ||
                thisDeviceModel.equals("E2105")) {
            return true;

        } else {
            return false;
        }
    }

    public static boolean shouldForceFocusOnCentreOfScreen() {
        // Always false, so centre-of-screen focus is never forced.
        return false;
    }
}
