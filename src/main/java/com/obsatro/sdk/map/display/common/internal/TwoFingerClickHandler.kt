/*
 * Bridges the two-finger tap detector to the map's gesture events.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.gesture.TwoFingerClickDetector

/**
 * Publishes two-finger taps as gestures anchored between the fingers.
 */
internal class TwoFingerClickHandler(
    private val gesturePublisher: EventPublisher<GestureEvent>,
) : TwoFingerClickDetector.OnTwoFingerClickListener {
    override fun onTwoFingerClick(focusX: Float, focusY: Float) {
        // toInt truncates the fractional focus toward zero, so 120.9 becomes 120, unlike
        // PointF.toPoint, which rounds.
        gesturePublisher.publish(AnchoredGestureEvent(Point(focusX.toInt(), focusY.toInt())))
    }
}
