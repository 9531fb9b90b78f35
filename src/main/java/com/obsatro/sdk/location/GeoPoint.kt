package com.obsatro.sdk.location

import android.os.Parcelable
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.parcelize.Parcelize

/**
 * A geographic point given by its latitude and longitude in degrees (WGS84).
 *
 * Distances and bearings are computed on a sphere with the mean Earth radius.
 *
 * @property latitude latitude in degrees.
 * @property longitude longitude in degrees.
 */
@Parcelize
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    /**
     * Returns the great-circle (haversine) distance from this point to [other].
     */
    fun distanceTo(other: GeoPoint): Distance {
        val lat1 = Math.toRadians(latitude)
        val lat2 = Math.toRadians(other.latitude)
        val deltaLat = lat2 - lat1
        val deltaLon = Math.toRadians(other.longitude - longitude)
        val a = sin(deltaLat / 2) * sin(deltaLat / 2) +
            cos(lat1) * cos(lat2) * sin(deltaLon / 2) * sin(deltaLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return Distance.meters(EARTH_RADIUS_METERS * c)
    }

    /**
     * Returns the initial bearing from this point to [other], clockwise from north in the range
     * [0, 360) degrees.
     */
    fun angleTo(other: GeoPoint): Angle {
        val lat1 = Math.toRadians(latitude)
        val lat2 = Math.toRadians(other.latitude)
        val deltaLon = Math.toRadians(other.longitude - longitude)
        val y = sin(deltaLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLon)
        val bearing = (Math.toDegrees(atan2(y, x)) + FULL_CIRCLE_DEGREES) % FULL_CIRCLE_DEGREES
        return Angle.degrees(bearing)
    }

    /**
     * Returns the point that lies [distance] away from this point along the great circle towards
     * [other]. A distance longer than the one between both points continues past [other].
     */
    fun intermediatePointTo(other: GeoPoint, distance: Distance): GeoPoint {
        val angularDistance = distance.inMeters() / EARTH_RADIUS_METERS
        val bearing = Math.toRadians(angleTo(other).inDegrees())
        val lat1 = Math.toRadians(latitude)
        val lon1 = Math.toRadians(longitude)
        val lat2 = asin(sin(lat1) * cos(angularDistance) + cos(lat1) * sin(angularDistance) * cos(bearing))
        val lon2 = lon1 + atan2(
            sin(bearing) * sin(angularDistance) * cos(lat1),
            cos(angularDistance) - sin(lat1) * sin(lat2),
        )
        return GeoPoint(Math.toDegrees(lat2), Math.toDegrees(lon2).normalizeLongitude())
    }

    /**
     * Returns the latitude and the longitude in plain decimal notation, joined by [separator],
     * for example "52.37,4.89".
     */
    fun toPlainString(separator: String): String =
        latitude.toBigDecimal().toPlainString() + separator + longitude.toBigDecimal().toPlainString()

    private companion object {
        const val EARTH_RADIUS_METERS = 6371e3
        const val FULL_CIRCLE_DEGREES = 360.0
    }
}

/**
 * Brings a longitude in degrees into the range [-180, 180). For example 190 becomes -170.
 */
fun Double.normalizeLongitude(): Double = ((this + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
