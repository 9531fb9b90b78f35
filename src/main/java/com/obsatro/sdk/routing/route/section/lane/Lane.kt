package com.obsatro.sdk.routing.route.section.lane

import com.obsatro.sdk.routing.common.ExperimentalTollPaymentTypesApi
import com.obsatro.sdk.routing.route.TollgatePaymentType

/**
 * Represents directions and follow state of the lane.
 *
 * @property directions List of directions available to be taken from this lane
 * @property follow Direction suggested to follow from this lane, or null if none
 */
public class Lane(
    public val directions: List<Direction>,
    public val follow: Direction? = null,
) {

    /**
     * Set of available toll payment types associated with this [Lane].
     */
    @ExperimentalTollPaymentTypesApi
    public var tollPaymentTypes: Set<TollgatePaymentType> = emptySet()
        /**
         * Only the secondary constructor assigns this, so it is fixed once built; the primary
         * constructor leaves it empty.
         */
        private set

    @ExperimentalTollPaymentTypesApi
    public constructor(
        directions: List<Direction>,
        follow: Direction? = null,
        tollPaymentTypes: Set<TollgatePaymentType> = emptySet(),
    ) : this(
        directions = directions,
        follow = follow,
    ) {
        // Assigned after delegating, because the primary constructor takes no toll payment types.
        this.tollPaymentTypes = tollPaymentTypes
    }

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("directions"),
    )
    public operator fun component1(): List<Direction> = directions

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("follow"),
    )
    public operator fun component2(): Direction? = follow

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("Lane(directions, follow)"),
    )
    /**
     * Goes through the primary constructor, so the copy's tollPaymentTypes is always empty.
     */
    public fun copy(
        directions: List<Direction> = this.directions,
        follow: Direction? = this.follow,
    ): Lane = Lane(directions, follow)

    /**
     * Uses the same two fields as equals; tollPaymentTypes is in neither. A null follow adds 0.
     */
    override fun hashCode(): Int {
        val result = directions.hashCode() * 31
        return result + (follow?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Lane) return false
        if (directions != other.directions) return false
        return follow == other.follow
    }

    override fun toString(): String {
        return "Lane(directions=$directions, follow=$follow)"
    }
}
