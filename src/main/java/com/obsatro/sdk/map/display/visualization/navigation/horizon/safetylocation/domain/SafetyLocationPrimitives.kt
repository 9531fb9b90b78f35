/*
 * Groups the optional start marker, end marker and polyline drawn for one safety location. Show,
 * hide and remove are applied to whichever of them is set, and each action is logged.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.domain

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.polyline.Polyline

internal data class SafetyLocationPrimitives(
    var startMarker: Marker? = null,
    var endMarker: Marker? = null,
    var line: Polyline? = null
) {

    private companion object {
        val logTag = SafetyLocationPrimitives::class
    }

    /**
     * Compares ids with the start and end markers only; the line takes no part in the match.
     */
    fun contain(marker: Marker): Boolean {
        if (marker.id == startMarker?.id) return true
        if (marker.id == endMarker?.id) return true

        return false
    }

    fun show() {
        Logger.d(logTag) { "Showing safety location primitives." }
        startMarker?.isVisible = true
        endMarker?.isVisible = true
        line?.isVisible = true
    }

    fun hide() {
        Logger.d(logTag) { "Hiding safety location primitives." }
        startMarker?.isVisible = false
        endMarker?.isVisible = false
        line?.isVisible = false
    }

    /**
     * Takes the primitives off the map; the fields still hold their references afterwards.
     */
    fun remove() {
        Logger.d(logTag) { "Removing safety location primitives." }
        startMarker?.remove()
        endMarker?.remove()
        line?.remove()
    }
}
