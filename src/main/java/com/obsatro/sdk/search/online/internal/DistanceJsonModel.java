/*
 * Wraps a single distance in meters decoded from JSON by kotlinx.serialization, comparing, hashing
 * and printing by that one value.
 */
package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.DistanceJsonModel$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DistanceJsonModel {
    /**
     * Assigned in the static initializer at the end of the class, so it is set before any instance
     * is created.
     */
    public static final DistanceJsonModelCompanion Companion;
    public final double valueInMeters;

    // Deserialization constructor: fails when the required field is missing from the seen-fields mask.
    public DistanceJsonModel(int seenFields, double valueInMeters) {
        // Bit 0 stands for valueInMeters; a mask of 0 throws the missing-field exception instead
        // of storing the value, while 1 passes.
        if (1 != (seenFields & 1)) {
            DistanceJsonModel$$serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, DistanceJsonModel$$serializer.descriptor);
        }
        this.valueInMeters = valueInMeters;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof DistanceJsonModel)) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Double.hashCode below, so equal objects always hash alike.
        if(Double.compare(this.valueInMeters, ((DistanceJsonModel)other).valueInMeters) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.valueInMeters);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DistanceJsonModel(valueInMeters=");
        // Printed with Java's default double formatting, e.g. 1500.0 for a value of 1500.
        builder.append(this.valueInMeters);
        builder.append(')');
        return builder.toString();
    }

    static {
        Companion = new DistanceJsonModelCompanion();
    }
}
