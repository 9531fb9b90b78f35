/*
 * Holds a perception snapshot: the number of lanes in view and the index of the driven lane, both
 * checked at construction. It can also carry optional lists of lanes, road signs and nearby
 * objects. The primary constructor leaves the lists null, and the secondary one fills them after
 * delegating. Equality and hashing cover all five values.
 */
package com.obsatro.sdk.location.perception

import com.obsatro.sdk.location.AlphaExtendedLocationApi
import com.obsatro.sdk.location.perception.lane.Lane

@AlphaExtendedLocationApi
class Perception(
    val lanesInView: Int,
    val drivenLaneIndex: Int
) {
    // Only set by the secondary constructor; null otherwise.
    private var _lanes: List<Lane>? = null
    private var _roadSigns: List<RoadSign>? = null
    private var _nearbyObjects: List<NearbyObject>? = null

    /**
     * Runs for both constructors, so lanesInView of 0 or drivenLaneIndex of -1 throws
     * IllegalArgumentException. The index is not compared with lanesInView, so index 5 with 3
     * lanes passes.
     */
    init {
        require(lanesInView > 0) {
            "If specified, lanesInView must be greater than zero"
        }
        require(drivenLaneIndex >= 0) {
            "If specified, drivenLane must be greater than or equal to zero"
        }
    }

    @AlphaExtendedLocationApi
    constructor(
        lanesInView: Int,
        drivenLaneIndex: Int,
        lanes: List<Lane>,
        roadSigns: List<RoadSign>,
        nearbyObjects: List<NearbyObject>
    ) : this(lanesInView = lanesInView, drivenLaneIndex = drivenLaneIndex) {
        // These assignments run only after the delegated primary constructor and its checks have
        // finished.
        _lanes = lanes
        _roadSigns = roadSigns
        _nearbyObjects = nearbyObjects
    }

    @AlphaExtendedLocationApi
    val lanes: List<Lane>?
        get() = _lanes

    @AlphaExtendedLocationApi
    val roadSigns: List<RoadSign>?
        get() = _roadSigns

    @AlphaExtendedLocationApi
    val nearbyObjects: List<NearbyObject>?
        get() = _nearbyObjects

    /**
     * Lanes, roadSigns and nearbyObjects are compared too, so instances that differ in any of them
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Perception

        if (lanesInView != other.lanesInView) return false
        if (drivenLaneIndex != other.drivenLaneIndex) return false
        // Lists use List equality, so a null list matches only another null list, and an empty
        // list differs from null.
        if (_lanes != other._lanes) return false
        if (_roadSigns != other._roadSigns) return false
        if (_nearbyObjects != other._nearbyObjects) return false

        return true
    }

    /**
     * This hashes the same fields as equals, so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = lanesInView
        result = 31 * result + drivenLaneIndex
        // A null list hashes as 0, which keeps hashing consistent with equals treating two nulls
        // as equal.
        result = 31 * result + (_lanes?.hashCode() ?: 0)
        result = 31 * result + (_roadSigns?.hashCode() ?: 0)
        result = 31 * result + (_nearbyObjects?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only the two counts are printed; the three lists are left out.
        return "Perception(lanesInView=$lanesInView, drivenLaneIndex=$drivenLaneIndex)"
    }
}
