/*
 * Mutable holder that pairs a time provider with three growable lists of history records and an
 * optional distance. It has no methods, so callers fill, read and clear these fields directly.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.navigation.HistoryChargingStop
import com.obsatro.sdk.navigation.HistoryPoint
import com.obsatro.sdk.navigation.HistoryReplanning

internal class NavigationProgressTracker(val timeProvider: SystemClockTimeProvider) {

    val timestamps: ArrayList<HistoryPoint> = ArrayList()
    val distances: ArrayList<HistoryChargingStop> = ArrayList()
    val positions: ArrayList<HistoryReplanning> = ArrayList()
    /**
     * Stays null until a caller sets it.
     */
    var distance: Distance? = null

}
