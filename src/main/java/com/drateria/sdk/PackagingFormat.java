package com.drateria.sdk;

/**
 * Each packager reports one of these through IBiometricTemplatePackager.getFormat().
 */
public enum PackagingFormat {
    /** Package will be returned in non encrypted raw format */
    FULL,
    /** Package will be returned in an encrypted format with a VC */
    ENCRYPTED_VC,
    /** Package will be not returned as a Result of the operation */
    NONE;
}
