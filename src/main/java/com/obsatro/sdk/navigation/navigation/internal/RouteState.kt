/*
 * Mutable route holder that starts with no route, zero watt-hours and active true.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Energy
import com.obsatro.sdk.routing.route.Route

class RouteState {
    var route: Route? = null

    var remainingEnergy: Energy = Energy.wattHours(0)
    var isActive: Boolean = true
}
