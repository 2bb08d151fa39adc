package com.drateria.sdk;

import android.content.Context;

/**
 * Interface class for biometrics validator.
 * NOTE: Biometrics validators may directly affect showcase UI proceedings.
 */
public interface IBiometricsValidator {

    /**
     * Validate biometrics. Return false if biometrics are invalid.
     */
    boolean validate(Context context);

    /**
     * @return the reason why validation failed
     */
    String getValidationFailReason();

}
