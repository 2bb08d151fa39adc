/*
 * Byte utilities: hex encoding, int conversion through decimal text, and a length-prefixed format
 * for arrays of byte arrays used by template storage. The array format matches ArrayHelper's.
 * Here, though, a null or empty array serializes to null, and empty input, a zero count or a read
 * failure deserializes to null, with exceptions printed and swallowed.
 */
package com.drateria.sdk.core.help;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BytesHelper {

    final private static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns a negative byte into 0 to 255 before it is split into nibbles, high
            // nibble first. For example, -1 becomes 255 and encodes as "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] toByteArray(int i) {
        // Encodes the decimal text, not the binary value: 42 becomes the two bytes of "42" in the
        // platform default charset. toInt reverses this and throws NumberFormatException for input
        // that is not a number.
        String result = String.valueOf(i);
        return result.getBytes();
    }

    public static int toInt(byte[] array) {
        String strVal = new String(array);
        return Integer.parseInt(strVal);
    }

    public static byte[][] deserialize(byte[] bytes) {
        byte[][] array = null;
        if (bytes != null && bytes.length > 0) {
            DataInputStream intputStream = new DataInputStream(new ByteArrayInputStream(bytes));
            try {
                int length = intputStream.readInt();
                if (length > 0) {
                    array = new byte[length][];
                    for (int i=0; i<length; ++i) {
                        // Each row's length is read before its bytes. Short input ends in
                        // EOFException, caught below, so the whole result becomes null rather than
                        // a partly filled array.
                        array[i] = new byte[intputStream.readInt()];
                        intputStream.readFully(array[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                array = null;
            } finally {
                try {
                    intputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    public static byte[] serialize(final byte[][] array) {
        if (array != null && array.length > 0) {
            ByteArrayOutputStream bytesOutStream = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(bytesOutStream);
            try {
                dataStream.writeInt(array.length);
                for (byte[] row : array) {
                    serialize(dataStream, row);
                }
                dataStream.flush();
                bytesOutStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    dataStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bytesOutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray still
            // returns the written bytes after the finally block.
            return bytesOutStream.toByteArray();
        }
        return null;
    }

    public static void serialize(DataOutputStream stream, byte[] row) throws IOException {
        // Both branches write the same bytes for an empty row: a zero length and no data. A null
        // row throws NullPointerException.
        if (row.length > 0) {
            stream.writeInt(row.length);
            stream.write(row);
        } else {
            stream.writeInt(0);
        }
    }

}
