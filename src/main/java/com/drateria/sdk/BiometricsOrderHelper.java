/*
 * Sorts biometric components by a process-wide ranking, where each UID ranks by its position in
 * the list built from successive next calls.
 */
package com.drateria.sdk;

import com.drateria.sdk.model.domain.MetaBiometricComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class BiometricsOrderHelper {

    private static final ArrayList<String> BIOMETRICS_ORDER = new ArrayList<>();
    public static final int NOT_FOUND_INDEX = 1000;

    public static void next(String... ids) {
        if (ids != null) {
            for (String id : ids) {
                BIOMETRICS_ORDER.add(id);
            }
        }
    }

    /**
     * Sorts in place and returns the same array. After next("a","b"), UIDs b, x, a get indices 1,
     * 1000, 0 and end up as a, b, x. Unregistered UIDs stay after registered ones, in their
     * original order, because the object sort is stable.
     */
    public static final MetaBiometricComponent[] sortComponents(MetaBiometricComponent[] components) {
        Arrays.sort(components, new Comparator<MetaBiometricComponent>() {
            @Override
            public int compare(MetaBiometricComponent component1, MetaBiometricComponent component2) {
                return getComponentIndex(component1) - getComponentIndex(component2);
            }
        });
        return components;
    }

    private static int getComponentIndex(MetaBiometricComponent component) {
        for (int i=0; i<BIOMETRICS_ORDER.size(); i++) {
            // If an id was registered twice, its first position wins.
            if (BIOMETRICS_ORDER.get(i).equals(component.getUID())) return i;
        }
        return NOT_FOUND_INDEX;
    }
}
