/*
 * Holds the latest map-matching result, location, location context and distance of a navigation
 * session as mutable fields, plus a list of pending path geometry elements. The companion object
 * supplies default values of the same types, built from the origin point, zero speed and zero
 * distance.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement
import com.obsatro.sdk.navigation.locationcontext.LocationContext
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.MatchedLocation

internal class LocationState {
    /**
     * Each of these four starts null until assigned, so readers must handle the unset case.
     */
    var mapMatchingResult: MapMatchingResult? = null
    var location: Location? = null
    var locationContext: LocationContext? = null
    var distance: Distance? = null

    /**
     * Starts as an empty read-only list; assign a new list instead of adding to this one.
     */
    var pendingEvents: List<PathGeometryElement> = emptyList()

    companion object {
        // The origin point, used for both locations of defaultMapMatchingResult.
        val defaultGeoLocation: GeoLocation = GeoLocation(GeoPoint(0.0, 0.0))
        // The matched location and the second location both point at defaultGeoLocation.
        val defaultMapMatchingResult: MapMatchingResult =
            MapMatchingResult(
                MatchedLocation(defaultGeoLocation, -1, Ratio.ZERO, false, Angle.degrees(-1)),
                defaultGeoLocation,
            )
        val defaultLocationContext: LocationContext = LocationContext(Speed.ZERO)

        /**
         * A zero Distance.
         */
        val defaultDistance: Distance = Distance.ZERO
    }
}
