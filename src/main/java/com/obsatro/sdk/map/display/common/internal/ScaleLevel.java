/*
 * Style option that wraps one int value, fixed at construction.
 */
package com.obsatro.sdk.map.display.common.internal;

public final class ScaleLevel implements StyleOption {
    public final int value;

    public ScaleLevel(int value) {
        this.value = value;
    }
}
