package com.obsatro.sdk.routing.options.calculation

import com.obsatro.quantity.Distance
import kotlin.time.Duration

/**
 * Provides options for the calculation of alternative routes.
 * @param maxAlternatives Defines how many alternative routes should be calculated in addition to the main route. Accepted values: [0..5].
 * @param alternativeType How to actually calculate alternative routes in relation to the main route.
 * @param minDeviationDistance Defines how different from the main route and any previously calculated alternative route must an alternative route be (by distance across its length). Must be nonnegative.
 * @param minDeviationTime Defines how different from the main route and any previously calculated alternative route must an alternative route be (by travel time across its length). Must be nonnegative.
 */
data class AlternativeRoutesOptions(
    val maxAlternatives: Int,
    val alternativeType: AlternativeType? = null,
    val minDeviationDistance: Distance? = null,
    val minDeviationTime: Duration? = null,
) {
    /**
     * These checks run on every construction, including copy(), and throw IllegalArgumentException
     * when one fails.
     */
    init {
        require(maxAlternatives in 0..5) {
            "The number of alternatives must be between 0 and 5."
        }
        // The elvis operator binds tighter than &&, so each null field passes on its own; e.g. a
        // null distance with a time of -5 s still fails.
        require(minDeviationDistance?.inCentimeters()?.let { it >= 0 } ?: true &&
                minDeviationTime?.inWholeSeconds?.let { it >= 0 } ?: true
        ) {
            "If specified, minDeviationDistance and minDeviationTime must be nonnegative."
        }
        // e.g. maxAlternatives = 0 together with BetterRoute throws.
        require(alternativeType == null || maxAlternatives >= 1) {
            "The number of alternatives must be at least 1 when alternativeType is set."
        }
    }
}
