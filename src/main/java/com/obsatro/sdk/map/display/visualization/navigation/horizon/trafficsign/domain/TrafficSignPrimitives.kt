package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.domain

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.marker.Marker

/**
 * Data class to handle traffic sign primitives.
 *
 * @property startMarker The marker that represents the traffic sign, positioned at the
 * start of the traffic sign on the route.
 */
data class TrafficSignPrimitives(
    val startMarker: Marker,
) {

    /**
     * Removes the marker for good, while show and hide only toggle its visibility and keep it on
     * the map.
     */
    fun remove() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Removing traffic sign primitives.", null)
        }
        startMarker.remove()
    }

    fun show() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Showing traffic sign primitives.", null)
        }
        startMarker.isVisible = true
    }

    fun hide() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Hiding traffic sign primitives.", null)
        }
        startMarker.isVisible = false
    }

    /**
     * Matches by marker id, not by instance, so any Marker object carrying the same id counts as
     * contained.
     */
    fun contain(marker: Marker): Boolean {
        return startMarker.id == marker.id
    }

    companion object {
        private val TAG = TrafficSignPrimitives::class
    }
}
