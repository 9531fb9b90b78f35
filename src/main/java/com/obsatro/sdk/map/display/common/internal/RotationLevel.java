/*
 * Style option that wraps one CapType value, fixed at construction.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.polyline.CapType;

public final class RotationLevel implements StyleOption {
    public final CapType value;

    public RotationLevel(CapType value) {
        this.value = value;
    }
}
