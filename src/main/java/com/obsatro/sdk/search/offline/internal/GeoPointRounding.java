/*
 * Rounds a GeoPoint's coordinates to two decimal places and passes null through unchanged.
 */
package com.obsatro.sdk.search.offline.internal;

import com.obsatro.sdk.location.GeoPoint;

import kotlin.math.MathKt;

public abstract class GeoPointRounding {
    public static final GeoPoint roundCoordinates(GeoPoint geoPoint) {
        if (geoPoint != null) {
            // Each coordinate is scaled by 100, rounded to an int and divided back. For example,
            // 52.3767 becomes 5237.67, then 5238, then 52.38.
            return new GeoPoint(
                    (double) MathKt.roundToInt(geoPoint.getLatitude() * 100.0) / 100.0,
                    (double) MathKt.roundToInt(geoPoint.getLongitude() * 100.0) / 100.0
            );
        }
        return null;
    }
}
