/*
 * Pairs a route id with a duration in final fields; two instances are equal only when both fields
 * are equal, with nulls handled by Objects.
 */
package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.sdk.routing.route.RouteId;

import java.util.Objects;

import kotlin.time.Duration;

/**
 * Fields hold boxed RouteId and Duration values. equals, hashCode and toString go through those
 * types' own methods.
 */
public final class BetterProposalDetails {
    private final RouteId routeId;
    public RouteId getRouteId() { return routeId; }
    public final Duration duration;

    public BetterProposalDetails(RouteId routeId, Duration duration) {
        this.routeId = routeId;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(object instanceof BetterProposalDetails)) return false;
        BetterProposalDetails rhs = (BetterProposalDetails) object;
        if (!Objects.equals(this.routeId, rhs.routeId)) return false;
        return Objects.equals(this.duration, rhs.duration);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(routeId) + hash(duration), the same field order equals checks, and a
        // null field adds 0; for example hashes 2 and 5 give 67, and large values wrap on int
        // overflow.
        return Objects.hashCode(this.duration) + (Objects.hashCode(this.routeId) * 31);
    }

    @Override
    public final String toString() {
        return "BetterProposalDetails(routeId=" + this.routeId + ", duration=" + this.duration + ")";
    }
}
