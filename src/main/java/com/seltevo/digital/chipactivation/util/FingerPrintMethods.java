/*
 * Converts a Base64 raw fingerprint image, one byte per pixel, into a Base64 WSQ image.
 * getWSQfromRawImage computes margins that center the image in a fixed 512 by 512 canvas, and
 * convertRawImageToWSQ copies the pixels row by row into that canvas, fills the margins with 0xFF,
 * and compresses the result with the DigitalPersona WSQ encoder at 500 dpi. Any failure is caught
 * and yields null.
 */
package com.seltevo.digital.chipactivation.util;

import android.util.Base64;

import com.digitalpersona.uareu.Compression;
import com.digitalpersona.uareu.UareUException;
import com.digitalpersona.uareu.dpfj.CompressionImpl;

public class FingerPrintMethods {
    /**
     * The encoder is given these exact canvas dimensions, depth and rate, so the copy loops and
     * the WSQ output both depend on them.
     */
    private static final int wsqWidth = 512; // DO NOT CHANGE DIMENSIONS
    private static final int wsqHeigth = 512; // DO NOT CHANGE DIMENSIONS
    private static final int wsqDPI = 500; // DO NOT CHANGE
    private static final int wsqBPP = 8; // DO NOT CHANGE
    private static final int wsqBitRate = 200; // DO NOT CHANGE
    private static final int toleranceAW = 1; // DO NOT CHANGE
    private static final byte fillColor = (byte) 0xFF; // DO NOT CHANGE
    private static final int fingerPosition = 1;
    public String getWSQfromRawImage(String fpimagen, int widthSent, int heightSent) {

        // The decoded bytes must hold at least widthSent times heightSent pixels; a shorter array
        // throws out of bounds during the copy and the method returns null.
        byte[] fpRaw = Base64.decode(fpimagen,Base64.DEFAULT);
        // An odd leftover puts the extra column on the right: width 401 leaves 111, so 55 columns
        // go left and 56 right; width 400 splits 56 and 56.
        int leftoverX = wsqWidth - widthSent;
        int imageOffsetX1 = (leftoverX / 2);
        int additionalOffsetX = leftoverX % 2;
        int imageOffsetX2 = imageOffsetX1 + additionalOffsetX;

        int leftoverY = wsqHeigth - heightSent;
        int imageOffsetY1 = (leftoverY / 2);
        int additionalOffsetY = leftoverY % 2;
        int imageOffsetY2 = imageOffsetY1 + additionalOffsetY;

        return convertRawImageToWSQ(widthSent, heightSent, imageOffsetX1, imageOffsetX2, imageOffsetY1, imageOffsetY2, fpRaw, additionalOffsetX, additionalOffsetY);
    }

    private String convertRawImageToWSQ(int widthSent, int heigthSent,
                                        int offX1, int offX2, int offY1, int offY2,
                                        byte[] fpRaw, int additionalOffsetX, int additionalOffsetY) {

        //prepare wsq recipient
        byte[] bufferWSQ = new byte[wsqWidth * wsqHeigth];
        String wsqString = null;

        try {
            int readerCount = 0;
            int writerCount = 0;

            // Images taller than the canvas get no vertical margin; rows are filled from the top,
            // so only the first 512 rows of the raw image are read and the rest are dropped.
            if (heigthSent > wsqHeigth) {

                int x = 0;

                while (writerCount < bufferWSQ.length) {
                    // The column window holds exactly widthSent columns: for width 400, x runs 57
                    // to 456; for width 401 with its extra column, 56 to 456.
                    if ((x > offX1) && (x < widthSent + offX2 + ((additionalOffsetX == 0) ? 1 : 0))) {
                        bufferWSQ[writerCount] = fpRaw[readerCount];
                        writerCount++;
                        readerCount++;
                    } else {
                        bufferWSQ[writerCount] = fillColor;
                        writerCount++;
                    }

                    if (x == (wsqWidth - 1)) {
                        x = 0;
                    } else {
                        x++;
                    }
                }

            } else {
                int x = 0;

                while (writerCount < bufferWSQ.length) {
                    // Rows outside the vertical window are filled without advancing x, so x is 0
                    // at the first image row; for height 400 the window covers rows 56 to 455.
                    if ((writerCount >= (offY1 * wsqWidth)) && (writerCount <= ((heigthSent + offY2 - ((additionalOffsetY == 0) ? 0 : 1)) * wsqWidth))) {

                        if ((x > offX1) && (x < widthSent + offX2 + ((additionalOffsetX == 0) ? 1 : 0))) {
                            bufferWSQ[writerCount] = fpRaw[readerCount];
                            writerCount++;
                            readerCount++;
                        } else {
                            bufferWSQ[writerCount] = fillColor;
                            writerCount++;
                        }

                        if (x == (wsqWidth - 1)) {
                            x = 0;
                        } else {
                            x++;
                        }
                    } else {
                        bufferWSQ[writerCount] = fillColor;
                        writerCount++;
                    }
                }
            }
            CompressionImpl wsqEncoder = new CompressionImpl();
            wsqEncoder.Start();
            wsqEncoder.SetWsqBitrate(wsqBitRate,toleranceAW);
            byte[] wsqD = wsqEncoder.CompressRaw(bufferWSQ, wsqWidth, wsqHeigth, wsqDPI, wsqBPP, Compression.CompressionAlgorithm.COMPRESSION_WSQ_NIST);
            wsqEncoder.Finish();

            wsqString = Base64.encodeToString(wsqD, Base64.DEFAULT);
        } catch (UareUException e2) {
            e2.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        } catch (Throwable e2) {
        }
        return wsqString;
    }
}
