/*
 * Immutable value pairing a gesture type with a float size. Equality, hashing and text form are
 * all derived from these two fields, so instances can serve as map keys or be compared by content.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.gesture.GestureType;

/**
 * Inertia model.
 */
public final class InertiaModel {
    /**
     * Gesture type.
     */
    public final GestureType gestureType;

    /**
     * Inertia model gesture size
     */
    public final float gestureSize;

    public InertiaModel(GestureType gestureType, float gestureSize) {
        this.gestureType = gestureType;
        this.gestureSize = gestureSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InertiaModel)) return false;
        InertiaModel other = (InertiaModel) o;
        if (!this.gestureType.equals(other.gestureType)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.gestureSize, other.gestureSize) == 0;
    }

    @Override
    public final int hashCode() {
        int result = this.gestureType.hashCode();
        // Follows the 31-multiplier pattern, for example type hash 7 and size hash 100 give 7 * 31
        // + 100 = 317. Float.hashCode uses the same bit view as Float.compare, so equal models
        // hash alike. A null gestureType throws NullPointerException here and in equals.
        return result * 31 + Float.hashCode(this.gestureSize);
    }

    @Override
    public final String toString() {
        return "InertiaModel(gestureType=" + this.gestureType + ", gestureSize=" + this.gestureSize + ")";
    }
}
