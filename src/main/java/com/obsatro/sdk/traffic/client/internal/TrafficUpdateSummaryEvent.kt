/*
 * Records the counts and decoding time from one processed traffic update as a telemetry event with
 * anonymized consent. The init block throws IllegalArgumentException for blank map strings, an
 * update reason of 0, and any negative counter or decoding time. The timestamp comes from the
 * system clock when the object is built and takes part in equals and hashCode. As a result, two
 * events with identical fields that were created in different milliseconds are not equal.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

public class TrafficUpdateSummaryEvent(
    public val mapType: String,
    public val mapName: String,
    public val updateReason: Int,
    public val availableEvents: Long,
    public val processedEvents: Long,
    public val outdatedEvents: Long,
    public val addedEvents: Long,
    public val updatedEvents: Long,
    public val removedEvents: Long,
    public val failedEvents: Long,
    public val incompleteMapDataEvents: Long,
    public val decodingTime: Long,
) :
    Event(consent = Consent.Anonymized) {

    /**
     * Kotlin runs initializers in declaration order, so this validation runs before timestamp is
     * assigned, and a rejected event never reads the clock.
     */
    init {
        require(mapType.isNotBlank() && mapName.isNotBlank()) {
            "The map type and name must not be empty or contain only blanks"
        }
        // Only 0 is rejected. A value such as 7 passes, is encoded as UNKNOWN_UPDATE_REASON and
        // prints as "Invalid".
        require(updateReason != 0) {
            "There must be a valid update reason"
        }
        require(decodingTime >= 0L) {
            "The decoding time must be non-negative"
        }
        require(
            availableEvents >= 0 &&
                processedEvents >= 0 &&
                outdatedEvents >= 0 &&
                addedEvents >= 0 &&
                updatedEvents >= 0 &&
                removedEvents >= 0 &&
                failedEvents >= 0 &&
                incompleteMapDataEvents >= 0
        ) {
            "The events counters must be non-negative"
        }
    }

    /**
     * This is fixed once at construction and is not a constructor parameter, so a caller cannot
     * set or override it.
     */
    public val timestamp: Long = SystemClockTimeProvider().currentTimeMillis()

    /**
     * Compares every constructor field and then the timestamp. The timestamp check is last, so
     * equal data from different moments still returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TrafficUpdateSummaryEvent) return false

        if (mapType != other.mapType) return false
        if (mapName != other.mapName) return false
        if (updateReason != other.updateReason) return false
        if (availableEvents != other.availableEvents) return false
        if (processedEvents != other.processedEvents) return false
        if (outdatedEvents != other.outdatedEvents) return false
        if (addedEvents != other.addedEvents) return false
        if (updatedEvents != other.updatedEvents) return false
        if (removedEvents != other.removedEvents) return false
        if (failedEvents != other.failedEvents) return false
        if (incompleteMapDataEvents != other.incompleteMapDataEvents) return false
        if (decodingTime != other.decodingTime) return false
        return timestamp == other.timestamp
    }

    /**
     * Combines the same fields as equals, in the same order, using the usual 31 multiplier. This
     * keeps equal events on equal hashes. updateReason is already an Int and is added directly.
     */
    override fun hashCode(): Int {
        var result = mapType.hashCode()
        result = 31 * result + mapName.hashCode()
        result = 31 * result + updateReason
        result = 31 * result + availableEvents.hashCode()
        result = 31 * result + processedEvents.hashCode()
        result = 31 * result + outdatedEvents.hashCode()
        result = 31 * result + addedEvents.hashCode()
        result = 31 * result + updatedEvents.hashCode()
        result = 31 * result + removedEvents.hashCode()
        result = 31 * result + failedEvents.hashCode()
        result = 31 * result + incompleteMapDataEvents.hashCode()
        result = 31 * result + decodingTime.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // updateReason is printed as its name. Any value other than the three known reasons prints
        // as "Invalid" instead of the number.
        return "y(mapType=$mapType, mapName=$mapName, updateReason=${
            when (updateReason) {
                UpdateReason.SnapshotUpdate.value -> "SnapshotUpdate"
                UpdateReason.MapUpdate.value -> "MapUpdate"
                UpdateReason.MapAndSnapshotUpdate.value -> "MapAndSnapshotUpdate"
                else -> "Invalid"
            }
        }, availableEvents=$availableEvents, processedEvents=$processedEvents, " +
            "outdatedEvents=$outdatedEvents, addedEvents=$addedEvents, updatedEvents=$updatedEvents, " +
            "removedEvents=$removedEvents, failedEvents=$failedEvents, " +
            "incompleteMapDataEvents=$incompleteMapDataEvents, decodingTime=$decodingTime, " +
            "timestamp=$timestamp)"
    }
}
