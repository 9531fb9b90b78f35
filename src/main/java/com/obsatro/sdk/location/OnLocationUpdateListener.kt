package com.obsatro.sdk.location

/**
 * Listener of location updates from a [LocationProvider].
 */
fun interface OnLocationUpdateListener {

    /**
     * Called with every new location.
     */
    fun onLocationUpdate(location: GeoLocation)

    /**
     * Called with every new extended location. By default it forwards its [GeoLocation] part to
     * [onLocationUpdate].
     */
    @AlphaExtendedLocationApi
    fun onLocationUpdate(location: Location) {
        onLocationUpdate(location.geoLocation)
    }
}
