/*
 * Holds the location provider and the accuracy policy that a map uses to accept location fixes, as
 * an immutable value with hand-written equality. New instances come from the companion invoke or
 * from copy, which run a configure block on a Mutable seeded from an existing instance and then
 * build a new object. Only the provider can be changed in that block. The default has no provider
 * and a policy that accepts fixes under 50 meters that are less than ten seconds old.
 */
package com.obsatro.sdk.map.display

import android.os.SystemClock
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.map.display.location.LocationAccuracyPolicy
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

class MapLocationInfrastructure internal constructor(
    internal val locationProvider: LocationProvider?,
    internal val accuracyPolicy: LocationAccuracyPolicy,
) {

    internal constructor() : this(
        locationProvider = null,
        accuracyPolicy = DEFAULT_ACCURACY_POLICY,
    )

    /**
     * Leaves this instance unchanged, and an empty block yields an instance equal to it.
     */
    fun copy(configure: Mutable.() -> Unit = {}): MapLocationInfrastructure {
        return Mutable(this).apply(configure).let {
            MapLocationInfrastructure(
                locationProvider = it.locationProvider,
                accuracyPolicy = it.accuracyPolicy,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapLocationInfrastructure) return false
        if (locationProvider != other.locationProvider) return false
        if (accuracyPolicy != other.accuracyPolicy) return false
        return true
    }

    override fun hashCode(): Int {
        var result = locationProvider?.hashCode() ?: 0
        result = 31 * result + accuracyPolicy.hashCode()
        return result
    }

    override fun toString(): String =
        "MapLocationInfrastructure(locationProvider=$locationProvider, accuracyPolicy=$accuracyPolicy)"

    class Mutable internal constructor(base: MapLocationInfrastructure) {
        var locationProvider: LocationProvider? = base.locationProvider
        /**
         * Declared as val, so every copy keeps the base instance's policy.
         */
        val accuracyPolicy: LocationAccuracyPolicy = base.accuracyPolicy
    }

    companion object {

        private val MAX_LOCATION_AGE = 10.seconds

        // Accepts locations that are accurate to under 50 meters and not older than MAX_LOCATION_AGE.
        val DEFAULT_ACCURACY_POLICY: LocationAccuracyPolicy = LocationAccuracyPolicy { location ->
            val isAccurate = ((location.accuracy?.inMeters() ?: 0.0) < 50)
            // Compares on the elapsed-realtime clock: at 100 s, a fix stamped 95 s passes and one
            // stamped 89 s fails.
            val isRecent =
                location.elapsedRealtimeNanos.nanoseconds > SystemClock.elapsedRealtimeNanos().nanoseconds - MAX_LOCATION_AGE
            // A fix with no accuracy counts as 0 m, so it passes the accuracy check.
            isAccurate && isRecent
        }

        /**
         * Starts from defaults, so MapLocationInfrastructure { locationProvider = p } sets only
         * the provider.
         */
        operator fun invoke(configure: Mutable.() -> Unit = {}): MapLocationInfrastructure =
            MapLocationInfrastructure().copy(configure)
    }
}
