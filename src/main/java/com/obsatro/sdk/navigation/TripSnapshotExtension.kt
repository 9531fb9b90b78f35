/*
 * Extensions on TripSnapshot: one rebuilds a snapshot with chosen fields replaced, the other picks
 * which route proposal to keep offering.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature

/**
 * pendingReplannedRoute and alternativeRoutes cannot be overridden here; they are always carried
 * over from the receiver.
 */
public fun TripSnapshot.copy(
    activeRoute: RouteSnapshot = this.activeRoute,
    betterProposal: RouteSnapshot? = this.betterProposal,
    hasDeviated: Boolean = this.hasDeviated,
    hasReachedDestination: Boolean = this.hasReachedDestination,
    guidanceSnapshot: GuidanceSnapshot? = this.guidanceSnapshot,
): TripSnapshot =
    TripSnapshot(
        activeRoute = activeRoute,
        betterProposal = betterProposal,
        hasDeviated = hasDeviated,
        hasReachedDestination = hasReachedDestination,
        guidanceSnapshot = guidanceSnapshot,
        pendingReplannedRoute = this.pendingReplannedRoute,
        alternativeRoutes = this.alternativeRoutes,
    )

public val TripSnapshot.maintainedRouteProposal: RouteSnapshot?
    get() {
        var proposal = betterProposal
        // The fallback applies only when betterProposal is null and the toggle is enabled; null or
        // empty alternatives still yield null.
        if (proposal == null && FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
            proposal = alternativeRoutes?.firstOrNull()
        }
        return proposal
    }
