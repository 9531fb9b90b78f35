/*
 * Style option that wraps one int value, fixed at construction.
 */
package com.obsatro.sdk.map.display.common.internal;

public final class TiltLevel implements StyleOption {
    public final int value;

    public TiltLevel(int value) {
        this.value = value;
    }
}
