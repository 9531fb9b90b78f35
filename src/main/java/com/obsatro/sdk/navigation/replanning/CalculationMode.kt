package com.obsatro.sdk.navigation.replanning

/**
 * Represents the calculation mode for alternative-route requests.
 *
 * A **complete** alternative-route calculation calculates a distinct alternative route for the
 * whole stretch from the current position to the final destination.
 *
 * A **partial** alternative routing calculates only a small portion of the initial
 * route ahead and returns a diverging and converging/merging at a different point along the
 * initial route.
 */
@ExperimentalRouteReplanningReasonApi
@JvmInline
value class CalculationMode private constructor(val value: Int) {
    /**
     * The constructor is private, so only Complete and Partial exist. The wrapped Int is public
     * and equality compares it.
     */
    companion object {

        /**
         * Requests complete alternative-route calculations.
         *
         * The engine calculates alternative routes for the whole stretch from the current
         * position to the final destination.
         */
        val Complete =
            CalculationMode(0)

        /**
         * Requests partial alternative-route calculations.
         *
         * The engine calculates alternative routes for the next few kilometers and reuses the
         * rest of the reference route.
         */
        val Partial =
            CalculationMode(1)
    }
}
