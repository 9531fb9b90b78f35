/*
 * Converts rotate detector callbacks into gesture events. It also keeps a running sum of the
 * rotation deltas, so the end event carries the whole angle. The sum is reset in onRotateBegin
 * only when rotation is allowed, grows in each onRotate and is read in onRotateEnd. Begin
 * publishes no event.
 */
package com.obsatro.sdk.map.display.common.internal

import com.almeros.android.multitouch.RotateGestureDetector
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

/**
 * Publishes the rotation gestures found by the rotate detector, unless rotation is excluded.
 */
internal class RotateGestureHandler(
    private val gesturePublisher: EventPublisher<GestureEvent>,
    private val excludedGestureChecker: ExcludedGestureChecker,
) : RotateGestureDetector.OnRotateGestureListener {

    /**
     * Degrees summed over the current gesture. For example, deltas of 5, -2 and 10 give 13 at the
     * end.
     */
    private var totalRotation = 0.0

    override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
        if (!excludedGestureChecker.isAllowed(GestureType.rotation)) return false
        // Reset for each gesture, so the total does not include earlier gestures.
        totalRotation = 0.0
        return true
    }

    override fun onRotate(detector: RotateGestureDetector): Boolean {
        // Summed before publishing, but the ongoing event itself carries only this step's delta.
        totalRotation += detector.rotationDegreesDelta
        gesturePublisher.publish(
            RotateOngoingGestureEvent(
                detector.rotationDegreesDelta,
                PointF(detector.focusX, detector.focusY),
                detector.duration,
            ),
        )
        return true
    }

    override fun onRotateEnd(detector: RotateGestureDetector) {
        gesturePublisher.publish(
            RotateEndedGestureEvent(
                PointF(detector.focusX, detector.focusY),
                totalRotation,
                detector.duration,
            ),
        )
    }
}
