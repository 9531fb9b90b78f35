package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.PathGeometryOuterClass
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.attributes.PathGeometryAttribute

/**
 * Constant value to express that horizon doesn't provide altitude for given path geometry
 *
 */
public const val HORIZON_INVALID_ALTITUDE: Double = -20_000.0

/**
 * Convert vehicle horizon path geometry to [PathGeometryAttribute].
 *
 * @return [PathGeometryAttribute]
 */
internal fun PathGeometryOuterClass.PathGeometry.toPathGeometryAttribute(): PathGeometryAttribute =
    PathGeometryAttribute(
        coordinate = GeoPoint(
            latitude = mapPoint.latitudeDeg,
            longitude = mapPoint.longitudeDeg,
        ),
        altitude = if (altitude <= HORIZON_INVALID_ALTITUDE) {
            // Any altitude at or below the sentinel becomes null, so the sentinel never reaches
            // callers as a real height. For example, -20000.0 and -25000.0 give null, while
            // -19999.0 gives -19999 m.
            null
        } else {
            // Altitude is taken as meters without scaling.
            Distance.meters(altitude)
        },
    )
