/*
 * Maps scale detector callbacks to gesture events. Unlike the quick scale and rotate handlers,
 * begin publishes nothing and only reports whether scaling is allowed. Each step publishes the
 * focus, scale factor and duration, and the end publishes the factor, velocities, focus and
 * duration.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.gesture.ScaleGestureDetector

/**
 * Publishes the pinch gestures found by the scale detector, unless scaling is excluded.
 */
internal class ScaleGestureHandler(
    private val gesturePublisher: EventPublisher<GestureEvent>,
    private val excludedGestureChecker: ExcludedGestureChecker,
) : ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The allow check's result is returned as is, and nothing is reset because this handler keeps
     * no state.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean =
        excludedGestureChecker.isAllowed(GestureType.scale)

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        gesturePublisher.publish(
            ScaleOngoingGestureEvent(
                PointF(detector.focusX, detector.focusY),
                detector.scaleFactor,
                detector.duration,
            ),
        )
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        gesturePublisher.publish(
            ScaleEndedEvent(
                detector.scaleFactor,
                detector.velocityX,
                detector.velocityY,
                PointF(detector.focusX, detector.focusY),
                detector.duration,
            ),
        )
    }
}
