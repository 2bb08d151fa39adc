package com.drateria.sdk;

/**
 * Throws VeridiumSDK errors during initialization process.
 */
public class SDKInitializationException extends Exception {

    /**
     * init() catches anything an initializer throws and only prints it.
     */
    public SDKInitializationException(String message) {
        super(message);
    }
}
