package com.obsatro.sdk.traffic.rdstmc

import com.obsatro.quantity.Distance
import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import java.util.Objects

/**
 * Encapsulates information about the [RdsTmcTrafficEvent]'s location.
 *
 * @property tmcTable Identifies the [TmcTable].
 * @property startLocation The id of the first affected location stored in the [TmcTable], in range [0, 65535].
 * @property extent The number of locations after the [startLocation], in range [0, 31].
 * @property positiveDirection If true, the [startLocation] is the first affected [RdsTmcLocation].
 * If false, the arrays length would be (startLocation, startLocation -1, ..., startLocation - #extent).
 * @property bidirectional False if the event only affects one direction.
 * @property lengthAffected The length of the TMC event location, optional.
 * @property hazardDistance The distance from the specific [RdsTmcLocation], optional.
 *
 * @throws IllegalArgumentException if [startLocation] is not in range [0, 65535].
 * @throws IllegalArgumentException if [extent] is not in range [0, 31].
 */
@ExperimentalTrafficApi
class RdsTmcLocation(
    val tmcTable: TmcTable,
    val startLocation: Int,
    val extent: Int,
    val positiveDirection: Boolean,
    val bidirectional: Boolean,
    val lengthAffected: Distance? = null,
    val hazardDistance: Distance? = null,
) {
    init {
        // 0 until 65536 accepts 0..65535, the range of an unsigned 16-bit id. Only startLocation
        // and extent are checked; the Distance fields are not range-checked.
        if (startLocation !in 0 until 65536) {
            throw IllegalArgumentException("startLocation must be in range [0, 65535]")
        }
        // 0 until 32 accepts 0..31. With extent 3 and positiveDirection false, the documented span
        // runs from startLocation down to startLocation - 3.
        if (extent !in 0 until 32) {
            throw IllegalArgumentException("extent must be in range [0, 31]")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RdsTmcLocation

        // tmcTable is compared with TmcTable.equals, which includes version, so locations on
        // tables that differ only in version are unequal.
        return tmcTable == other.tmcTable &&
            startLocation == other.startLocation &&
            extent == other.extent &&
            positiveDirection == other.positiveDirection &&
            bidirectional == other.bidirectional &&
            lengthAffected == other.lengthAffected &&
            hazardDistance == other.hazardDistance
    }

    /**
     * Same seven fields as equals, so equal locations hash alike.
     */
    override fun hashCode(): Int = Objects.hash(
        tmcTable,
        startLocation,
        extent,
        positiveDirection,
        bidirectional,
        lengthAffected,
        hazardDistance,
    )

    override fun toString(): String =
        "RdsTmcLocation(tmcTable=$tmcTable, startLocation=$startLocation, extent=$extent, " +
            "positiveDirection=$positiveDirection, bidirectional=$bidirectional, " +
            "lengthAffected=$lengthAffected, hazardDistance=$hazardDistance)"
}
