/*
 * Produces SHA-1 digests as lowercase hex text, always 40 characters because the digest is 20
 * bytes. The String overload hashes the string's bytes in the platform default charset.
 */
package com.drateria.sdk.core.help;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    public static String toSHA1(String string) throws NoSuchAlgorithmException {
        return toSHA1(string.getBytes());
    }

    public static String toSHA1(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA1");
        md.update(data);
        byte[] digest = md.digest();
        return BytesHelper.toHex(digest).toLowerCase();
    }
}
