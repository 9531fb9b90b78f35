/*
 * Holds the state of one trip at a single point in time: the active route, an optional better
 * proposal, the deviation and arrival flags, guidance, a pending replanned route and any
 * alternative routes. It compares, hashes and prints by all seven properties, so two snapshots
 * built from equal values are treated as the same.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.replanning.ReplannedRoute

/**
 * Only activeRoute is required. The defaults describe a trip with no proposal, no deviation, no
 * arrival, no guidance, no pending replan and no alternatives.
 */
public class TripSnapshot(
    public val activeRoute: RouteSnapshot,
    public val betterProposal: RouteSnapshot? = null,
    public val hasDeviated: Boolean = false,
    public val hasReachedDestination: Boolean = false,
    public val guidanceSnapshot: GuidanceSnapshot? = null,
    public val pendingReplannedRoute: ReplannedRoute? = null,
    public val alternativeRoutes: List<RouteSnapshot> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument, or any object of another class, is never equal to a snapshot.
        if (javaClass != other?.javaClass) return false

        other as TripSnapshot

        if (activeRoute != other.activeRoute) return false
        if (betterProposal != other.betterProposal) return false
        if (hasDeviated != other.hasDeviated) return false
        if (hasReachedDestination != other.hasReachedDestination) return false
        if (guidanceSnapshot != other.guidanceSnapshot) return false
        if (pendingReplannedRoute != other.pendingReplannedRoute) return false
        // List equality compares elements in order, so the same alternatives in a different order
        // make two snapshots unequal.
        if (alternativeRoutes != other.alternativeRoutes) return false

        return true
    }

    /**
     * This uses the same seven fields as equals, so equal snapshots always hash the same. Each
     * null field adds 0 before the running total is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = activeRoute.hashCode()
        result = 31 * result + (betterProposal?.hashCode() ?: 0)
        result = 31 * result + hasDeviated.hashCode()
        result = 31 * result + hasReachedDestination.hashCode()
        result = 31 * result + (guidanceSnapshot?.hashCode() ?: 0)
        result = 31 * result + (pendingReplannedRoute?.hashCode() ?: 0)
        result = 31 * result + alternativeRoutes.hashCode()
        return result
    }

    override fun toString(): String =
        "TripSnapshot(activeRoute=$activeRoute, betterProposal=$betterProposal, hasDeviated=$hasDeviated, " +
            "hasReachedDestination=$hasReachedDestination, guidanceSnapshot=$guidanceSnapshot, " +
            "pendingReplannedRoute=$pendingReplannedRoute, alternativeRoutes=$alternativeRoutes)"
}
