/*
 * Wraps adding the drawer's ETA marker click listener to a map as a no-argument function value.
 */
package com.obsatro.sdk.map.display.visualization.routing.internal

import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.visualization.routing.RoutingRouteDrawer

/**
 * Add marker click listener action.
 *
 */
internal class AddMarkerClickListenerAction(
    private val map: TomTomMap,
    private val drawer: RoutingRouteDrawer
) : () -> Unit {

    /**
     * Uses the map passed to the constructor, not drawer.tomtomMap.
     */
    override fun invoke() {
        map.addMarkerClickListener(drawer.etaMarkerClickListener)
    }
}
