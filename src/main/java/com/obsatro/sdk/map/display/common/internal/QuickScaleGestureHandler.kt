/*
 * Turns the quick scale detector's callbacks into gesture events. Begin publishes a start event
 * with the focal point, each step publishes the current scale factor, and the end publishes the
 * final factor, velocities and duration. The excluded-gesture check is made only at begin, which
 * returns false to decline the gesture.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.gesture.QuickScaleGestureDetector

/**
 * Publishes the quick scale gestures found by the quick scale detector, unless quick scaling is
 * excluded.
 */
internal class QuickScaleGestureHandler(
    private val gesturePublisher: EventPublisher<GestureEvent>,
    private val excludedGestureChecker: ExcludedGestureChecker,
) : QuickScaleGestureDetector.OnQuickScaleGestureListener {

    override fun onQuickScaleBegin(detector: QuickScaleGestureDetector): Boolean {
        if (!excludedGestureChecker.isAllowed(GestureType.quickScale)) return false
        gesturePublisher.publish(QuickScaleStartedEvent(PointF(detector.focusX, detector.focusY)))
        return true
    }

    override fun onQuickScale(detector: QuickScaleGestureDetector): Boolean {
        // The detector's factor is published as given; nothing accumulates here.
        gesturePublisher.publish(QuickScaleOngoingEvent(detector.scaleFactor))
        return true
    }

    /**
     * There is no allow check here; the end event is published whenever the detector calls this
     * method.
     */
    override fun onQuickScaleEnd(detector: QuickScaleGestureDetector) {
        gesturePublisher.publish(
            QuickScaleEndEvent(
                detector.scaleFactor,
                detector.velocityX,
                detector.velocityY,
                detector.durationMillis,
            ),
        )
    }
}
