package com.seltevo.digital.chipactivation.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return (collection == null) ? true : collection.isEmpty();
    }

    public static String getCustomerName(String resulFullText) {
        String result = "";
        if (null == resulFullText) {
            return "";
        }
        int firstIndex = resulFullText.indexOf("Name");
        int secondIndex = resulFullText.indexOf("Last name");
        int third = resulFullText.indexOf("Mother name");
        int fourth = resulFullText.indexOf("DNI expire date");
        if (firstIndex != -1 && secondIndex != -1 && third != -1 && fourth != -1) {
            // each label is followed by one separator character
            String firstName =
                    resulFullText.substring(firstIndex + 5, secondIndex);
            String secondName =
                    resulFullText.substring(
                            secondIndex + 10,
                            third);
            String treeName =
                    resulFullText.substring(
                            third + 12,
                            fourth);
            result = firstName + secondName + treeName;
            if (result.contains("\n")) {
                result = result.replace("\n", "");

            }
            if (result.contains("\\n")) {
                result = result.replace("\\n", "");
            }

            result = result.trim();
        }
        return result;
    }
}
