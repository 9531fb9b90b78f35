package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.quantity.Distance;

import java.util.Objects;

/**
 * Both fields are boxed Distance values, compared and printed through Distance's own equals,
 * hashCode and toString. The
 * constructor checks nothing, so traveledDistance may exceed routeLength.
 */
public final class RouteLineProgress {
    public final Distance routeLength;
    public final Distance traveledDistance;

    public RouteLineProgress(Distance routeLength, Distance traveledDistance) {
        this.routeLength = routeLength;
        this.traveledDistance = traveledDistance;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RouteLineProgress)) return false;
        RouteLineProgress rhs = (RouteLineProgress) object;
        if (!Objects.equals(this.routeLength, rhs.routeLength)) return false;
        return Objects.equals(this.traveledDistance, rhs.traveledDistance);
    }

    @Override
    public final int hashCode() {
        // 31 * routeLength hash + traveledDistance hash, covering the same fields equals compares.
        return Objects.hashCode(this.traveledDistance) + (Objects.hashCode(this.routeLength) * 31);
    }

    @Override
    public final String toString() {
        return "RouteLineProgress(routeLength=" + this.routeLength + ", traveledDistance=" + this.traveledDistance + ")";
    }
}
