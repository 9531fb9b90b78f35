/*
 * Identifies lane data by a link id, lane group id and track id, and compares references by value
 * over those three ids. LaneLevelRouteStep holds one, but leaves it out of the step's own
 * equality.
 */
package com.obsatro.sdk.navigation.guidance

import com.obsatro.sdk.common.UniqueId

/**
 * The reference of the lane data.
 */
public class LaneReference internal constructor(
    val linkId: UniqueId,
    val laneGroupId: UniqueId,
    val trackId: UniqueId,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LaneReference

        if (linkId != other.linkId) return false
        if (laneGroupId != other.laneGroupId) return false
        if (trackId != other.trackId) return false

        return true
    }

    /**
     * Hashes the same three ids that equals compares, folded with a factor of 31, so equal
     * references always hash equally.
     */
    override fun hashCode(): Int {
        var result = linkId.hashCode()
        result = 31 * result + laneGroupId.hashCode()
        result = 31 * result + trackId.hashCode()
        return result
    }

    override fun toString(): String =
        "LaneReference(linkId=$linkId, laneGroupId=$laneGroupId, trackId=$trackId)"
}
