/*
 * Wraps removing the drawer's ETA marker click listener as a no-argument function value.
 */
package com.obsatro.sdk.map.display.visualization.routing.internal

import com.obsatro.sdk.map.display.visualization.routing.RoutingRouteDrawer

/**
 * Remove marker click listener action.
 *
 */
internal class RemoveMarkerClickListenerAction(
    private val drawer: RoutingRouteDrawer
) : () -> Unit {

    override fun invoke() {
        // The map is read from the drawer rather than passed in.
        drawer.tomtomMap.removeMarkerClickListener(drawer.etaMarkerClickListener)
    }
}
