/*
 * Holds an immutable latitude and longitude pair decoded by kotlinx.serialization. The constructor
 * rejects input that lacks either field. Equality, hashing and the text form all depend on just
 * the two doubles.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.infrastructure.response.model.location.GeoPointJsonModel$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GeoPointJsonModel2 {
    public static final GeoPointJsonModelCompanion Companion = new GeoPointJsonModelCompanion();

    public final double latitude;

    public final double longitude;

    /**
     * Constructor for GeoPointJsonModel2.
     *
     * @param seen1     Bit mask of the fields present in the decoded input.
     * @param latitude  The latitude of the geo point.
     * @param longitude The longitude of the geo point.
     */
    public GeoPointJsonModel2(
            int seen1,
            double latitude,
            double longitude) {
        // The low two bits of seen1 must both be set. For example, seen1=1 throws a missing-field
        // exception, while seen1=3 or seen1=7 passes because 7 & 3 = 3.
        if (3 != (seen1 & 3)) {
            GeoPointJsonModel$$serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, GeoPointJsonModel$$serializer.descriptor);
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeoPointJsonModel2)) return false;

        GeoPointJsonModel2 that = (GeoPointJsonModel2) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This keeps equals
        // consistent with Double.hashCode, which == would not.
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(latitude);
        // Folds the longitude hash into the latitude hash using the multiplier 31.
        result = 31 * result + Double.hashCode(longitude);
        return result;
    }

    @Override
    public String toString() {
        // The text uses the name GeoPointJsonModel, e.g. GeoPointJsonModel(latitude=1.5,
        // longitude=2.0).
        return "GeoPointJsonModel(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
