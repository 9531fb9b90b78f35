/*
 * Holds a travelled distance and an optional error margin. Construction fails when either is
 * outside zero to Double.MAX_VALUE meters, and equality and hashing use both values.
 */
package com.obsatro.sdk.location

import com.obsatro.quantity.Distance

@AlphaExtendedLocationApi
class DistanceTravelled(val value: Distance, val error: Distance? = null) {

    init {
        require(value in RANGE) { "Distance traveled must be in range 0..Double.Max" }
        // A null error skips validation, so only a supplied error must be non-negative.
        if (error != null) {
            require(error in RANGE) { "If specified, distance traveled error must be in range 0..Double.Max" }
        }
    }

    private companion object {
        /**
         * A negative input such as Distance.meters(-1) falls outside this range and makes require
         * throw IllegalArgumentException.
         */
        private val RANGE = Distance.meters(0)..Distance.meters(Double.MAX_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistanceTravelled) return false
        if (value != other.value) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // A null error hashes as 0, matching equals, where two null errors compare equal.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DistanceTravelled(value=$value, error=$error)"
    }
}
