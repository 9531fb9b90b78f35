/*
 * Holds the screen point and map coordinate of a single click that no handler consumed.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.domain.UnconsumedMapGestureEvent

internal data class UnconsumedSingleClickEvent(
    val point: Point,
    val coordinate: GeoPoint,
) : UnconsumedMapGestureEvent {

    /**
     * Replaces the data class default so the logged name reads
     * "UnconsumedSingleClickMapGestureEvent" rather than the class name.
     */
    override fun toString(): String =
        "UnconsumedSingleClickMapGestureEvent(point=$point, coordinate=$coordinate)"
}
