/*
 * Keeps the vehicle-restriction polylines drawn on a map, grouped by route id. Adding restrictions
 * for a route that already has some moves the old group to a deprecated list instead of removing
 * its lines at once. deprecateVehicleRestrictionsOf does the same on demand. Those lines leave the
 * map only when removeDeprecatedVehicleRestrictions runs, while clearAlternativeRoutesData and
 * clearAll remove lines immediately. The line pattern image is re-chosen by zoom for every current
 * restriction.
 */
package com.obsatro.sdk.map.display.visualization.routing.vehiclerestriction

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.visualization.routing.RouteStyle
import com.obsatro.sdk.map.display.visualization.routing.util.addVehicleRestrictionsOnRoute
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId

internal class VehicleRestrictionVisualization(
    private var tomtomMap: TomTomMap,
    private val routeVehicleRestrictionLineStyle: RouteStyle.RouteVehicleRestrictionLineStyle,
    private val useGeoJsonStyle: Boolean = false,
) {
    /**
     * Current restrictions per route, each value being the list returned by
     * addVehicleRestrictionsOnRoute.
     */
    private val restrictionsByRouteId =
        mutableMapOf<RouteId, List<VehicleRestriction>>()
    /**
     * Groups whose lines are still on the map but have been replaced or deprecated. They are
     * emptied only by removeDeprecatedVehicleRestrictions, directly or through clearAll.
     */
    private val deprecatedVehicleRestrictions = mutableListOf<List<VehicleRestriction>>()

    fun addOrReplaceVehicleRestrictionsOnRoutes(
        routes: List<Route>,
        zoomLevel: Double,
    ) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Adding vehicle restrictions to route id: ${routes.map { it.id }}",
                null,
            )
        }
        // A null result leaves the route's existing entry and lines untouched.
        routes.forEach { route ->
            route.addVehicleRestrictionsOnRoute(
                tomtomMap = tomtomMap,
                style = routeVehicleRestrictionLineStyle,
                lastZoom = zoomLevel,
                useGeoJsonStyle = useGeoJsonStyle,
            )?.let { restrictions ->
                restrictionsByRouteId[route.id]?.let {
                    // Old and new lines for the route both stay on the map until the deprecated
                    // groups are removed.
                    deprecatedVehicleRestrictions.add(it)
                }
                restrictionsByRouteId[route.id] = restrictions
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Vehicle restrictions added to route ID: ${route.id}",
                        null,
                    )
                }
            }
        }
    }

    fun deprecateVehicleRestrictionsOf(routeId: RouteId) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Deprecating Vehicle restrictions for route: $routeId",
                null,
            )
        }
        // An unknown route id does nothing.
        restrictionsByRouteId[routeId]?.let {
            deprecatedVehicleRestrictions.add(it)
            restrictionsByRouteId.remove(routeId)
        }
    }

    fun removeDeprecatedVehicleRestrictions() {
        val deprecatedList = deprecatedVehicleRestrictions.flatten()
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Removing ${deprecatedList.size} vehicle restrictions",
                null,
            )
        }
        deprecatedList.forEach {
            it.line.remove()
        }
        // Clearing after removal keeps a later call from removing the same lines again.
        deprecatedVehicleRestrictions.clear()
    }

    fun isVehicleRestrictionEmpty() = restrictionsByRouteId.isEmpty()

    fun clearAlternativeRoutesData(alternativeRoutes: List<Route>) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Clearing alternative routes: ${alternativeRoutes.map { it.id }}",
                null,
            )
        }
        // Lines are removed at once instead of going through the deprecated list. Deprecated
        // groups already queued for these routes stay pending.
        alternativeRoutes.forEach { route ->
            restrictionsByRouteId[route.id]?.forEach {
                it.line.remove()
            }
            restrictionsByRouteId.remove(route.id)
        }
    }

    fun clearAll() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Clearing vehicle restrictions on routes: ${restrictionsByRouteId.map { it.key }}",
                null,
            )
        }
        restrictionsByRouteId.values.forEach {
            it.forEach { vehicleRestriction ->
                vehicleRestriction.line.remove()
            }
        }
        restrictionsByRouteId.clear()
        // Also drains the deprecated groups, so no restriction line created here is left behind.
        removeDeprecatedVehicleRestrictions()
    }

    /**
     * Only later additions use the new map; existing restriction lines are not re-added.
     */
    fun replaceMap(map: TomTomMap) {
        tomtomMap = map
    }

    fun updateLinePatternOfAllVehicleRestrictions(
        zoomLevel: Double,
    ) {
        // Deprecated lines still on the map keep their old pattern.
        restrictionsByRouteId.values.flatten().forEach {
            it.line.setPatternImage(
                routeVehicleRestrictionLineStyle.getLinePatternImageByZoom(
                    zoomLevel,
                ),
            )
        }
    }

    private companion object {
        val TAG = VehicleRestrictionVisualization::class
    }
}
