/*
 * Holds the thresholds an arrival detection engine uses: a distance and a time for reaching the
 * destination, and a distance for reaching waypoints. The primary constructor takes only the two
 * destination thresholds, and its init block rejects negative values. The secondary constructor
 * first delegates to the primary one, so those checks run first, then validates and stores the
 * waypoint threshold. The componentN functions and copy give data-class style access to the
 * destination thresholds alone.
 */
package com.obsatro.sdk.navigation.arrival

import com.obsatro.quantity.Distance
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Options for configuring the ArrivalDetectionEngine.
 *
 * @property destinationArrivalDistanceThreshold Distance threshold used for arrival at the destination.
 * Must not be negative.
 * @property destinationArrivalTimeThreshold Time threshold used for arrival at the destination.
 * Must not be negative.
 */
class ArrivalDetectionEngineOptions(
    val destinationArrivalDistanceThreshold: Distance =
        DEFAULT_DESTINATION_ARRIVAL_THRESHOLD,
    val destinationArrivalTimeThreshold: Duration =
        DEFAULT_ARRIVAL_TIME_THRESHOLD,
) {
    /**
     * Only the secondary constructor assigns this, so an instance built through the primary
     * constructor or copy keeps the 100 m default.
     */
    var waypointArrivalDistanceThreshold: Distance = DEFAULT_WAYPOINT_ARRIVAL_THRESHOLD
        private set

    constructor(
        destinationArrivalDistanceThreshold: Distance = DEFAULT_DESTINATION_ARRIVAL_THRESHOLD,
        destinationArrivalTimeThreshold: Duration = DEFAULT_ARRIVAL_TIME_THRESHOLD,
        waypointArrivalDistanceThreshold: Distance = DEFAULT_WAYPOINT_ARRIVAL_THRESHOLD,
    ) : this(
        destinationArrivalDistanceThreshold = destinationArrivalDistanceThreshold,
        destinationArrivalTimeThreshold = destinationArrivalTimeThreshold,
    ) {
        // Runs after the init block, so a negative destination value fails before this check; zero
        // passes, and a negative value throws IllegalArgumentException.
        require(waypointArrivalDistanceThreshold >= Distance.ZERO) {
            "waypointArrivalDistanceThreshold cannot be negative"
        }
        this.waypointArrivalDistanceThreshold = waypointArrivalDistanceThreshold
    }

    init {
        // Zero is accepted for both values: Distance.ZERO passes while anything below it throws
        // IllegalArgumentException.
        require(destinationArrivalDistanceThreshold >= Distance.ZERO) {
            "destinationArrivalDistanceThreshold cannot be negative"
        }
        require(destinationArrivalTimeThreshold >= Duration.ZERO) {
            "destinationArrivalTimeThreshold cannot be negative"
        }
    }

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("destinationArrivalDistanceThreshold"),
    )
    operator fun component1(): Distance = destinationArrivalDistanceThreshold

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("destinationArrivalTimeThreshold"),
    )
    operator fun component2(): Duration = destinationArrivalTimeThreshold

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "ArrivalDetectionEngineOptions(destinationArrivalDistanceThreshold,destinationArrivalTimeThreshold)",
        ),
    )
    /**
     * Builds through the primary constructor, so the copy's waypoint threshold is the 100 m
     * default whatever the source held, and the copy still compares equal under the equals below.
     */
    fun copy(
        destinationArrivalDistanceThreshold: Distance = this.destinationArrivalDistanceThreshold,
        destinationArrivalTimeThreshold: Duration = this.destinationArrivalTimeThreshold,
    ): ArrivalDetectionEngineOptions =
        ArrivalDetectionEngineOptions(destinationArrivalDistanceThreshold, destinationArrivalTimeThreshold)

    // The waypoint threshold does not take part in equality, hashing or the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check means only exact
        // ArrivalDetectionEngineOptions instances can be equal.
        if (javaClass != other?.javaClass) return false

        other as ArrivalDetectionEngineOptions

        if (destinationArrivalDistanceThreshold != other.destinationArrivalDistanceThreshold) return false
        if (destinationArrivalTimeThreshold != other.destinationArrivalTimeThreshold) return false

        return true
    }

    override fun hashCode(): Int {
        var result = destinationArrivalDistanceThreshold.hashCode()
        // Folds the time hash into the distance hash with the usual multiplier of 31, matching the
        // two fields that equals compares.
        result = 31 * result + destinationArrivalTimeThreshold.hashCode()
        return result
    }

    override fun toString(): String =
        "ArrivalDetectionEngineOptions(destinationArrivalDistanceThreshold=$destinationArrivalDistanceThreshold, " +
            "destinationArrivalTimeThreshold=$destinationArrivalTimeThreshold)"

    companion object {
        /**
         * Used as constructor defaults: 10 m and 10 s for the destination, and a wider 100 m for
         * waypoints.
         */
        val DEFAULT_DESTINATION_ARRIVAL_THRESHOLD: Distance = Distance.meters(10.0)
        val DEFAULT_ARRIVAL_TIME_THRESHOLD: Duration = 10.seconds
        val DEFAULT_WAYPOINT_ARRIVAL_THRESHOLD: Distance = Distance.meters(100.0)
    }
}
