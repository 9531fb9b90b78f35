/*
 * Wraps a distance kept as a raw long, with a ten-meter default held as a constant.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;

public final class DistanceValue {
    public static final long defaultDistance = Distance.Companion.meters_mwg8y9Q(10);
    public final long value;

    public DistanceValue(long value) {
        this.value = value;
    }
}
