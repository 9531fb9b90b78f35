/*
 * Gesture event that carries the pixel delta of a shove in progress. Equality and hashing both use
 * that one double.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent;

/**
 * @property shoveDeltaInPixels - This value is calculated in `Pixels`.
 */
public final class ShoveOngoingEvent extends GestureEvent {
    public final double shoveDeltaInPixels;

    public ShoveOngoingEvent(double shoveDeltaInPixels) {
        super();
        this.shoveDeltaInPixels = shoveDeltaInPixels;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShoveOngoingEvent)) return false;
        ShoveOngoingEvent other = (ShoveOngoingEvent) o;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching Double.hashCode.
        return Double.compare(this.shoveDeltaInPixels, other.shoveDeltaInPixels) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.shoveDeltaInPixels);
    }

    @Override
    public final String toString() {
        return "ShoveOngoingGestureEvent(shoveDeltaInPixels=" + this.shoveDeltaInPixels + ")";
    }
}
