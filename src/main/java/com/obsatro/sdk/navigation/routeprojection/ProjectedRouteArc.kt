package com.obsatro.sdk.navigation.routeprojection

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.MapPosition

/**
 * Class representing a map position and offset to the start of the route on this position.
 *
 * @property mapPosition Map position.
 * @property routeOffset Offset from the start of a route.
 */
public class ProjectedRouteArc(
    val mapPosition: MapPosition,
    val routeOffset: Distance,
) {
    /**
     * Works like a data class copy. Omitted arguments keep this instance's values, and this
     * instance is left unchanged.
     */
    fun copy(
        mapPosition: MapPosition = this.mapPosition,
        routeOffset: Distance = this.routeOffset,
    ): ProjectedRouteArc = ProjectedRouteArc(mapPosition, routeOffset)

    /**
     * Arcs are equal only when both position and offset match. The same map position at another
     * route offset is a different arc.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProjectedRouteArc
        if (mapPosition != other.mapPosition) return false
        if (routeOffset != other.routeOffset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mapPosition.hashCode()
        result = 31 * result + routeOffset.hashCode()
        return result
    }

    override fun toString(): String =
        "ProjectedRouteArc(mapPosition=$mapPosition, routeOffset=$routeOffset)"
}
