package com.obsatro.sdk.routing.options.calculation

import com.obsatro.sdk.routing.common.ExperimentalAlternativeTypeApi

/**
 * How to actually calculate alternative routes in relation to the main route.
 */
@JvmInline
value class AlternativeType private constructor(private val value: Int) {

    /**
     * The private constructor means these three are the only instances; as an inline class over
     * Int, two values are equal exactly when their numbers match.
     */
    companion object {

        /**
         * Between the origin and destination, consider any route that does not overlap with the main route.
         * Note that a "route" in this context can still include intermediary stops along the way.
         * The alternative would only not overlap with the main route between an origin and an intermediary stop,
         * between 2 intermediary stops, or between an intermediary stop and the destination.
         */
        val AnyRoute: AlternativeType = AlternativeType(0)

        /**
         * Consider only alternatives that are expected to be faster than the main route, even if it means taking a longer or more complicated route.
         * They should however not violate the minDeviationDistance and/or minDeviationTime criteria in regards to the reference route.
         */
        val BetterRoute: AlternativeType = AlternativeType(1)

        /**
         * Consider only alternatives that stay within a certain range of the main route.
         * i.e. the maximum deviation between the reference route and each item of the result.
         */
        @ExperimentalAlternativeTypeApi
        val LocalRoute: AlternativeType = AlternativeType(2)
    }

    override fun toString(): String {
        // Branches compare against the companion constants, so renumbering a constant keeps its
        // printed name.
        return when (value) {
            AnyRoute.value -> "AnyRoute"
            BetterRoute.value -> "BetterRoute"
            else -> "Invalid"
        }
    }
}
