package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.quantity.Distance
import java.util.Objects

/**
 * This class defines the width and minimum length of a corridor area along a route.
 *
 * @property corridorWidth The width of the corridor area. The value must be a positive distance that is greater than or equal to 500m and less than or equal to 150km. Default is 500m.
 * @property corridorMinLength The minimum length of the corridor area. The value must be non-negative. Default is 30km.
 */
class AreaAlongRoute(
    var corridorWidth: Distance = DEFAULT_CORRIDOR_WIDTH,
    var corridorMinLength: Distance = DEFAULT_CORRIDOR_MIN_LENGTH,
) {
    /**
     * Runs only at construction. The properties are var, so later assignments are not checked
     * against these bounds.
     */
    init {
        // Both bounds are inclusive: 500 m and 150 km are accepted.
        require(corridorWidth >= MIN_CORRIDOR_WIDTH) {
            "corridorWidth must be at least $MIN_CORRIDOR_WIDTH meters"
        }
        require(corridorWidth <= MAX_CORRIDOR_WIDTH) {
            "corridorWidth must be less than or equal to $MAX_CORRIDOR_WIDTH"
        }
        // The check uses the whole-meter value of the length, so zero is allowed.
        require(corridorMinLength.inWholeMeters() >= 0) {
            "corridorMinLength must be non-negative"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AreaAlongRoute) return false

        return corridorWidth == other.corridorWidth &&
            corridorMinLength == other.corridorMinLength
    }

    override fun hashCode(): Int {
        return Objects.hash(corridorWidth, corridorMinLength)
    }

    override fun toString(): String {
        return "AreaAlongRoute(corridorWidth=$corridorWidth, corridorMinLength=$corridorMinLength)"
    }

    /**
     * The default width equals the minimum, so a default instance sits at the 500 m floor.
     */
    companion object {
        /**
         * Minimum corridor width.
         */
        val MIN_CORRIDOR_WIDTH: Distance = Distance.meters(500)

        /**
         * Maximum corridor width.
         */
        val MAX_CORRIDOR_WIDTH: Distance = Distance.kilometers(150)

        /**
         * Default corridor width.
         */
        val DEFAULT_CORRIDOR_WIDTH: Distance = MIN_CORRIDOR_WIDTH

        /**
         * Default corridor minimum length.
         */
        val DEFAULT_CORRIDOR_MIN_LENGTH: Distance = Distance.kilometers(30)
    }
}
