/*
 * Converts between Android's Location and the SDK's GeoLocation and extended Location types, and
 * checks each optional Android field before carrying it over. Both Android-to-SDK paths share the
 * private extension readers. Each reader returns null without logging when the has-flag is false
 * or the value is NaN or infinite, and logs a warning only when a finite value fails its sign or
 * range check. The SDK-to-Android path copies optional values only when they are present.
 */
package com.obsatro.sdk.common.android

import android.location.Location
import android.os.Bundle
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.AlphaExtendedLocationApi
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Provider
import com.obsatro.sdk.location.attitude.Attitude
import com.obsatro.sdk.location.position.Altitude
import com.obsatro.sdk.location.position.Position
import com.obsatro.sdk.location.time.Time
import com.obsatro.sdk.location.velocity.VehicleSpeed
import com.obsatro.sdk.location.velocity.Velocity
import com.obsatro.sdk.logging.logger.Logger

/**
 * Utility object to map between [android.location.Location] and [GeoLocation].
 */
public object LocationMapper {

    /**
     * The class reference itself is the tag passed to Logger.w.
     */
    private val TAG = LocationMapper::class

    /**
     * Inclusive 0..360 range, applied to bearing accuracy only; bearing values themselves are not
     * range-checked.
     */
    private const val MIN_ANGLE = 0f
    private const val MAX_ANGLE = 360f
    private val VALID_DEGREES_RANGE = MIN_ANGLE..MAX_ANGLE
    /**
     * Inclusive ±20,000 m range for altitude: 25,000 m is dropped with a warning, while -20,000 m
     * is kept.
     */
    private const val MAX_ALTITUDE = 20_000.0
    private const val MIN_ALTITUDE = -20_000.0
    private val VALID_ALTITUDE_RANGE = MIN_ALTITUDE..MAX_ALTITUDE

    /**
     * Converts [GeoLocation] to [android.location.Location]
     * @param geoLocation The [GeoLocation] to convert.
     * @return The [android.location.Location] object.
     */
    public fun toLocation(geoLocation: GeoLocation): Location {
        // Optional SDK fields are written only when non-null, so missing values leave the new
        // Location's defaults in place; time and elapsed realtime are always copied.
        val location = Location(geoLocation.provider)
        location.time = geoLocation.time
        location.elapsedRealtimeNanos = geoLocation.elapsedRealtimeNanos
        location.latitude = geoLocation.position.latitude
        location.longitude = geoLocation.position.longitude
        geoLocation.altitude?.let { location.altitude = it.inMeters() }
        geoLocation.speed?.let { location.speed = it.inMetersPerSecond().toFloat() }
        geoLocation.course?.let { location.bearing = it.inDegrees().toFloat() }
        geoLocation.accuracy?.let { location.accuracy = it.inMeters().toFloat() }
        location.extras = geoLocation.extras
        return location
    }

    /**
     * Converts [android.location.Location] to [GeoLocation]
     * @param location The [android.location.Location] to convert.
     * @return The [GeoLocation] object.
     */
    public fun toGeoLocation(location: Location): GeoLocation {
        // A null Android provider becomes an empty string, and extras are wrapped in a new Bundle,
        // so the result does not hold the source's Bundle instance.
        return GeoLocation(
            position = GeoPoint(location.latitude, location.longitude),
            accuracy = location.toAccuracyOrNull(),
            course = location.toBearingOrNull(),
            speed = location.toSpeedOrNull(),
            altitude = location.toAltitudeOrNull(),
            provider = location.provider ?: "",
            extras = location.extras?.let { Bundle(it) },
            time = location.time,
            elapsedRealtimeNanos = location.elapsedRealtimeNanos,
        )
    }

    /**
     * Converts [android.location.Location] to a SDK [com.obsatro.sdk.location.Location].
     * @param location The [android.location.Location] to convert.
     * @return The [com.obsatro.sdk.location.Location].
     */
    @AlphaExtendedLocationApi
    public fun toLocation(location: Location): com.obsatro.sdk.location.Location {
        // Each accuracy is read only after its primary value. If altitude, bearing or speed is
        // missing or rejected, its accuracy is discarded even when valid, and Attitude and
        // Velocity are then built with a null inner value.
        val distance = location.toAccuracyOrNull()
        val altitude = location.toAltitudeOrNull()?.let { altitudeValue ->
            Altitude(altitudeValue, location.toAltitudeAccuracyOrNull())
        }

        val position = Position(GeoPoint(location.latitude, location.longitude), distance, altitude)
        val data = location.toBearingOrNull()?.let { headingValue ->
            Attitude.Data(headingValue, location.toBearingAccuracyOrNull())
        }
        val attitude = Attitude(data)

        val speed = location.toSpeedOrNull()?.let { speedValue ->
            VehicleSpeed(speedValue, location.toSpeedAccuracyOrNull())
        }

        // A provider name that is unknown or empty maps to Provider.Gnss.
        return com.obsatro.sdk.location.Location(
            position = position,
            velocity = Velocity(speed),
            time = Time(location.time, location.elapsedRealtimeNanos),
            attitude = attitude,
            provider = location.provider.orEmpty().toLocationProvider()
        )
    }

    /**
     * NaN, infinity or a false has-flag gives null silently; a finite negative value such as -3.5
     * gives null plus a warning; zero is accepted.
     */
    private fun Location.toAccuracyOrNull(): Distance? = if (hasAccuracy() && accuracy.isFinite()) {
        if (accuracy >= 0f) {
            Distance.meters(accuracy)
        } else {
            Logger.w(TAG) { "Location ($this) accuracy not mapped because it is negative" }
            null
        }
    } else {
        null
    }

    /**
     * Any finite bearing is accepted, including negative or over-360 values, unlike the accuracy
     * check below.
     */
    private fun Location.toBearingOrNull(): Angle? = if (hasBearing() && bearing.isFinite()) {
        Angle.degrees(bearing)
    } else {
        null
    }

    private fun Location.toBearingAccuracyOrNull(): Angle? = if (hasBearingAccuracy() && bearingAccuracyDegrees.isFinite()) {
        // Values above 360, for example 400, also fail this check and return null.
        if (bearingAccuracyDegrees in VALID_DEGREES_RANGE) {
            Angle.degrees(bearingAccuracyDegrees)
        } else {
            Logger.w(TAG) { "Location ($this) bearing accuracy not mapped because it is negative" }
            null
        }
    } else {
        null
    }

    private fun Location.toSpeedOrNull(): Speed? = if (hasSpeed() && speed.isFinite()) {
        if (speed >= 0f) {
            Speed.metersPerSecond(speed)
        } else {
            Logger.w(TAG) { "Location ($this) speed not mapped because it is negative" }
            null
        }
    } else {
        null
    }

    /**
     * A range check is used here rather than a sign check, so negative heights down to -20,000 m
     * are valid.
     */
    private fun Location.toAltitudeOrNull(): Distance? = if (hasAltitude() && altitude.isFinite()) {
        if (altitude in VALID_ALTITUDE_RANGE) {
            Distance.meters(altitude)
        } else {
            Logger.w(TAG) { "Location ($this) altitude not mapped because it is not in the valid range $VALID_ALTITUDE_RANGE" }
            null
        }
    } else {
        null
    }

    /**
     * Follows the speed rule: only finite, non-negative values are kept, and 0 is accepted.
     */
    private fun Location.toSpeedAccuracyOrNull(): Speed? = if (hasSpeedAccuracy() && speedAccuracyMetersPerSecond.isFinite()) {
        if (speedAccuracyMetersPerSecond >= 0f) {
            Speed.metersPerSecond(speedAccuracyMetersPerSecond)
        } else {
            Logger.w(TAG) { "Location ($this) speed accuracy not mapped because it is negative" }
            null
        }
    } else {
        null
    }

    private fun Location.toAltitudeAccuracyOrNull(): Distance? = if (hasVerticalAccuracy() && verticalAccuracyMeters.isFinite()) {
        if (verticalAccuracyMeters >= 0f) {
            Distance.meters(verticalAccuracyMeters)
        } else {
            Logger.w(TAG) { "Location ($this) altitude accuracy not mapped because it is negative" }
            null
        }
    } else {
        null
    }

    /**
     * Both "gps" and every unrecognised name fall back to Provider.Gnss.
     */
    private fun String.toLocationProvider(): Provider = when (this) {
        "gnss-ins" -> Provider.GnssIns
        "gps" -> Provider.Gnss
        "network" -> Provider.Network
        else -> Provider.Gnss
    }
}
