package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.quantity.Distance;

/**
 * Both fields are raw Distance values, compared and printed through Distance helpers. The
 * constructor checks nothing, so traveledDistance may exceed routeLength.
 */
public final class RouteLineProgress {
    public final long routeLength;
    public final long traveledDistance;

    public RouteLineProgress(long routeLength, long traveledDistance) {
        this.routeLength = routeLength;
        this.traveledDistance = traveledDistance;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RouteLineProgress)) return false;
        RouteLineProgress rhs = (RouteLineProgress) object;
        if (!Distance.equals_impl0(this.routeLength, rhs.routeLength)) return false;
        return Distance.equals_impl0(this.traveledDistance, rhs.traveledDistance);
    }

    @Override
    public final int hashCode() {
        // 31 * routeLength hash + traveledDistance hash, covering the same fields equals compares.
        return Distance.hashCode_impl(this.traveledDistance) + (Distance.hashCode_impl(this.routeLength) * 31);
    }

    @Override
    public final String toString() {
        return "RouteLineProgress(routeLength=" + Distance.toString_impl(this.routeLength) + ", traveledDistance=" + Distance.toString_impl(this.traveledDistance) + ")";
    }
}
