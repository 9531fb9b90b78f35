/*
 * Decides whether a replanned route should fall back instead of being merged, returning the reason
 * or null. The checks run in a fixed order: the refreshed route's ETA drifting from the remaining
 * time, then the current route's age, then the first alternative route. The alternatives provider
 * is invoked only when the first two checks find nothing. Route age is measured against the
 * injected time provider.
 */
package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

internal class RouteMergingFallback(
    private val timeProvider: SystemTimeProvider,
) {

    fun fallbackReason(
        details: RouteReplanningDetails,
        alternativesProvider: () -> List<Route>,
    ): RouteMergingFallbackReason? {
        with(details) {
            // When merging fallback is disabled or the source differs, no check runs and the
            // alternatives are never fetched.
            if (!isMergingFallbackEnabled || isReplanningOnTheDifferentSource) {
                return null
            }
            return when {
                // The range is inclusive. With remainingTime 20 min, a refreshed travel time of 23
                // min stays inside 17..23, but 23 min 1 s triggers this reason.
                hasRemainingTimeChangedAtLeastBy(refreshedRoute, remainingTime, REFRESHED_ROUTE_ETA_DIFFERENCE_THRESHOLD) -> RouteMergingFallbackReason.REFRESHED_ROUTE_ETA_SIGNIFICANTLY_DIFFERENT
                currentRoute.isOutdated() -> RouteMergingFallbackReason.ROUTE_OUTDATED
                else -> {
                    // Only the first alternative is considered
                    val alternativeRoute = alternativesProvider().firstOrNull() ?: return null
                    when {
                        isCriticalAlternativeRoute(alternativeRoute) -> RouteMergingFallbackReason.BETTER_ROUTE_DUE_TO_BLOCKAGE_OR_OUT_OF_RANGE
                        // The improvement must be strict. With remainingTime 20 min, the
                        // alternative needs a travel time under 15 min.
                        alternativeRoute.summary.travelTime < remainingTime - BETTER_ROUTE_ETA_DIFFERENCE_THRESHOLD -> RouteMergingFallbackReason.BETTER_ROUTE_SIGNIFICANTLY_FASTER
                        else -> null
                    }
                }
            }
        }
    }

    private fun hasRemainingTimeChangedAtLeastBy(route: Route, remainingTime: Duration, threshold: Duration) =
        route.summary.travelTime !in (remainingTime - threshold)..(remainingTime + threshold)

    /**
     * For example, with lastUpdate at 1,000,000 ms, the route is outdated once elapsedRealtime
     * exceeds 2,800,000 ms.
     */
    private fun Route.isOutdated() = modificationHistory.lastUpdate.timestampInMillis + ROUTE_OUTDATED_THRESHOLD.inWholeMilliseconds < timeProvider.elapsedRealtime()

    /**
     * A Blockage or OutOfRange alternative counts regardless of its travel time, because it is
     * checked before the faster-route test.
     */
    private fun isCriticalAlternativeRoute(alternativeRoute: Route) = alternativeRoute.planningReason in listOf(PlanningReason.Blockage, PlanningReason.OutOfRange)

    private companion object {
        val REFRESHED_ROUTE_ETA_DIFFERENCE_THRESHOLD = 3.minutes
        val BETTER_ROUTE_ETA_DIFFERENCE_THRESHOLD = 5.minutes
        val ROUTE_OUTDATED_THRESHOLD = 30.minutes
    }
}
