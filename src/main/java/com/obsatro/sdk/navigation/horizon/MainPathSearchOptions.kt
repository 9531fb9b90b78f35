/*
 * Holds the search time and distance policy used to search the main path, and rejects a negative
 * search time when the object is built. A deprecated secondary constructor first delegates to the
 * primary one and then validates and stores a minimum distance ahead, so both checks run and the
 * time check comes first. That distance has a private default, so callers of the primary
 * constructor never set it. equals, hashCode and toString all include it, and toString shows it
 * only when it differs from the default.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import java.util.Objects
import kotlin.time.Duration

/**
 * Options for searching the main path.
 *
 * @property searchTime The maximum search time of the main path.
 * @property searchDistancePolicy The policy that defines the main path search distance.
 * @property minDistanceAhead The minimum distance ahead. Deprecated.
 */
public class MainPathSearchOptions(
    public val searchTime: Duration = DEFAULT_MAIN_PATH_SEARCH_TIME,
    public val searchDistancePolicy: PathSearchDistancePolicy = ExplicitDistancePolicy(
        pathSearchDistance = PathSearchDistance(maxHorizonLength = DEFAULT_MAIN_PATH_MAX_HORIZON_LENGTH),
    ),
) {

    /**
     * Kept as a var only so the secondary constructor can overwrite it after delegating; the
     * primary constructor leaves it at the default.
     */
    private var _minDistanceAhead: Distance = DEFAULT_MIN_DISTANCE_AHEAD

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    public val minDistanceAhead: Distance
        get() = _minDistanceAhead

    init {
        // Zero passes, which is also the default; a negative duration throws
        // IllegalArgumentException.
        require(searchTime >= Duration.ZERO) {
            "The main path search time cannot be negative."
        }
    }

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("MainPathSearchOptions(searchTime, searchDistancePolicy)"),
        level = DeprecationLevel.WARNING,
    )
    public constructor(
        searchTime: Duration = DEFAULT_MAIN_PATH_SEARCH_TIME,
        searchDistancePolicy: PathSearchDistancePolicy = ExplicitDistancePolicy(
            pathSearchDistance = PathSearchDistance(maxHorizonLength = DEFAULT_MAIN_PATH_MAX_HORIZON_LENGTH),
        ),
        minDistanceAhead: Distance,
    ) : this(searchTime, searchDistancePolicy) {
        // Runs after the primary init block, so with both values negative the search-time error is
        // the one reported.
        require(minDistanceAhead >= Distance.ZERO) {
            "The minimum distance ahead cannot be negative."
        }
        _minDistanceAhead = minDistanceAhead
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields null here, which differs from any class, so null returns false
        // without a cast.
        if (other?.javaClass != this.javaClass) return false
        other as MainPathSearchOptions
        if (this.searchTime != other.searchTime) return false
        if (this.searchDistancePolicy != other.searchDistancePolicy) return false
        // Two instances that differ only in this deprecated value are not equal.
        if (this.minDistanceAhead != other.minDistanceAhead) return false
        return true
    }

    /**
     * Uses the same three values as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int = Objects.hash(searchTime, searchDistancePolicy, minDistanceAhead)

    override fun toString(): String {
        // The closing parenthesis sits inside both branches, so the output stays balanced whether
        // or not minDistanceAhead is printed.
        return "MainPathSearchOptions(searchTime=$searchTime, " +
            "searchDistancePolicy=$searchDistancePolicy" +
            (if (minDistanceAhead != DEFAULT_MIN_DISTANCE_AHEAD) {
                ", minDistanceAhead=$minDistanceAhead)"
            } else {
                ")"
            })
    }

    public companion object {

        public val DEFAULT_MAIN_PATH_SEARCH_TIME: Duration = Duration.ZERO

        // 2 kilometers
        public val DEFAULT_MAIN_PATH_MAX_HORIZON_LENGTH: Distance = Distance.meters(2000)

        /**
         * Acts as the "not set" marker; an explicit Distance.meters(Int.MAX_VALUE) is treated the
         * same way in toString.
         */
        private val DEFAULT_MIN_DISTANCE_AHEAD: Distance = Distance.meters(Int.MAX_VALUE)
    }
}
