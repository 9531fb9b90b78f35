package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Angle

/**
 * Stub attribute: a turnoff from the route with its turning angle and probability.
 *
 * @property arcKey ArcKey of the stub attribute.
 * @property childPathId ChildPathId of shape point having stub.
 * @property isDeadEnd Consider stub as a turn to the dead end.
 * @property probability Probability of the stub direction taken from the route.
 * @property turnAngle Angle related to the route in the range [-180, 180].
 *
 * @exception IllegalArgumentException If turnAngle is not in the range [-180, 180].
 * @exception IllegalArgumentException If probability is not in the range [0, 100].
 */
data class StubAttribute(
    val arcKey: Long,
    val childPathId: Int,
    val isDeadEnd: Boolean,
    val probability: Int,
    val turnAngle: Angle
) : Attribute {

    companion object {
        const val MIN_TURN_ANGLE_DEG = -180
        const val MAX_TURN_ANGLE_DEG = 180

        const val MIN_PROBABILITY = 0
        const val MAX_PROBABILITY = 100
    }

    /**
     * This runs for the constructor and for copy(), so a copy with an out-of-range value also
     * throws IllegalArgumentException.
     */
    init {
        // The check uses the whole-degree value with inclusive bounds: -180 and 180 pass, 181
        // throws.
        require(turnAngle.inWholeDegrees() in MIN_TURN_ANGLE_DEG..MAX_TURN_ANGLE_DEG) {
            "turnAngle value ${turnAngle.inWholeDegrees()} should be in the range " +
                "[${MIN_TURN_ANGLE_DEG}, ${MAX_TURN_ANGLE_DEG}]."
        }

        // Probability is a percentage: 0 and 100 pass, while -1 or 101 throws.
        require(probability in MIN_PROBABILITY..MAX_PROBABILITY) {
            "probability value $probability should be in the range [${MIN_PROBABILITY}, ${MAX_PROBABILITY}]."
        }
    }
}
