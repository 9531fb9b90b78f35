/*
 * Decides whether a pending replanned route is accepted in online-first hybrid navigation. The
 * default specification runs first, and any rejection from it is returned as is. Otherwise the
 * snapshot must hold a trip with a pending replanned route. That route's computation source must
 * also match the active navigation data source, unless the route was replanned because of a
 * deviation.
 */
package com.obsatro.sdk.navigation.hybrid

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.datastoreselection.NavigationDataSource
import com.obsatro.sdk.navigation.orchestrator.domain.replan.DefaultReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceResult
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceResult.Accepted
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceResult.Rejected
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.orchestrator.domain.replan.RouteRejectedReason
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.routing.ComputationSource

internal class HybridOnlineFirstReplannedRouteAcceptanceSpecification : ReplannedRouteAcceptanceSpecification {

    private val defaultReplannedRouteAcceptanceSpecification = DefaultReplannedRouteAcceptanceSpecification()

    override fun isSatisfiedBy(
        navigationSnapshot: NavigationSnapshot,
    ): ReplannedRouteAcceptanceResult {
        val defaultResult = defaultReplannedRouteAcceptanceSpecification.isSatisfiedBy(navigationSnapshot)
        if (defaultResult is Rejected) {
            return defaultResult
        }

        // A missing trip or pending route is rejected without a reason, unlike the data source
        // mismatch below.
        val tripSnapshot = navigationSnapshot.tripSnapshot
                ?: return Rejected()

        val pendingReplannedRoute =
            tripSnapshot.pendingReplannedRoute ?: return Rejected()

        // True only when the route's computation source is Offline; any other source requires
        // Tilestore instead.
        val pendingRouteComputeOnRemote = pendingReplannedRoute.route.computationSource is ComputationSource.Offline
        // This is null when no data source selection is configured, and then neither comparison
        // below can match.
        val activeDataSource =
            navigationSnapshot
                .configurationSnapshot.dataSourceSelection
                ?.activeDataSource
        val isRequiredSource =
            if (pendingRouteComputeOnRemote) {
                activeDataSource == NavigationDataSource.Offline
            } else {
                activeDataSource == NavigationDataSource.Tilestore
            }
        // Routes replanned because of a deviation are accepted whatever data source is active.
        return if (
            !isRequiredSource &&
            pendingReplannedRoute.replanningReason !is RouteReplanningReason.Deviation
        ) {
            // Example: a route with an Offline computation source, Tilestore active and a
            // non-deviation reason ends here.
            Rejected(RouteRejectedReason.DIFFERENT_DATA_SOURCE)
        } else {
            Accepted
        }
    }

    override fun toString(): String =
        "HybridOnlineFirstReplannedRouteAcceptanceSpecification@${hashCode()}"
}
