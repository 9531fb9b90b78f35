package com.obsatro.sdk.map.display.location

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.LocationProvider

/**
 * Shows the current location on the map. All calls must be made on the main thread.
 */
public interface LocationController {
    /**
     * The provider of the locations shown, or `null` for none.
     */
    public var locationProvider: LocationProvider?

    /**
     * Decides which locations are accurate enough.
     */
    public var locationAccuracyPolicy: LocationAccuracyPolicy

    /**
     * The last location shown, or `null` before the first.
     */
    public val currentLocation: GeoLocation?

    public fun enableLocationMarker(options: LocationMarkerOptions)

    public fun disableLocationMarker()

    public fun updateLocationMarkerHaloProperties(haloOptions: HaloOptions)

    public fun addLocationMarkerClickListener(listener: LocationMarkerClickListener)

    public fun removeLocationMarkerClickListener(listener: LocationMarkerClickListener)

    /**
     * Whether the current location lies within the area the map shows.
     */
    public fun isCurrentLocationInMapBoundingBox(): Boolean

    /**
     * Where the location marker is drawn now, which during an animation lies between two
     * locations.
     */
    public fun getCurrentChevronLocation(): GeoLocation
}
