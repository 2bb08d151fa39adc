/*
 * Generic array helpers: building typed arrays reflectively, joining two arrays, finding a string
 * by prefix, and a length-prefixed binary format for arrays of byte arrays. serialize and
 * deserialize use the same layout as BytesHelper, but here an empty outer array round-trips as
 * empty rather than null.
 */
package com.drateria.sdk.core.help;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

public class ArrayHelper {

    private static final String EMPTY_STRING = "";

    /**
     * clazz must itself be an array type such as String[].class, because its component type is
     * what gets instantiated. A non-array class has no component type, and the reflective call
     * fails.
     */
    public static <T> T[] newInstance(Class<T> clazz, int size) {
        return (T[]) (Array.newInstance(clazz.getComponentType(), size));
    }

    // Merge two arrays into a new one
    public static <T> T[] merge(T[] left, T[] right) {
        int leftSize = left.length;
        int rightSize = right.length;
        // The element type comes from left's runtime class, so right's elements must fit it or
        // arraycopy throws ArrayStoreException. Merging {a,b} with {c} yields {a,b,c}.
        T[] newArray = (T[]) Array.newInstance(left.getClass().getComponentType(), leftSize + rightSize);
        // copy left
        System.arraycopy(left, 0, newArray, 0, leftSize);
        // copy right
        System.arraycopy(right, 0, newArray, leftSize, rightSize);
        return newArray;
    }

    /**
     * Returns the first string, in array order, that starts with prefix, or null when none does. A
     * null or empty prefix is rejected before the search.
     */
    public static String findFirstPrefixInStrArr(String prefix, String[] aStrings) {
        if (prefix == null || EMPTY_STRING.equals(prefix)) {
            throw new IllegalArgumentException("Invalid prefix " + prefix);
        }
        for (String aString : aStrings) {
            if (aString.startsWith(prefix)) {
                return aString;
            }
        }
        return null;
    }

    public static byte[] serialize(byte[][] array) throws IOException {
        ByteArrayOutputStream bytesOutStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(bytesOutStream);
        // The layout is a 4-byte big-endian row count, then each row as a 4-byte length followed
        // by its bytes. For example, {{1,2},{3}} becomes 4+4+2+4+1 = 15 bytes.
        dataStream.writeInt(array.length);
        for (int i = 0; i < array.length; ++i) {
            dataStream.writeInt(array[i].length);
            dataStream.write(array[i]);
        }
        dataStream.flush();
        bytesOutStream.flush();
        return bytesOutStream.toByteArray();
    }

    public static byte[][] deserialize(byte[] bytes) throws IOException {
        DataInputStream dataInStream = new DataInputStream(new ByteArrayInputStream(bytes));
        // Truncated input makes readInt or readFully throw EOFException, which reaches the caller.
        int length = dataInStream.readInt();
        byte[][] array = new byte[length][];
        if (length > 0) {
            for (int i = 0; i < length; ++i) {
                byte[] row = new byte[dataInStream.readInt()];
                dataInStream.readFully(row);
                array[i] = row;
            }
        }
        return array;
    }
}
