/*
 * Carries a latitude and longitude pair for the JSON search models, built either directly or by
 * the deserializer with its seen-fields mask. Equality, hashing and printing all cover both
 * coordinates in the same order.
 */
package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.GeoPointJsonModel$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GeoPointJsonModel2 {
    /**
     * Its serializer() is typed for GeoPointJsonModel rather than for this class.
     */
    public static final GeoPointJsonModelCompanion Companion;
    public final double latitude;
    public final double longitude;

    /**
     * No range checks here: any double, including NaN or values beyond 90 or 180 degrees, is
     * stored as given.
     */
    public GeoPointJsonModel2(double latitude, double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof GeoPointJsonModel2)) {
            return false;
        }

        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching
        // Double.hashCode.
        if(Double.compare(this.latitude, ((GeoPointJsonModel2)other).latitude) != 0) {
            return false;
        }

        if(Double.compare(this.longitude, ((GeoPointJsonModel2)other).longitude) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 0x1F is 31, giving hash(latitude) * 31 + hash(longitude), so swapping the two
        // coordinates usually changes the hash.
        return Double.hashCode(this.longitude) + Double.hashCode(this.latitude) * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed name is GeoPointJsonModel, without the trailing 2 of this class.
        builder.append("GeoPointJsonModel(latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(')');
        return builder.toString();
    }

    // Deserialization constructor: both fields are required.
    public GeoPointJsonModel2(int seenFields, double latitude, double longitude) {
        // Mask 3 needs bit 0 for latitude and bit 1 for longitude; e.g. seenFields 1 gives 1 & 3 =
        // 1, which is not 3, so it throws.
        if (3 != (seenFields & 3)) {
            GeoPointJsonModel$$serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, GeoPointJsonModel$$serializer.descriptor);
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    static {
        Companion = new GeoPointJsonModelCompanion();
    }
}
