/*
 * Wraps outgoing requests in hybrid encryption and supplies a process-wide id.
 * convertToEncryptRequest serializes a request to JSON, encrypts it with AES in CBC mode under the
 * application key in ChipActivationApplication.secretAESKey, and encrypts that key's raw bytes
 * with RSA-OAEP under an embedded public key; both results are Base64 text. decryptAES reverses
 * the AES step given the same key. The key, cipher and decrypt helpers log failures in their catch
 * blocks and fall through to returning null.
 */
package com.seltevo.digital.chipactivation.util;

import android.util.Base64;
import android.util.Log;

import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.EncryptRequest;
import com.seltevo.digital.chipactivation.presentation.base.ChipActivationApplication;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppCrypt {
    private static String uuid;
    /**
     * A 128-bit key encodes to 16 bytes, the AES-128 key size that encryptAES and decryptAES then
     * use.
     */
    public static SecretKey getSecretKeyAES() {
        SecretKey key = null;
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128);
            key = keyGen.generateKey();

        } catch (Exception e) {
            Log.d("getSecretKeyAES", Objects.requireNonNull(e.getMessage()));
        }
        return key;

    }

    /**
     * keyBytes must be a valid AES key length; convertToEncryptRequest passes the encoded
     * application key. Base64.DEFAULT inserts line breaks into longer results.
     */
    private static String encryptAES(byte[] keyBytes,  String data){

        try {
            SecretKey key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            byte[] iv = new byte[16]; // Initialization Vector of 16 bytes
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            // PKCS5 pads the UTF-8 bytes up to a 16-byte multiple, so a 20-byte JSON string yields
            // 32 ciphertext bytes before Base64.
            byte[] encryptedBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e){
            Log.d( "encryptAES", Objects.requireNonNull(e.getMessage()));
        }
        return null;
    }

    private static PublicKey getRSAPublicKey() {
        PublicKey publicKey = null;
        try
        {
            String publicKeyStr = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMf/0tUB4oTgxEu+WhQ1ekyedsxhdKQf0dqCwuj+"
                    + "SQ5Wm+5tJsvHCgxR6FkxfW9kiogMXFctfDZm1y8odVsXWN15yYOsITKfE/knq/x2/CpbkGdFCXvpgV+IvSSYH+"
                    + "m52SO78w+nxHnzCrerwFDyJm6lZ+S9nI63R74J2GbU2XNwIDAQAB";

            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT));

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(publicKeySpec);

        }catch (Exception e){
            Log.d( "getRSAPublicKey", Objects.requireNonNull(e.getMessage()));
        }
        return publicKey;
    }

    private static String encryptRSA(byte[] data) {
        String keyEncrypt = null;
        // The public key is parsed again from the embedded text on every call; it is not cached.
        PublicKey publicKey = getRSAPublicKey();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] keyByte = cipher.doFinal(data);
            keyEncrypt = Base64.encodeToString(keyByte, Base64.DEFAULT);
        } catch (Exception e) {
            Log.d("getRSAPublicKey", Objects.requireNonNull(e.getMessage()));
        }
        return keyEncrypt;
    }

    public static String decryptAES(SecretKey key, String encryptedData) {
        try {
            // Only the raw key bytes are reused, and decryption needs the same zero-filled 16-byte
            // IV that encryptAES used, so both sides must agree on key and IV.
            byte[] keyBytes = key.getEncoded();

            SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = new byte[16]; // Initialization Vector of 16 bytes
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e){
            System.out.print("decryptAES" + e.getMessage());
        }
        return null;
    }

    private static EncryptRequest convertToEncryptRequest(BaseRequest requestRaw) {
        EncryptRequest encryptRequest = new EncryptRequest();
        try {
            Gson gson = new Gson();
            String jsonRequest = gson.toJson(requestRaw);
            // Both fields come from ChipActivationApplication.secretAESKey, which must be set
            // before this runs; a null result from either helper leaves that field null in the
            // returned request.
            encryptRequest.setData(encryptAES(ChipActivationApplication.secretAESKey.getEncoded(), jsonRequest));
            encryptRequest.setKey( encryptRSA(ChipActivationApplication.secretAESKey.getEncoded()));
        }catch (Exception ex){
            Log.d("convertToEncryptRequest", Objects.requireNonNull(ex.getMessage()));

        }
        return encryptRequest;
    }

    static <T extends BaseRequest> T encryptToken(T requestRaw) {
        // The token field is overwritten with the RSA-encrypted UTF-8 bytes of the request's DNI;
        // a null DNI throws here because this method has no catch.
        requestRaw.setToken(encryptRSA(requestRaw.getDni().getBytes(StandardCharsets.UTF_8)));
        return requestRaw;
    }

    static String getUUID() {
        // Generated on the first call and then reused for the life of the process, so every caller
        // sees the same random id.
        if(uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return  uuid;
    }
}
