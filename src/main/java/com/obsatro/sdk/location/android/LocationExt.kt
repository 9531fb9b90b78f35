/*
 * Android Location extensions that map platform fixes to SDK types after correcting stale GPS
 * timestamps. Both converters first run adjustElapsedRealtime, which mutates the receiver in
 * place, and then delegate to LocationMapper.
 */
package com.obsatro.sdk.location.android

import android.location.Location
import android.location.LocationManager.GPS_PROVIDER
import com.obsatro.sdk.common.SystemClock
import com.obsatro.sdk.common.android.LocationMapper
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.math.abs
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

private const val TAG = "LocationExt"

private val LOCATION_FRESHNESS_PERIOD = 10.seconds

fun adjustElapsedRealtime(location: Location) {
    val currentElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    // The difference is absolute, so GPS timestamps more than 10 seconds in the past or the future
    // are both replaced. For example, a fix stamped at 100 s with now at 125 s gives 25 s and
    // becomes 125 s, while one 5 s apart is kept.
    val timeInterval = abs(location.elapsedRealtimeNanos - currentElapsedRealtimeNanos).nanoseconds
    if (location.provider == GPS_PROVIDER && timeInterval > LOCATION_FRESHNESS_PERIOD) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.WARN, "Correct elapsed time: $timeInterval", null)
        }

        location.elapsedRealtimeNanos = currentElapsedRealtimeNanos
    }
}

fun Location.toGeoLocation(): GeoLocation {
    adjustElapsedRealtime(this)

    return LocationMapper.toGeoLocation(this)
}

fun Location.toLocation(): com.obsatro.sdk.location.Location {
    adjustElapsedRealtime(this)

    return LocationMapper.toLocation(this)
}
