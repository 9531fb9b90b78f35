package com.obsatro.sdk.routing.route.instruction

import com.obsatro.sdk.routing.common.ExperimentalManeuverViewApi
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle

/**
 * Class represents a maneuver view containing the on route angle [QuantizedTurnAngle] and off
 * route angles [QuantizedTurnAngle].
 *
 * @property onRouteAngle the quantized turn angle that represents the on route turn angle.
 * @property offRouteAngles the quantized turn angles that represents the off route turn angle.
 */
@ExperimentalManeuverViewApi
class ManeuverView internal constructor(
    val onRouteAngle: QuantizedTurnAngle,
    val offRouteAngles: Set<QuantizedTurnAngle>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ManeuverView) return false

        if (onRouteAngle != other.onRouteAngle) return false
        // Set equality, so the order of the off-route angles does not matter.
        if (offRouteAngles != other.offRouteAngles) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal views hash alike.
     */
    override fun hashCode(): Int {
        var result = onRouteAngle.hashCode()
        result = 31 * result + offRouteAngles.hashCode()
        return result
    }

    override fun toString(): String = "ManeuverView(onRouteAngle=$onRouteAngle, offRouteAngles=$offRouteAngles)"

    /**
     * The on-route angle may not also be an off-route angle, otherwise construction throws
     * IllegalArgumentException. An empty offRouteAngles set passes.
     */
    init {
        require(!offRouteAngles.contains(onRouteAngle)) {
            "The onRouteAngle must not duplicate with offRouteAngles."
        }
    }
}
