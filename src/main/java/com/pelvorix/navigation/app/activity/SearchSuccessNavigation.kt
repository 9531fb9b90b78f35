package com.pelvorix.navigation.app.activity

import com.pelvorix.navigation.app.PTVPlace

/**
 * Navigation class that triggers navigation to a place, handling success cases.
 *
 * @property activity The [MainActivity] instance from which navigation is initiated.
 * @property place The [PTVPlace] destination.
 * @property showRouteOverview Boolean indicating whether to show route overview.
 */
internal class SearchSuccessNavigation(
    private val activity: MainActivity,
    private val place: PTVPlace,
    private val showRouteOverview: Boolean
) : () -> Unit {
    /**
     * Executes the navigation to the specified place.
     */
    override fun invoke() {
        // Same fixed arguments as the reverse-geocoder handlers. Only showRouteOverview comes from
        // the constructor.
        activity.startNavigation(null, place, true, showRouteOverview)
    }
}
