package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent;


/**
 * Quick Scale Ended gesture event.
 *
 * @property scaleFactor - The scale factor of the gesture.
 * @property velocityX - The horizontal velocity of the gesture.
 * @property velocityY - The vertical velocity of the gesture.
 * @property duration - Quick Scale Ended gesture time elapsed.
 */
public final class QuickScaleEndEvent extends GestureEvent {
    public final double scaleFactor;
    public final float velocityX;
    public final float velocityY;
    /**
     * Encoded Kotlin Duration, not plain milliseconds; read it only through Duration helpers.
     */
    public final long duration;

    /**
     * @param scaleFactor The scale factor of the gesture.
     * @param velocityX The horizontal velocity of the gesture.
     * @param velocityY The vertical velocity of the gesture.
     * @param duration Time elapsed.
     */
    public QuickScaleEndEvent(double scaleFactor, float velocityX, float velocityY, long duration) {
        super();
        this.scaleFactor = scaleFactor;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuickScaleEndEvent)) return false;
        QuickScaleEndEvent other = (QuickScaleEndEvent) o;
        // Double.compare and Float.compare treat NaN as equal to itself and keep 0.0 apart from
        // -0.0, so equals stays consistent with hashCode.
        if (Double.compare(this.scaleFactor, other.scaleFactor) != 0) return false;
        if (Float.compare(this.velocityX, other.velocityX) != 0) return false;
        if (Float.compare(this.velocityY, other.velocityY) != 0) return false;
        return this.duration == other.duration;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order; reordering changes hash
        // values but not equality.
        int result = Double.hashCode(this.scaleFactor);
        result = result * 31 + Float.hashCode(this.velocityX);
        result = result * 31 + Float.hashCode(this.velocityY);
        result = result * 31 + Long.hashCode(this.duration);
        return result;
    }

    @Override
    public final String toString() {
        // The printed name is QuickScaleEndedGestureEvent, not the class name.
        return "QuickScaleEndedGestureEvent(scaleFactor=" + this.scaleFactor + ", velocityX=" + this.velocityX + ", velocityY=" + this.velocityY + ", duration=" + this.duration + "ms)";
    }
}
