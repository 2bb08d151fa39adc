package com.drateria.sdk;

import android.content.Intent;

import com.drateria.sdk.model.domain.MetaBiometricComponent;

/**
 * Holds the result codes, intent keys and manifest keys shared by callers and capture flows, plus
 * the intent factories.
 */
public interface IVeridiumSDK  {
    /**
     * RESULT_CANCELED and RESULT_OK equal Android's Activity.RESULT_CANCELED (0) and RESULT_OK
     * (-1), so onActivityResult codes compare directly.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;
    public static final int RESULT_FAILED = 4;
    public static final int LIVENESS_FAILED = 6;
    /**
     * Integer.MIN_VALUE keeps the error code apart from every other result code here.
     */
    public static final int RESULT_ERROR = Integer.MIN_VALUE;

    public static final String ACTION_CAPTURE="com.drateria.sdk.CAPTURE";
    public static final String ACTION_CAPTURE_8F="com.drateria.sdk.CAPTURE8F";
    public static final String ACTION_CAPTURE_THUMB="com.drateria.sdk.CAPTURETHUMB";
    public static final String ACTION_CAPTURE_2THUMB ="com.drateria.sdk.CAPTURE2THUMB";
    public static final String ACTION_CAPTURE_INDIVIDUALF ="com.drateria.sdk.CAPTUREINDIVIDUALF";
    public static final String ACTION_ENROLL="com.drateria.sdk.ENROLL";
    public static final String ACTION_ENROLLEXPORT="com.drateria.sdk.ENROLLEXPORT";
    public static final String ACTION_AUTHENTICATE="com.drateria.sdk.AUTHENTICATE";
    public static final String ACTION_AUTHENTICATE_EXPORT="com.drateria.sdk.AUTHENTICATE_EXPORT";

    public static final String EXTRA_KEY_RESULTDATA="com.drateria.sdk.RESULTDATA";
    public static final String EXTRA_KEY_BIOMETRICIDS="com.drateria.sdk.BIOMETRICIDS";
    public static final String EXTRA_KEY_REQUEST_EXTRAS="com.drateria.sdk.REQUESTEXTRAS";
    public static final String EXTRA_KEY_INSTANCEUID="com.drateria.sdk.INSTANCEUID";
    /**
     * BiometricResultsParser reads this for RESULT_ERROR, falling back to "Unknown" when it is
     * absent.
     */
    public static final String EXTRA_KEY_ERRORMSG="com.drateria.sdk.ERRORMSG";

    public static final String META_KEY_LICENSE="com.drateria.sdk.LICENSE";
    public static final String META_KEY_CONFIG="com.drateria.sdk.component.config";

    public static final String META_PARAM_UID="uid";
    public static final String META_PARAM_VALIDTATOR_CLASS ="validator";
    public static final String META_PARAM_DEPENDENCY="dependency";
    public static final String META_PARAM_FORMAT="format";
    public static final String META_PARAM_OPTIONAL="optional";
    public static final String  META_PARAM_CAPTURE_CONFIG="capture_config";

     String getVersionName();

    /**
     * Lists all of the component ids (uuids) meta data in the biometrics manifest.
     * @param isSupported if true only components that are supported on the current platform are listed
     * @return the component ids
     */
     String[] listComponentIds(boolean isSupported);

     MetaBiometricComponent resolveComponent(String uid);

    /**
     * Requesting suite to capture biometrics
     * @param biometricIds the list of biometricIds to be used for capture
     * @return Intent that will perform task
     */
     Intent capture(String... biometricIds);

    /**
     * Requesting suite to capture an array of 8 fingers
     */
     Intent capture8F(String... biometricIds);

     Intent captureTHUMB(String... biometricIds);

     Intent capture2THUMB(String... biometricIds);

    Intent captureIndividualF(final String... biometricIds);

     Intent enroll(String... biometricIds);

     Intent enrollExport(String... biometricIds);

    /**
     * Request a server-less (standalone) authentication of N-IBiometricIds (to check)
     * @param biometricIds List of identifiers to check
     * @return Intent that will perform task
     */
     Intent authenticate(String... biometricIds);

     Intent authenticateExport(String... biometricIds);
}
