package com.pelvorix.navigation.app

import com.obsatro.quantity.Distance

/**
 * The constructor is private, so only code inside this class can create instances.
 */
class HorizonItem private constructor(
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
