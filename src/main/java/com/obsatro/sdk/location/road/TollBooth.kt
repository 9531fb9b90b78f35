package com.obsatro.sdk.location.road

import java.util.Objects

/**
 * Toll Booth on the toll road.
 *
 * @property numberOfTollBooths Number of toll booths stacked on the road and grouped into one.
 */
public class TollBooth internal constructor(
    val numberOfTollBooths: Int,
) {
    /**
     * Two booths are equal exactly when their grouped booth counts match. Null or another class
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TollBooth

        return numberOfTollBooths == other.numberOfTollBooths
    }

    /**
     * Hashes the single field compared in equals, keeping equal instances' hash codes identical.
     */
    override fun hashCode(): Int = Objects.hash(numberOfTollBooths)

    override fun toString(): String = "TollBooth(numberOfTollBooths=$numberOfTollBooths)"
}
