/*
 * Gesture event that carries the current scale factor of a quick-scale in progress. Equality and
 * hashing both use that one double.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent;

/**
 * @property scaleFactor - The scale factor of the ongoing gesture.
 */
public final class QuickScaleOngoingEvent extends GestureEvent {
    public final double scaleFactor;

    public QuickScaleOngoingEvent(double scaleFactor) {
        super();
        this.scaleFactor = scaleFactor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuickScaleOngoingEvent)) return false;
        QuickScaleOngoingEvent other = (QuickScaleOngoingEvent) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Double.hashCode hashes them.
        return Double.compare(this.scaleFactor, other.scaleFactor) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.scaleFactor);
    }

    @Override
    public final String toString() {
        return "QuickScaleOngoingGestureEvent(scaleFactor=" + this.scaleFactor + ")";
    }
}
