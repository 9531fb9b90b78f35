package com.obsatro.sdk.location

import android.os.Bundle
import android.os.SystemClock
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.attitude.Attitude
import com.obsatro.sdk.location.position.Altitude
import com.obsatro.sdk.location.position.Position
import com.obsatro.sdk.location.time.Time
import com.obsatro.sdk.location.velocity.VehicleSpeed
import com.obsatro.sdk.location.velocity.Velocity

/**
 * A location fix: a position with its accuracy, course, speed and altitude, and the time at which
 * it was determined.
 *
 * @property position the geographic position.
 * @property accuracy horizontal accuracy of [position], or `null` if unknown.
 * @property course direction of travel, clockwise from north, or `null` if unknown.
 * @property speed ground speed, or `null` if unknown.
 * @property altitude altitude above the WGS84 ellipsoid, or `null` if unknown.
 * @property time UTC time of the fix in milliseconds since the epoch.
 * @property elapsedRealtimeNanos time of the fix in nanoseconds since system boot.
 * @property provider name of the provider that produced the fix.
 * @property providerType whether the fix is real or dead-reckoned.
 * @property extras additional provider data, or `null`.
 */
data class GeoLocation(
    val position: GeoPoint,
    val accuracy: Distance? = null,
    val course: Angle? = null,
    val speed: Speed? = null,
    val altitude: Distance? = null,
    val time: Long = System.currentTimeMillis(),
    val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos(),
    val provider: String = "",
    val providerType: LocationProviderType = LocationProviderType.REALTIME,
    val extras: Bundle? = null,
)

/**
 * Converts this fix to the extended [Location] form. Altitudes outside [Altitude.VALUE_RANGE] are
 * dropped, and course is taken modulo 360 degrees.
 */
@AlphaExtendedLocationApi
fun GeoLocation.toLocation(): Location = Location(
    position = Position(
        point = position,
        horizontalError = accuracy,
        altitude = altitude?.takeIf { it in Altitude.VALUE_RANGE }?.let { Altitude(it) },
    ),
    velocity = Velocity(speed?.let { VehicleSpeed(it) }),
    time = Time(time, elapsedRealtimeNanos),
    attitude = Attitude(
        course?.let { Attitude.Data(Angle.degrees(((it.inDegrees() % FULL_CIRCLE) + FULL_CIRCLE) % FULL_CIRCLE)) },
    ),
    provider = when (provider) {
        PROVIDER_NETWORK -> Provider.Network
        PROVIDER_GNSS_INS -> Provider.GnssIns
        else -> Provider.Gnss
    },
)

private const val FULL_CIRCLE = 360.0
internal const val PROVIDER_GPS = "gps"
internal const val PROVIDER_NETWORK = "network"
internal const val PROVIDER_GNSS_INS = "gnss-ins"
