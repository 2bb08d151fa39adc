/*
 * Supplies the array of biometric component descriptors that a configuration detects.
 */
package com.drateria.sdk.model;

import com.drateria.sdk.model.domain.MetaBiometricComponent;

public interface IConfiguration {
    MetaBiometricComponent[] detectComponents();
}
