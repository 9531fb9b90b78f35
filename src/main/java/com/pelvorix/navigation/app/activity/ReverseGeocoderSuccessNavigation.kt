package com.pelvorix.navigation.app.activity

import com.pelvorix.navigation.app.PTVPlace

/**
 * Handles navigation when a reverse geocoder operation succeeds.
 *
 * Initiates navigation to the specified place when the reverse geocoding operation is successful.
 *
 * @property activity The [MainActivity] instance from which navigation is triggered.
 * @property place The [PTVPlace] representing the destination for navigation.
 * @property showRouteOverview A boolean flag indicating whether to display a route overview during navigation.
 */
internal class ReverseGeocoderSuccessNavigation(
    private val activity: MainActivity,
    private val place: PTVPlace,
    private val showRouteOverview: Boolean
) : () -> Unit {
    /**
     * Starts navigation to [place].
     *
     * This function calls the [startNavigation] method of the [activity], leaving its last parameter at its default.
     *
     * @see startNavigation
     */
    override fun invoke() {
        // Arguments match the failure path exactly, so navigation does not depend on the geocoding
        // outcome. The first and third arguments are fixed, and only showRouteOverview comes from
        // the caller.
        activity.startNavigation(null, place, true, showRouteOverview)
    }
}
