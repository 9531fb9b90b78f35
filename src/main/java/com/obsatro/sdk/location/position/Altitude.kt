package com.obsatro.sdk.location.position

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.AlphaExtendedLocationApi
import kotlin.ranges.ClosedRange

/**
 * Altitude in the 3d position.
 *
 * @property value - Altitude in meters.
 * Valid range: -20000..20000 meters.
 * Values out of this range should be treated as invalid.
 *
 * @property error - An estimated total vertical error in meters associated with the altitude.
 * Valid range: 0..Double.MAX_VALUE meters. Values out of this range should be treated as invalid.
 */
@AlphaExtendedLocationApi
public class Altitude(
    public val value: Distance,
    public val error: Distance? = null
) {
    public companion object {
        /**
         * Valid range of altitude.
         */
        public val VALUE_RANGE: ClosedRange<Distance> =
            Distance.meters(-20_000)..Distance.meters(20_000)

        /**
         * Valid range of altitude error.
         */
        public val ERROR_RANGE: ClosedRange<Distance> =
            Distance.meters(0)..Distance.meters(Double.MAX_VALUE)
    }

    init {
        // Both bounds are inclusive, so 20000 m is accepted and 20001 m throws
        // IllegalArgumentException.
        require(VALUE_RANGE.contains(value)) {
            "Altitude must be in range -20000..20000"
        }

        // A null error skips the check. A negative error throws IllegalArgumentException.
        require(error == null || error in ERROR_RANGE) {
            "If specified, altitude error must be in range 0..Double.MAX_VALUE"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Altitude) return false

        // Both value and error must match, and two null errors count as equal.
        if (value != other.value) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // A null error contributes 0 to the hash, which keeps hashCode consistent with equals.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Altitude(value=$value, error=$error)"
}
