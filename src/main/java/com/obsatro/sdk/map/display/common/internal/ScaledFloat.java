package com.obsatro.sdk.map.display.common.internal;

/**
 * Holds a float value scaled by a factor of 10.
 */
public final class ScaledFloat {
    public final float scaledValue;

    /**
     * @param value The value to be scaled by a factor of 10.
     */
    public ScaledFloat(float value) {
        // Example: a value of 1.5 is stored as 15.0.
        this.scaledValue = 10.0f * value;
    }
}
