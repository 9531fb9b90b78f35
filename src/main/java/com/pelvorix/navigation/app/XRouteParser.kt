/*
 * Reads a route file from disk and turns it into a Tour with a start and a target stop, from one
 * of two JSON layouts. parse reads an object whose polyline.plain.polyline array holds x/y
 * coordinates. parseDevType reads an object whose polyline field is itself a JSON string, which it
 * decodes a second time into a coordinate array. Both swap the coordinate order into GeoPoint,
 * return null for fewer than two points, and store the full point list as supporting points when
 * guided navigation is enabled.
 */
package com.pelvorix.navigation.app

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obsatro.sdk.location.GeoPoint
import timber.log.Timber
import java.io.File

class XRouteParser {
    fun parse(file: File): Tour? {
        val fileText: String
        // The read happens before the try, so an I/O error propagates to the caller instead of
        // yielding null.
        file.bufferedReader()
            .use {
                fileText = it.readText()
            }
        val gson = GsonBuilder()
            .create()
        val type = object : TypeToken<XRouteResponse>() {}.type
        return try {
            val responseBody = gson.fromJson<XRouteResponse>(fileText, type)
            // Gson can leave non-null Kotlin fields null when the JSON lacks them; a missing
            // polyline then throws here, is caught below and gives null.
            val points = responseBody.polyline.plain.polyline.map {
                // XRoute gives coordinates in a different order than what the SDK expects, need to swap
                PTVSupportingPoint(GeoPoint(it.y, it.x))
            }
            // Need atleast two points for a route
            if (points.size < 2) return null

            Tour().apply {
                source = TourSource.XRoute
                name = file.nameWithoutExtension
                if (PreferenceKeys.isGuidedNavigationEnabled() && points.isNotEmpty()) {
                    // Clearing first leaves the tour with exactly one segment, holding every
                    // polyline point in order.
                    supportingPointsWithHeading.clear()
                    supportingPointsWithHeading.add(points.toMutableList())
                }

                // Start is the first polyline point and Target the last; for a polyline starting
                // at x=8.4, y=49.0, Start gets GeoPoint(49.0, 8.4).
                useFirstWaypointAsOrigin = true
                wayPoints.add(
                    Stop(
                        PTVPlace(
                            name = "Start",
                            position = points.first().point
                        )
                    )
                )
                wayPoints.add(
                    Stop(
                        PTVPlace(
                            name = "Target",
                            position = points.last().point
                        )
                    )
                )
            }
        } catch (ex: Exception) {
            // Any exception, including malformed JSON, is logged by its message only and the file
            // yields no tour.
            Timber.e(ex.message)
            return null
        }
    }

    data class XRouteCoordinate(
        val x: Double,
        val y: Double
    )

    data class Waypoint(
        val country: String,
        val linkedCoordinate: XRouteCoordinate,
        val referenceCoordinate: XRouteCoordinate,
        val linkDistance: Double,
        val linkTravelTime: Double
    )

    /**
     * Typed as Any, so Gson accepts whatever shape this field has without mapping it to a class.
     */
    data class Waypoints(
        val waypoints: Any
    )

    data class Plain(
        val type: String,
        val polyline: Array<XRouteCoordinate>
    )

    data class Polyline(
        val plain: Plain
    )

    data class XRouteResponse(
        val waypoints: Array<Waypoint>,
        val polyline: Polyline
    )

    /**
     * Here polyline holds JSON text, not an object; parseDevType decodes it separately into
     * DevPolyline.
     */
    data class DeveloperResponse(
        val distance: Int,
        val travelTime: Int,
        val trafficDelay: Int,
        val violated: Boolean,
        val routeId: String,
        val polyline: String
    )

    /**
     * Each inner array is read by index, with the second element passed to GeoPoint first.
     */
    data class DevPolyline(
        val type: String,
        val coordinates: Array<Array<Double>>
    )

    fun parseDevType(file: File): Tour? {
        val fileText: String
        file.bufferedReader()
            .use {
                fileText = it.readText()
            }
        val gson = GsonBuilder()
            .create()

        val type = object : TypeToken<DeveloperResponse>() {}.type
        try {
            val devResponse = gson.fromJson<DeveloperResponse>(fileText, type)
            val polyline = devResponse.polyline
            // The second decode parses the polyline string from the outer response.
            val typePoly = object : TypeToken<DevPolyline>() {}.type
            val polyDev = GsonBuilder()
                .create()
                .fromJson<DevPolyline>(polyline, typePoly)

            // The tour is created before the point count is checked and is simply discarded when
            // there are too few points.
            val tour = Tour().apply {
                source = TourSource.Developer
            }

            val points = polyDev.coordinates.toList().map {
                // An inner array with fewer than two elements throws an index error, which is
                // caught below and gives null.
                PTVSupportingPoint(GeoPoint(it[1], it[0]))
            }
            // Need atleast two points for a route
            if (points.size < 2) return null

            tour.apply {
                name = file.nameWithoutExtension
                if (PreferenceKeys.isGuidedNavigationEnabled() && points.isNotEmpty()) {
                    supportingPointsWithHeading.clear()
                    supportingPointsWithHeading.add(points.toMutableList())
                }

                useFirstWaypointAsOrigin = true
                wayPoints.add(
                    Stop(
                        PTVPlace(
                            name = "Start",
                            position = points.first().point
                        )
                    )
                )
                wayPoints.add(
                    Stop(
                        PTVPlace(
                            name = "Target",
                            position = points.last().point
                        )
                    )
                )
            }
            return tour
        } catch (e: Exception) {
            // Unlike parse, the catch does not return itself; control falls through to the final
            // null.
            Timber.e(e.message)
        }
        return null
    }
}
