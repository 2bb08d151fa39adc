// Stand-in for the ID registry's fingerprint matcher: finds the enrolled grey image, pixel for pixel, at any place in the capture.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Images are PGM (P5, 8-bit): the enrolled samples, and the "WSQ" the app sends (its WSQ stand-in writes PGM). */
final class FingerprintMatcher {

    final int width, height;
    final byte[] pixels;

    private FingerprintMatcher(int width, int height, byte[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /** The image in a P5 PGM, or null when the bytes are no such image. */
    static FingerprintMatcher parse(byte[] pgm) {
        if (pgm == null) {
            return null;
        }
        int[] values = new int[4];
        int at = 0;
        for (int field = 0; field < 4; field++) {
            while (at < pgm.length && (Character.isWhitespace(pgm[at]) || pgm[at] == '#')) {
                if (pgm[at] == '#') {
                    while (at < pgm.length && pgm[at] != '\n') {
                        at++;
                    }
                } else {
                    at++;
                }
            }
            int start = at;
            while (at < pgm.length && !Character.isWhitespace(pgm[at])) {
                at++;
            }
            String token = new String(pgm, start, at - start, StandardCharsets.US_ASCII);
            if (field == 0) {
                if (!token.equals("P5")) {
                    return null;
                }
            } else if (token.matches("\\d{1,5}")) {
                values[field] = Integer.parseInt(token);
            } else {
                return null;
            }
        }
        int size = values[1] * values[2];
        if (values[3] != 255 || size == 0 || at + 1 + size > pgm.length) {
            return null;
        }
        return new FingerprintMatcher(values[1], values[2], Arrays.copyOfRange(pgm, at + 1, at + 1 + size));
    }

    /** True when this image appears unchanged somewhere inside {@code capture}. */
    boolean foundIn(FingerprintMatcher capture) {
        if (capture == null) {
            return false;
        }
        for (int y = 0; y + height <= capture.height; y++) {
            for (int x = 0; x + width <= capture.width; x++) {
                if (rowsMatch(capture, x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean rowsMatch(FingerprintMatcher capture, int x, int y) {
        for (int row = 0; row < height; row++) {
            int from = (y + row) * capture.width + x;
            if (!Arrays.equals(pixels, row * width, row * width + width, capture.pixels, from, from + width)) {
                return false;
            }
        }
        return true;
    }
}
