// Stand-in for the WSQ compression interface of the fingerprint SDK's WSQ library (not served).
package com.digitalpersona.uareu;

public interface Compression {

    enum CompressionAlgorithm { COMPRESSION_WSQ_NIST }

    void Start() throws UareUException;

    void SetWsqBitrate(int bitrate, int tolerance) throws UareUException;

    byte[] CompressRaw(byte[] raw, int width, int height, int dpi, int bpp, CompressionAlgorithm algorithm) throws UareUException;

    void Finish() throws UareUException;
}
