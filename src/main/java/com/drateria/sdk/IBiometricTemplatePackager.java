package com.drateria.sdk;

/**
 * After a biometric is captured, it is then packaged into Template. A packager is responsible for
 * doing that packaging.
 */
public interface IBiometricTemplatePackager {

    /**
     * @return The version of this packager
     */
    String getVersion();

    /**
     * @return The type of this packager
     */
    PackagingFormat getFormat();

    /**
     * Used for self identification with external systems
     * @param template The resulting template (about to be returned from the SDK)
     * @return The resulting name/tag of the template (the final file name)
     */
    String tag(byte[] template);

    /**
     * Pack the templates into the packager's format
     * @param templates The actual matching templates
     * @return The packed templates
     */
    byte[] pack(byte[][] templates);
}
