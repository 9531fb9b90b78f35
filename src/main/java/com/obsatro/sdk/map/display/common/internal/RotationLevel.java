package com.obsatro.sdk.map.display.common.internal;

/**
 * Style option carrying one integer rotation level, stored without range checks.
 */
public final class RotationLevel implements StyleOption {
    public final int value;

    public RotationLevel(int value) {
        this.value = value;
    }
}
