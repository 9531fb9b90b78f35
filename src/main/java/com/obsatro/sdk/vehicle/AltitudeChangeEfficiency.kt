package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Ratio

/**
 * Combined altitude gain and loss efficiency.
 *
 * @property uphill The efficiency when ascending. Must be nonnegative.
 * @property downhill The efficiency when descending. Must be nonnegative.
 *
 * @throws IllegalArgumentException if uphill or downhill is negative or uphill * downhill is greater than 1.
 */
public data class AltitudeChangeEfficiency(
    public val uphill: Ratio,
    public val downhill: Ratio,
) {
    /**
     * This runs on construction and on copy(), so every instance meets the bounds. Any failing
     * condition raises the same message.
     */
    init {
        // All three checks share one require, so a negative value and a product that is too large
        // are reported the same way.
        require(uphill >= Ratio.ZERO && downhill >= Ratio.ZERO && uphill * downhill <= Ratio.unitRange(1)) {
            "If specified, uphill and downhill efficiency must be nonnegative and their product must be less than or " +
                "equal to 1."
        }
    }
}
