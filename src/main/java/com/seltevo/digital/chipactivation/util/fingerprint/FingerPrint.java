/*
 * Scanners store an image with setRawImage. getFingerPrintBmp turns it into a displayable bitmap
 * and getEncodeBase64 into WSQ. Both return null before any capture and after reset.
 */
package com.seltevo.digital.chipactivation.util.fingerprint;

import android.graphics.Bitmap;
import android.util.Base64;

import com.seltevo.digital.chipactivation.util.FingerPrintMethods;

/**
 * The last captured finger: 8-bit grey pixels, row by row.
 */
public class FingerPrint {

    // Minimum image quality (0..100) a reader accepts.
    public static int IMAGE_QUALITY = 50;

    private byte[] rawImage;
    private int width;
    private int height;

    public void setRawImage(byte[] rawImage, int width, int height) {
        this.rawImage = rawImage;
        this.width = width;
        this.height = height;
    }

    public Bitmap getFingerPrintBmp() {
        if (rawImage == null) {
            return null;
        }
        // rawImage must hold at least width*height bytes, one per pixel.
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length; i++) {
            // Masking turns the signed byte into 0..255: byte -1 gives 255, and the pixel becomes
            // 0xFFFFFFFF (opaque white); 0x40 gives 0xFF404040.
            int grey = rawImage[i] & 0xFF;
            colors[i] = 0xFF000000 | (grey << 16) | (grey << 8) | grey;
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The finger as WSQ, in Base64. */
    public String getEncodeBase64() {
        if (rawImage == null) {
            return null;
        }
        // The raw bytes are passed as single-line Base64, together with the image size the
        // conversion needs.
        return new FingerPrintMethods().getWSQfromRawImage(Base64.encodeToString(rawImage, Base64.NO_WRAP), width, height);
    }

    public void reset() {
        rawImage = null;
        width = 0;
        height = 0;
    }
}
