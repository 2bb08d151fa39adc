/*
 * Exposes a license string and the configuration that lists the biometric components.
 */
package com.drateria.sdk.model;

public interface IVeridiumSDKModel {
    String getLicense();

    IConfiguration getConfiguration();
}
