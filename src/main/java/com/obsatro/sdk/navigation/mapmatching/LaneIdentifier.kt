/*
 * Value type naming a lane by its lane group and its set of track ids; equality and hash use both
 * fields.
 */
package com.obsatro.sdk.navigation.mapmatching

import com.obsatro.sdk.common.UniqueId

/**
 * Lane identifier.
 *
 * @property laneGroupId lane group identifier.
 * @property trackIds set of track identifiers.
 */
class LaneIdentifier(
    val laneGroupId: UniqueId,
    val trackIds: Set<UniqueId>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class comparison is exact, so an instance of a subclass never equals a
        // LaneIdentifier.
        if (javaClass != other?.javaClass) return false

        other as LaneIdentifier

        if (laneGroupId != other.laneGroupId) return false
        // Set equality ignores order, so the same track ids in any order compare equal.
        if (trackIds != other.trackIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = laneGroupId.hashCode()
        result = 31 * result + trackIds.hashCode()
        return result
    }

    override fun toString(): String = "LaneIdentifier(laneGroupId=$laneGroupId, trackIds=$trackIds)"
}
