package com.pelvorix.navigation.app

import com.obsatro.quantity.Distance

/**
 * One entry of the horizon side sheet. listIndex points into the horizon manager's list of the
 * entry's type.
 */
class HorizonItem(
    var type: Type,
    var routeOffsetStart: Distance = Distance.ZERO,
    var routeOffsetEnd: Distance = Distance.ZERO,
    var listIndex: Int = 0,
    var additionalIndex: Int = -1
) {
    enum class Type {
        None, Traffic, NoTraffic, NoTrafficOffline, WayPoint, POI, SafetyLocation
    }
}
