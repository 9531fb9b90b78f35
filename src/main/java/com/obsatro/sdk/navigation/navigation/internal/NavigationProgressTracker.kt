package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoPoint

/**
 * Plain mutable state. This class enforces no size, order or pairing rules on its lists.
 */
internal class NavigationProgressTracker(val timeProvider: SystemClockTimeProvider) {

    val timestamps: ArrayList<Long> = ArrayList()
    val distances: ArrayList<Distance> = ArrayList()
    val positions: ArrayList<GeoPoint> = ArrayList()
    var distance: Distance? = null

}
