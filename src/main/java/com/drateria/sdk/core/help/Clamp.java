package com.drateria.sdk.core.help;

public class Clamp {

    /**
     * Clamps a fraction to [0, 1].
     */
    public static float fraClamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
