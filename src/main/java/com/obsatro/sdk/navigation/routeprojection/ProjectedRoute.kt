package com.obsatro.sdk.navigation.routeprojection

import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteModificationHistory

/**
 * Class representing a projected route, a route with additional info.
 *
 * @property id An id of the computed route.
 * @property sections Data of a projected route represented by projected route sections.
 * @property routeModificationHistory Log containing history of all trips modifications.
 */
public class ProjectedRoute(
    val id: RouteId,
    val sections: List<ProjectedRouteSection>,
    val routeModificationHistory: RouteModificationHistory,
) {
    /**
     * Equality covers all three properties, so routes with the same id but different sections or
     * history are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProjectedRoute
        if (id != other.id) return false
        if (sections != other.sections) return false
        if (routeModificationHistory != other.routeModificationHistory) return false
        return true
    }

    /**
     * Uses the same three fields as equals so equal routes hash alike. The sections hash depends
     * on element order.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sections.hashCode()
        result = 31 * result + routeModificationHistory.hashCode()
        return result
    }

    override fun toString(): String =
        "ProjectedRoute(id=$id, sections=$sections, routeModificationHistory=$routeModificationHistory)"
}
