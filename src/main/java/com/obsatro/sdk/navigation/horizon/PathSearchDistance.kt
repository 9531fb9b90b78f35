/*
 * An immutable value that holds the maximum main-path search distance and rejects a negative
 * length at construction. Equality requires the exact class and an equal length, and hashCode uses
 * that same length.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import java.util.Objects

/**
 * The main path search configuration.
 *
 * @property maxHorizonLength The maximum allowable path search distance.
 */
public class PathSearchDistance(public val maxHorizonLength: Distance) {

    init {
        // Zero is accepted; a negative length throws IllegalArgumentException.
        require(maxHorizonLength >= Distance.ZERO) {
            "The maximum horizon length cannot be negative."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares against the exact class rather than using is, so a null or any other type
        // returns false here.
        if (other?.javaClass != PathSearchDistance::class.java) return false
        other as PathSearchDistance
        if (maxHorizonLength != other.maxHorizonLength) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(maxHorizonLength)

    override fun toString(): String = "PathSearchDistance(maxHorizonLength=$maxHorizonLength)"
}
