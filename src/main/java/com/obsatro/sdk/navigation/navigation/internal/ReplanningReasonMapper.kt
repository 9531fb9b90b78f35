package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason

/**
 * Utility class which maps [RouteReplanningReason] to [RouteAddedReason].
 */
internal abstract class ReplanningReasonMapper {
    /**
     * The extension lives in the companion, so callers import it from there and never need an
     * instance of the abstract class.
     */
    companion object {

        /**
         * Returns a [RouteAddedReason] from a [RouteReplanningReason].
         *
         * @receiver the [RouteReplanningReason] to be converted in a [RouteAddedReason].
         * @return the [RouteAddedReason] representing this reason.
         * @throws IllegalArgumentException if a [RouteAddedReason] cannot be created from this reason.
         */
        fun RouteReplanningReason.toRouteAddedReason(): RouteAddedReason =
            when (this) {
                is RouteReplanningReason.Blockage -> {
                    RouteAddedReason.AvoidBlockage()
                }

                is RouteReplanningReason.BetterFound -> {
                    RouteAddedReason.BetterRouteProposed()
                }

                is RouteReplanningReason.Deviation -> {
                    RouteAddedReason.Deviated()
                }

                is RouteReplanningReason.OutOfRange -> {
                    // The names differ here: OutOfRange becomes WithinRange.
                    RouteAddedReason.WithinRange()
                }

                is RouteReplanningReason.LanguageChange -> {
                    RouteAddedReason.LanguageChanged()
                }

                is RouteReplanningReason.Invalidated -> {
                    RouteAddedReason.Invalidated()
                }

                else -> {
                    // Any reason not listed above throws instead of falling back to a default.
                    throw IllegalArgumentException("RouteReplanningReason $this cannot be converted to RouteAddedReason.")
                }
            }
    }
}
