/*
 * Packages biometric templates in the FULL packaging format. pack hands the whole template array
 * to the integration wrapper, and tag labels a single template with its SHA-1 digest.
 */
package com.drateria.sdk.fourf;

import com.drateria.sdk.IBiometricTemplatePackager;
import com.drateria.sdk.PackagingFormat;
import com.drateria.sdk.core.help.EncryptionUtils;
import com.drateria.sdk.fourfintegration.FourFIntegrationWrapper;

import java.security.NoSuchAlgorithmException;

public class FourFFullPackagerBiometric implements IBiometricTemplatePackager {

    @Override
    public PackagingFormat getFormat() {
        return PackagingFormat.FULL;
    }

    @Override
    public byte[] pack(byte[][] templates) {
        return FourFIntegrationWrapper.Pack(templates);
    }

    @Override
    public String tag(byte[] template) {
        // If the SHA-1 algorithm is unavailable, the exception is printed and null is returned, so
        // callers must accept a null tag.
        try {
            return EncryptionUtils.toSHA1(template);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }
}
