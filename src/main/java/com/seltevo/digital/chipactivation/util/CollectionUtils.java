/*
 * Provides a null-safe emptiness check and a parser that pulls a customer's full name out of text
 * containing the labels Name, Last name, Mother name and DNI expire date.
 */
package com.seltevo.digital.chipactivation.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return (collection == null) ? true : collection.isEmpty();
    }

    public static String getCustomerName(String resultFullText) {
        String result = "";
        if (null == resultFullText) {
            return "";
        }
        int firstIndex = resultFullText.indexOf("Name");
        int secondIndex = resultFullText.indexOf("Last name");
        int third = resultFullText.indexOf("Mother name");
        int fourth = resultFullText.indexOf("DNI expire date");
        // All four labels must be found or the result stays empty; they must also appear in this
        // order for the substrings below to be valid.
        if (firstIndex != -1 && secondIndex != -1 && third != -1 && fourth != -1) {
            // each label is followed by one separator character
            String firstName =
                    resultFullText.substring(firstIndex + 5, secondIndex);
            // Each offset is the label length plus one: Name is 4+1=5, Last name 9+1=10, Mother
            // name 11+1=12.
            String secondName =
                    resultFullText.substring(
                            secondIndex + 10,
                            third);
            String motherName =
                    resultFullText.substring(
                            third + 12,
                            fourth);
            result = firstName + secondName + motherName;
            if (result.contains("\n")) {
                result = result.replace("\n", "");

            }
            // This removes the two-character sequence backslash and n, not a newline, which the
            // previous step already stripped.
            if (result.contains("\\n")) {
                result = result.replace("\\n", "");
            }

            result = result.trim();
        }
        return result;
    }
}
