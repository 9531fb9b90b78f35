package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import kotlin.time.Duration

/**
 * Contains information about the route point if it is a part of a route.
 *
 * This class is used to store data related to a route point, such as coordinate,
 * route offset, travel time and remaining budget.
 *
 * @property coordinate A [GeoPoint] describing coordinates of the shape point.
 * @property routeOffset Absolute distance of the route, at this point.
 * @property travelTime Absolute travel time of the route, at this point.
 * @property remainingBudget Remaining budget of the route, at this point, nullable.
 */
public class RoutePoint(
    val coordinate: GeoPoint,
    val routeOffset: Distance,
    val travelTime: Duration,
    val remainingBudget: Consumption? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares all four properties, including remainingBudget, unlike RouteLeg's equals.
        if (javaClass != other?.javaClass) return false

        other as RoutePoint

        if (coordinate != other.coordinate) return false
        if (routeOffset != other.routeOffset) return false
        if (travelTime != other.travelTime) return false
        if (remainingBudget != other.remainingBudget) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coordinate.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + travelTime.hashCode()
        // Kotlin's nullable hashCode gives 0 when remainingBudget is null, so no null check is
        // needed.
        result = 31 * result + remainingBudget.hashCode()
        return result
    }

    override fun toString(): String {
        // remainingBudget is left out entirely when it is null.
        return "RoutePoint(coordinate=$coordinate," +
            " routeOffset=$routeOffset," +
            " travelTime=$travelTime" +
            (if (remainingBudget == null) ")" else ", remainingBudget=$remainingBudget)")
    }
}
