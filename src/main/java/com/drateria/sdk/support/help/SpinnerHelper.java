/*
 * Selects the first spinner item whose toString matches the given string, ignoring case.
 */
package com.drateria.sdk.support.help;

import android.widget.Spinner;

public class SpinnerHelper {

    public static void selectSpinnerItemByValue(Spinner spinner, String myString)
    {
        int index = getIndex(spinner, myString);
        spinner.setSelection(index);
    }

    private static int getIndex(Spinner spinner, String myString)
    {
        // Stays 0 when nothing matches, so the first item is selected.
        int index = 0;

        for (int i=0;i<spinner.getCount();i++)
        {

            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString))
            {
                index = i;
                break;
            }
        }
        return index;
    }
}
