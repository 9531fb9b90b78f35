package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement
import com.obsatro.sdk.navigation.locationcontext.LocationContext
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult

/**
 * The location part of a [NavigationSnapshot].
 *
 * @property rawExtendedLocation The last raw location from the location provider.
 * @property mapMatchingResult The result of matching that location to the map.
 * @property locationContext The context of the location: speed, speed limit, road and address.
 * @property horizonPositionOffset The offset of the vehicle along the most probable path.
 * @property horizonMostProbablePath The geometry of the most probable path of the horizon.
 */
public data class LocationSnapshot(
    val rawExtendedLocation: Location,
    val mapMatchingResult: MapMatchingResult,
    val locationContext: LocationContext,
    val horizonPositionOffset: Distance = Distance.ZERO,
    val horizonMostProbablePath: List<PathGeometryElement> = emptyList(),
) {
    /**
     * The last raw location in its plain form.
     */
    val rawLocation: GeoLocation get() = rawExtendedLocation.geoLocation
}
