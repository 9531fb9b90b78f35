package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Ratio

/**
 * Implements energy usage represented by acceleration and deceleration properties.
 *
 * @property acceleration is a multiplier specifying the amount of energy used for the velocity increase.
 * @property deceleration is a multiplier specifying the amount of energy regained when the velocity decreases.
 */
public data class VelocityChangeEfficiency(
    val acceleration: Ratio,
    val deceleration: Ratio
) {
    /**
     * Any violated bound makes require throw IllegalArgumentException from the constructor. Both
     * ratios must be nonnegative, and their product is capped by Ratio.unitRange(1).
     */
    init {
        require(
            acceleration >= Ratio.ZERO &&
                deceleration >= Ratio.ZERO &&
                acceleration * deceleration <= Ratio.unitRange(1)
        ) {
            "If specified, acceleration and deceleration efficiency must be nonnegative and their product must be less than or equal to 1."
        }
    }
}
