package com.obsatro.sdk.map.display.location

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.LocationPrediction

/**
 * The marker showing the current location on the map.
 *
 * @property options How the marker looks.
 */
public class LocationMarker(
    public val options: LocationMarkerOptions,
    location: GeoLocation?,
) {
    /**
     * The location the marker is at, or `null` before the first location.
     */
    public var location: GeoLocation? = location
        private set

    /**
     * Whether the marker moves to [location] with animation.
     */
    public var isAnimated: Boolean = false
        private set

    /**
     * Where the location is expected to be next, which the marker moves along between updates.
     */
    public var predictions: List<LocationPrediction> = emptyList()
        private set

    internal fun updateLocation(location: GeoLocation, animate: Boolean) {
        this.location = location
        isAnimated = animate
    }

    internal fun setLocationPredictions(predictions: List<LocationPrediction>) {
        this.predictions = predictions
    }
}
