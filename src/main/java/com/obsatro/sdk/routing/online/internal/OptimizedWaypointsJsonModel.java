/*
 * Holds a pair of waypoint indices, the index as provided and the index after optimization, as an
 * immutable serializable value. Deserialization goes through the constructor, which rejects input
 * missing either field. Equality, hashing and toString all use both indices, in the order
 * providedIndex then optimizedIndex.
 */
package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.OptimizedWaypointsJsonModel$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class OptimizedWaypointsJsonModel {
    public static final OptimizedWaypointsCompanion Companion = new OptimizedWaypointsCompanion();
    public final int optimizedIndex;
    public final int providedIndex;

    // Deserialization constructor: both properties are required (bit mask 0b11).
    public OptimizedWaypointsJsonModel(int seenProperties, int providedIndex, int optimizedIndex) {
        // The mask ignores any higher bits. For example, seenProperties 0b01 (only providedIndex
        // read) masks to 1, not 3, so a missing-field exception naming the serializer's descriptor
        // is thrown before any field is assigned.
        if (3 != (seenProperties & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenProperties, 3, OptimizedWaypointsJsonModel$$serializer.descriptor);
        }
        this.providedIndex = providedIndex;
        this.optimizedIndex = optimizedIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptimizedWaypointsJsonModel)) {
            return false;
        }
        OptimizedWaypointsJsonModel optimizedWaypointsJsonModel = (OptimizedWaypointsJsonModel) obj;
        return this.providedIndex == optimizedWaypointsJsonModel.providedIndex && this.optimizedIndex == optimizedWaypointsJsonModel.optimizedIndex;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix; for example, providedIndex 2 and optimizedIndex 5 give
        // 2 × 31 + 5 = 67, while the swapped pair gives 5 × 31 + 2 = 157.
        return (Integer.hashCode(this.providedIndex) * 31) + Integer.hashCode(this.optimizedIndex);
    }

    @Override
    public final String toString() {
        return "OptimizedWaypointsJsonModel(providedIndex=" + this.providedIndex + ", optimizedIndex=" + this.optimizedIndex + ")";
    }
}
