package com.pelvorix.navigation.app.activity

import com.pelvorix.navigation.app.PTVPlace

/**
 * Handles navigation when a reverse geocoder operation fails.
 *
 * This class is responsible for initiating navigation to the specified place, even if the reverse geocoding operation
 * encounters an error.
 *
 * @property activity The [MainActivity] instance from which navigation is triggered.
 * @property place The [PTVPlace] representing the destination for navigation.
 * @property showRouteOverview A boolean flag indicating whether to display a route overview during navigation.
 */
internal class ReverseGeocoderFailureNavigation(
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
        // Same call as the success path, so a failed reverse geocode still starts navigation to
        // the place as given. The other arguments are fixed, and only showRouteOverview comes from
        // the caller.
        activity.startNavigation(null, place, true, showRouteOverview)
    }
}
