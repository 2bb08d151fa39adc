// Stand-in for the WSQ encoder of the fingerprint SDK: writes the raw 8-bit image as a PGM (P5), a plain self-describing grey format.
package com.digitalpersona.uareu.dpfj;

import com.digitalpersona.uareu.Compression;
import com.digitalpersona.uareu.UareUException;

import java.nio.charset.StandardCharsets;

public class CompressionImpl implements Compression {
    private boolean started;

    @Override
    public void Start() throws UareUException {
        started = true;
    }

    @Override
    public void SetWsqBitrate(int bitrate, int tolerance) throws UareUException {
        if (!started) {
            throw new UareUException("Start() not called");
        }
    }

    /**
     * Unlike the SDK's WSQ encoder, this ignores dpi, the algorithm and any bitrate set earlier,
     * and its output is never smaller than the raw image.
     */
    @Override
    public byte[] CompressRaw(byte[] raw, int width, int height, int dpi, int bpp, CompressionAlgorithm algorithm) throws UareUException {
        if (!started || bpp != 8 || raw.length < width * height) {
            throw new UareUException("invalid raw image");
        }
        byte[] header = ("P5\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[header.length + width * height];
        System.arraycopy(header, 0, out, 0, header.length);
        System.arraycopy(raw, 0, out, header.length, width * height);
        return out;
    }

    @Override
    public void Finish() throws UareUException {
        started = false;
    }
}
