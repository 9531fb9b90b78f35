/*
 * Turns move-gesture detector callbacks into gesture events on the publisher. The begin callback
 * and each move step publish only when the checker allows the move gesture type. The returned
 * Boolean tells the detector whether the callback was taken. The end callback publishes
 * unconditionally, carrying the final velocity and the end time.
 */
package com.obsatro.sdk.map.display.common.internal

import com.almeros.android.multitouch.MoveGestureDetector
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.gesture.models.MoveGestureInfo

internal class MoveGestureHandler(
    private val gesturePublisher: EventMessenger<GestureEvent>,
    private val excludedGestureChecker: ExcludedGestureChecker,
) : MoveGestureDetector.OnMoveGestureListener {

    override fun onMove(gestureInfo: MoveGestureInfo): Boolean {
        // The same first two components of MoveGestureInfo are read as deltas here and as
        // velocities in onMoveEnd.
        val (deltaX, deltaY) = gestureInfo
        return if (excludedGestureChecker.isAllowed(GestureType.move)) {
            Logger.d(logClass) { "onMove(deltaX: $deltaX, deltaY: $deltaY): true" }
            gesturePublisher.publish(MoveOngoingGestureEvent(PointF(deltaX, deltaY)))
            true
        } else {
            Logger.d(logClass) { "onMove(deltaX: $deltaX, deltaY: $deltaY): false" }
            false
        }
    }

    override fun onMoveBegin(): Boolean =
        if (excludedGestureChecker.isAllowed(GestureType.move)) {
            Logger.d(logClass) { "onMoveBegin(): true" }
            gesturePublisher.publish(MoveBeginEvent)
            true
        } else {
            Logger.d(logClass) { "onMoveBegin(): false" }
            false
        }

    /**
     * The checker is not consulted here, so an end event is published even when onMoveBegin
     * returned false.
     */
    override fun onMoveEnd(gestureInfo: MoveGestureInfo) {
        val (velocityX, velocityY, endTime) = gestureInfo
        Logger.d(logClass) { "onMoveEnd(velocityX=$velocityX, velocityY=$velocityY)" }
        gesturePublisher.publish(
            MoveEndedGestureEvent(
                PointF(velocityX, velocityY),
                endTime,
            ),
        )
    }

    private companion object {
        val logClass = MoveGestureHandler::class
    }
}
