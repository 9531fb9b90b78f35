/*
 * Computes a running average speed for each average-speed or speed-enforcement zone from horizon
 * positions. updateAverageSpeedZone picks the zone ahead on the main path. Each updatePosition
 * call first drops zones idle for the cleanup period. If the position lies inside the selected
 * zone, it then adds the driven offset and elapsed time to that zone's record and recomputes the
 * speed; otherwise every record is deactivated. Records are kept by zone id, so re-entering a zone
 * within the cleanup period keeps earlier distance and time in the average.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.AverageSpeedCalculator
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.safetylocations.model.SafetyLocationId
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Average Speed Calculator, tracks current position and driving speed inside speed limiting areas
 * (indicated by [com.obsatro.sdk.safetylocations.model.SafetyLocationType.AverageSpeedZone] or
 * [SafetyLocationType.SpeedEnforcementZone] ) and calculates the average speed when the vehicle is
 * located within a speed limiting area.
 */
internal class DefaultAverageSpeedCalculator : AverageSpeedCalculator {

    private var position: HorizonPosition = DEFAULT_POSITION
    /**
     * Per-zone records keyed by safety location id; at most one is active after an update, since
     * updateAverageSpeed deactivates all before reactivating the current one.
     */
    private val zoneDataMap = mutableMapOf<SafetyLocationId, AverageSpeedCalculationData>()
    /**
     * Zone chosen by updateAverageSpeedZone; it only counts while the position offset lies within
     * its start and end offsets.
     */
    private var averageSpeedZone: SafetyLocationElement? = null

    private fun convertNanosecondToMilliseconds(nanoseconds: Long): Long {
        // Integer division truncates, e.g. 1,999,999 ns becomes 1 ms.
        return nanoseconds / NANOSECONDS_TO_MILLISECONDS
    }

    private fun processUpdate(data: AverageSpeedCalculationData) {
        val currentTime = convertNanosecondToMilliseconds(position.location.elapsedRealtimeNanos)
        // isActive still holds the previous update's state here, because updateAverageSpeed
        // activates the record only after this call, so an inactive record means the vehicle just
        // entered or re-entered the zone.
        if (!data.isActive) { // Entering a new zone
            // Store the driven data so far
            data.prevTotalDistance += data.totalDistance
            // Folds the previous stint into the running totals, so a re-entry keeps earlier
            // distance and time but not the gap spent outside the zone.
            data.prevTotalTime += data.lastActiveTime - data.startTime

            // Start anew
            data.totalDistance = Distance.ZERO
            data.startTime = currentTime.milliseconds
            data.prevPositionOffset = position.offset
        } else {
            // Adds the offset difference since the last update; the non-null assertion relies on
            // the entry branch having set prevPositionOffset earlier.
            data.totalDistance += position.offset - data.prevPositionOffset!!
            data.prevPositionOffset = position.offset
        }
        data.lastActiveTime = currentTime.milliseconds
    }

    private fun deactivateAllZones() {
        zoneDataMap.values.forEach {
            it.deactivateZone()
        }
    }

    private fun calculateAverageSpeed(data: AverageSpeedCalculationData) {
        val totalDistance = data.totalDistance.inWholeMeters() + data.prevTotalDistance.inWholeMeters()
        val totalTime =
            ((data.lastActiveTime - data.startTime) + data.prevTotalTime).inWholeMilliseconds / MILLIS_TO_SECONDS

        // Below one second of accumulated time no speed is reported. Example: 500 m over 20 s
        // gives 25 m/s, times 3.6 is 90 km/h.
        data.currentAverageSpeed = if (totalTime >= INITIAL_DELAY_SECONDS) {
            Speed.kilometersPerHour((totalDistance / totalTime) * METERS_PER_SECOND_TO_KILOMETERS_PER_HOUR)
        } else {
            null
        }
    }

    /**
     * Both offset bounds are inclusive, so a position exactly at the start or end offset counts as
     * inside.
     */
    private fun isVehicleInZone(safetyLocationElement: SafetyLocationElement): Boolean =
        (safetyLocationElement.safetyLocation.type == SafetyLocationType.AverageSpeedZone ||
            safetyLocationElement.safetyLocation.type == SafetyLocationType.SpeedEnforcementZone) &&
            position.offset in safetyLocationElement.startOffset..safetyLocationElement.endOffset

    private fun isAverageSpeedZone(safetyLocationElement: SafetyLocationElement): Boolean =
        safetyLocationElement.safetyLocation.type == SafetyLocationType.AverageSpeedZone ||
            safetyLocationElement.safetyLocation.type == SafetyLocationType.SpeedEnforcementZone

    private fun removeInactiveZones() {
        val currentTime = convertNanosecondToMilliseconds(position.location.elapsedRealtimeNanos)
        // A zone is inactive once it has not been updated for at least the cleanup period.
        val isInactive = { (_, data): Map.Entry<SafetyLocationId, AverageSpeedCalculationData> ->
            currentTime - data.lastActiveTime.inWholeMilliseconds >= CLEANUP_PERIOD.inWholeMilliseconds
        }
        // Example: a record last active at 10,000 ms is removed at 40,000 ms, as the 30,000 ms gap
        // reaches CLEANUP_PERIOD.
        zoneDataMap.entries.removeIf(isInactive)
    }

    private fun updateAverageSpeed() {
        // Pruning first means a zone left idle for at least 30 s restarts with a fresh record and
        // no earlier totals.
        removeInactiveZones()
        val zone = averageSpeedZone?.takeIf {
            isVehicleInZone(it)
        }

        if (zone == null) {
            deactivateAllZones()
            return
        } else {
            val thisZoneData = zoneDataMap.getOrPut(zone.safetyLocation.id) {
                AverageSpeedCalculationData()
            }

            // Must run before deactivateAllZones, since it reads whether the record was active on
            // the previous update.
            processUpdate(thisZoneData)
            calculateAverageSpeed(thisZoneData)
            deactivateAllZones()
            thisZoneData.activateZone()
            Logger.v(TAG) {
                "Average speed in average speed zone:${zoneDataMap[zone.safetyLocation.id]?.currentAverageSpeed}"
            }
        }
    }

    override fun getCurrentAverageSpeed(safetyLocationId: SafetyLocationId): Speed? {
        return zoneDataMap[safetyLocationId]?.currentAverageSpeed
    }

    /**
     * Updates the calculator with the current position.
     */
    fun updatePosition(position: HorizonPosition) {
        this.position = position
        updateAverageSpeed()
    }

    /**
     * Updates the calculator with the average speed zones on your next movement.
     */
    fun updateAverageSpeedZone(
        mainPathId: PathId,
        safetyLocationsOnMainPath: List<SafetyLocationElement>,
    ) {
        // Only the first main-path element not yet passed by the stored position is considered; if
        // it is not a zone of either type, nothing is selected even when a zone follows.
        averageSpeedZone = safetyLocationsOnMainPath.firstOrNull {
            it.pathId == mainPathId && it.endOffset >= position.offset
        }?.takeIf {
            isAverageSpeedZone(it)
        }

        if (averageSpeedZone == null) {
            deactivateAllZones()
        }
    }

    private companion object {
        const val NANOSECONDS_TO_MILLISECONDS = 1000000
        const val INITIAL_DELAY_SECONDS = 1.0
        const val METERS_PER_SECOND_TO_KILOMETERS_PER_HOUR = 3.6
        const val MILLIS_TO_SECONDS = 1000.0
        const val TAG = "AverageSpeedCalculator"

        val DEFAULT_POSITION = HorizonPosition(
            pathId = 0,
            offset = Distance.ZERO,
            isOnRoad = false,
            location = GeoLocation(position = GeoPoint(0.0, 0.0)),
        )

        val CLEANUP_PERIOD = 30.seconds
    }
}
