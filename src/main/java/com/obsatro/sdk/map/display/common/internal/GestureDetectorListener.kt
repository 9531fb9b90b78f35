/*
 * Receives callbacks from the platform GestureDetector and turns a confirmed single tap or a long
 * press into a click event with integer screen coordinates on gesturePublisher. Both callbacks
 * first ask excludedGestureChecker about GestureType.move, so a view registered against moving the
 * map also silences clicks.
 */
package com.obsatro.sdk.map.display.common.internal

import android.view.GestureDetector
import android.view.MotionEvent
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.LongClickGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.SingleClickGestureEvent

/**
 * Publishes confirmed single taps and long presses found by the platform gesture detector. Taps
 * are withheld while moving the map is excluded.
 */
internal class GestureDetectorListener(
    private val gesturePublisher: EventPublisher<GestureEvent>,
    private val excludedGestureChecker: ExcludedGestureChecker,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claims every down event, so the detector's onTouchEvent returns true for it and a caller
     * forwarding that result keeps receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Returning false reports the tap as not consumed.
        if (excludedGestureChecker.isExcluded(GestureType.move)) return false
        // This callback comes only when no second tap followed, so a double tap is not also
        // published as a single click. toInt truncates, so an x of 10.7 becomes 10.
        gesturePublisher.publish(SingleClickGestureEvent(Point(e.x.toInt(), e.y.toInt())))
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        if (excludedGestureChecker.isExcluded(GestureType.move)) return
        gesturePublisher.publish(LongClickGestureEvent(Point(e.x.toInt(), e.y.toInt())))
    }
}
