package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.sdk.routing.route.RouteId;

import kotlin.time.Duration;

/**
 * Fields hold the raw long form of RouteId and Duration. equals, hashCode and toString go through
 * those types' helpers rather than plain long operations.
 */
public final class BetterProposalDetails {
    public final long routeId;
    public final long duration;

    public BetterProposalDetails(long routeId, long duration) {
        this.routeId = routeId;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BetterProposalDetails)) return false;
        BetterProposalDetails rhs = (BetterProposalDetails) object;
        if (!RouteId.equals_impl0(this.routeId, rhs.routeId)) return false;
        return Duration.equals_impl0(this.duration, rhs.duration);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals: 31 * routeId hash + duration hash.
        return Duration.hashCode_impl(this.duration) + (RouteId.hashCode_impl(this.routeId) * 31);
    }

    @Override
    public final String toString() {
        return "BetterProposalDetails(routeId=" + RouteId.toString_impl(this.routeId) + ", duration=" + Duration.toString_impl(this.duration) + ")";
    }
}
