package com.obsatro.sdk.map.display.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.annotation.ExperimentalReachabilityApi
import com.obsatro.sdk.map.display.annotation.ExperimentalRouteStyleApi
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.internal.RouteSectionManager
import com.obsatro.sdk.map.display.common.internal.WidthByZoomComparator
import com.obsatro.sdk.map.display.route.domain.RouteId
import com.obsatro.sdk.map.display.route.domain.RouteUpdate
import com.obsatro.sdk.map.display.route.domain.Route as DomainRoute

/**
 * This class represents a route on the map.
 *
 * Route object is returned by [RouteController.addRoute] and [RouteController.addRoutes] methods.
 */
public class Route internal constructor(
    /**
     * A unique identifier of the Route.
     */
    public val id: RouteId,
    private val routeService: RouteSectionManager,
) {
    /**
     * A Route keeps only its id, and every property reads the current state from routeService on
     * the main thread. After the route is removed, this throws RouteNotFoundException.
     */
    internal fun findRouteById(routeId: RouteId): DomainRoute {
        MainThreadChecker.assertMainThread()
        return routeService.run {
            checkNotClosed()
            routes.firstOrNull { it.id == routeId }
                ?: throw RouteNotFoundException(routeId)
        }
    }

    /**
     * Tells if Route's instructions are visible.
     */
    public var areInstructionsVisible: Boolean
        get() = findRouteById(id).areInstructionsVisible
        set(value) {
            // Setters go through update, which merges the changed field into the stored route.
            update(RouteUpdate(areInstructionsVisible = value))
        }

    /**
     * Describes route's bounding box. It is the bounding box that includes all locations of the route.
     */
    public val bounds: GeoBoundingBox
        get() = findRouteById(id).bounds

    /**
     * Color of the main body of the route.
     */
    public var color: Int
        get() = findRouteById(id).color
        set(value) {
            update(RouteUpdate(color = value))
        }

    /**
     * Describes route's departure point.
     */
    public val departure: GeoPoint
        get() = findRouteById(id).let { it.departure ?: it.geometry.first() }

    /**
     * Describes route's destination point (a point where this route ends).
     */
    public val destination: GeoPoint
        get() = findRouteById(id).let { it.destination ?: it.geometry.last() }

    /**
     * Describes route's geometry, a list of all geographical points of the route.
     */
    public val geometry: List<GeoPoint>
        get() = findRouteById(id).geometry

    /**
     * Color of the arrows indicating route orientation.
     */
    @ExperimentalRouteStyleApi
    public val instructionArrowColor: Int
        get() = findRouteById(id).instructionArrowColor

    /**
     * List of all instructions for this route.
     */
    public var instructions: List<Instruction>
        get() = findRouteById(id).instructions
        set(value) {
            update(RouteUpdate(instructions = value))
        }

    /**
     * Route's outline width.
     *
     * Throws if the route is not found.
     */
    public val outlineWidth: Double
        get() = findRouteById(id).outlineWidth

    /**
     * Route's progress.
     *
     * Throws if the route is not found.
     */
    public var progress: Distance
        get() = findRouteById(id).progress
        set(distance) {
            update(RouteUpdate(progress = distance))
        }

    /**
     * Distance on the route from route's departure to reachable section's end in [Distance].
     */
    @ExperimentalReachabilityApi
    public val reachableDistance: Distance?
        get() = findRouteById(id).reachableDistance

    /**
     * Sets the distance on the route from route's departure to reachable section's end.
     */
    public fun setReachableDistance(distance: Distance) {
        update(RouteUpdate(reachableDistance = distance))
    }

    /**
     * Indicates whether the reachable distance marker should be displayed.
     */
    @ExperimentalReachabilityApi
    public var reachableDistanceMarkerVisibility: Boolean
        get() = findRouteById(id).reachableDistanceMarkerVisible
        set(value) {
            update(RouteUpdate(reachableDistanceMarkerVisibility = value))
        }

    /**
     * Collection of the route offsets.
     */
    public val routeOffsets: List<Distance>
        get() = findRouteById(id).routeOffsets

    /**
     * The route's tag.
     */
    public val tag: String
        get() = findRouteById(id).tag

    /**
     * Indicates whether the unreachable color should be displayed.
     */
    @ExperimentalReachabilityApi
    public var unreachableColorVisibility: Boolean
        get() = findRouteById(id).unreachableColorVisible
        set(value) {
            update(RouteUpdate(unreachableColorVisibility = value))
        }

    /**
     * Returns the route's visibility.
     */
    public val visibility: Boolean
        get() = findRouteById(id).visible

    /**
     * Returns interpolated route's width base on current camera zoom level.
     */
    public val width: Double
        get() {
            MainThreadChecker.assertMainThread()
            return routeService.run {
                val route = findRouteById(id)
                checkNotClosed()
                // A route with no width entries throws IllegalArgumentException.
                require(route.widths.isNotEmpty())
                // A single entry gives a fixed width at every zoom.
                if (route.widths.size == 1) return route.widths.first().width
                val zoom = cameraService.currentPosition().zoom
                val widthByZoomMin = requireNotNull(route.widths.minByOrNull { it.zoom })
                val widthByZoomMax = requireNotNull(route.widths.maxByOrNull { it.zoom })
                // A zoom outside the defined range clamps to the nearest end entry, which is
                // paired with itself.
                val zoomPair = when {
                    zoom < widthByZoomMin.zoom -> widthByZoomMin to widthByZoomMin
                    zoom > widthByZoomMax.zoom -> widthByZoomMax to widthByZoomMax
                    else -> {
                        // Adjacent entries are paired after sorting with WidthByZoomComparator,
                        // and the first pair whose zooms bracket the current zoom is used. If none
                        // qualifies, checkNotNull throws IllegalStateException.
                        val widthByZoom = route.widths.sortedWith(WidthByZoomComparator())
                        checkNotNull(
                            widthByZoom.zipWithNext().firstOrNull { it.second.zoom >= zoom && it.first.zoom <= zoom }
                        )
                    }
                }
                // Equal zooms occur when clamped or when two entries share a zoom. Returning here
                // avoids dividing by a zero range.
                if (zoomPair.first.zoom == zoomPair.second.zoom) {
                    return zoomPair.first.width
                }
                val rangeStart = zoomPair.first.zoom
                val rangeEnd = zoomPair.second.zoom
                val range = rangeEnd - rangeStart
                // Linear interpolation. With entries at zoom 10 (width 4.0) and zoom 14 (width
                // 8.0), zoom 11 gives 0.25, so 4.0 + 0.25 * 4.0 = 5.0.
                val relativeCurrentZoom = (zoom - rangeStart) / range
                require(relativeCurrentZoom in 0.0..1.0) // guaranteed by logic above
                val startWidth = zoomPair.first.width
                val interpolatedWidth: Double = startWidth + relativeCurrentZoom * (zoomPair.second.width - startWidth)
                interpolatedWidth
            }
        }

    /**
     * Marks the Route as followed.
     */
    public fun follow() {
        // Goes through update, so it throws if the route was removed.
        update(RouteUpdate(followable = true))
    }

    /**
     * Removes the Route from the map.
     */
    public fun remove() {
        MainThreadChecker.assertMainThread()
        routeService.run {
            checkNotClosed()
            // The pin source is removed first. If no client exists for this id, only the local
            // state is cleared.
            imageService.unloadImage(RouteSectionManager.pinSourceIdFor(id))
            routeClientFor(id)?.remove(id)
            routes.removeAll { it.id == id }
        }
    }

    /**
     * Updates route's style and properties.
     */
    internal fun update(update: RouteUpdate) {
        MainThreadChecker.assertMainThread()
        routeService.run {
            checkNotClosed()
            checkNotClosed()
            val currentRoute = routes.firstOrNull { it.id == id }
                ?: throw RouteNotFoundException(id)
            // Null fields in the update keep the current values. Fields not listed here, such as
            // geometry and tag, always carry over unchanged.
            val updatedParameter = currentRoute.copy(
                color = update.color ?: currentRoute.color,
                progress = update.progress ?: currentRoute.progress,
                instructions = update.instructions ?: currentRoute.instructions,
                areInstructionsVisible = update.areInstructionsVisible ?: currentRoute.areInstructionsVisible,
                followable = update.followable ?: currentRoute.followable,
                reachableDistance = update.reachableDistance ?: currentRoute.reachableDistance,
                unreachableColorVisible = update.unreachableColorVisibility ?: currentRoute.unreachableColorVisible,
                reachableDistanceMarkerVisible = update.reachableDistanceMarkerVisibility ?: currentRoute.reachableDistanceMarkerVisible,
            )
            // The client receives both the merged route and the raw update. The local list is
            // replaced only after this call, so a throwing client leaves routes unchanged.
            routeClientFor(id)?.update(updatedParameter, update)
            // Keeps one entry per id, and the updated route moves to the end of the list.
            routes.apply { removeAll { it.id == id }; add(updatedParameter) }
        }
    }

    /**
     * Marks the Route as not followed.
     */
    public fun unfollow() {
        update(RouteUpdate(followable = false))
    }

    /**
     * Moves the Route to the top of the other Routes.
     */
    public fun bringToFront() {
        MainThreadChecker.assertMainThread()
        routeService.run {
            checkNotClosed()
            // With no client for this id the call does nothing. Unlike update, an unknown id does
            // not throw.
            val service = routeClientFor(id)
            service?.moveToTop(id)
        }
    }
}
