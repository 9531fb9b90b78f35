/*
 * Wraps one map marker for a traffic light, logs each call, and turns show, hide and remove into
 * changes on that marker.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.domain

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.marker.Marker

internal class TrafficLightPrimitives(val marker: Marker) {

    companion object {
        private val TAG = TrafficLightPrimitives::class
    }

    /**
     * Matches by marker id, so another Marker instance with the same id still counts as contained.
     */
    fun contain(marker: Marker): Boolean = this.marker.id == marker.id

    fun show() {
        Logger.d(TAG) { "Showing traffic sign primitives." }
        marker.isVisible = true
    }

    fun hide() {
        Logger.d(TAG) { "Hiding traffic sign primitives." }
        marker.isVisible = false
    }

    fun remove() {
        Logger.d(TAG) { "Removing traffic sign primitives." }
        marker.remove()
    }
}
