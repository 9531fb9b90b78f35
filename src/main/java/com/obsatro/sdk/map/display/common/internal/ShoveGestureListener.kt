/*
 * Turns shove gesture callbacks into gesture events: a shove begins only if the shove gesture type
 * is allowed, and begin, ongoing and end publish a cancel event, a pixel-delta event and a reset
 * event, in that order.
 */
package com.obsatro.sdk.map.display.common.internal

import com.almeros.android.multitouch.ShoveGestureDetector
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

internal class ShoveGestureListener(
    private val gesturePublisher: EventMessenger<GestureEvent>,
    private val excludedGestureChecker: ExcludedGestureChecker,
) : ShoveGestureDetector.SimpleOnShoveGestureListener() {
    override fun onShove(detector: ShoveGestureDetector): Boolean {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(logTag, LogLevel.DEBUG, "onShove()", null)
        }
        gesturePublisher.publish(ShoveOngoingEvent(detector.shovePixelsDelta))
        return true
    }

    override fun onShoveBegin(detector: ShoveGestureDetector): Boolean {
        val allowed = excludedGestureChecker.isAllowed(GestureType.shove)
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(logTag, LogLevel.DEBUG, "onShoveBegin(): $allowed", null)
        }
        // Returning false tells the detector the shove was not begun, and no cancel event is
        // published for it.
        if (!allowed) return false

        // The cancel event goes out once per accepted shove, before any ongoing event with a pixel
        // delta.
        gesturePublisher.publish(CancelGestureEvent.instance)
        return true
    }

    override fun onShoveEnd(detector: ShoveGestureDetector) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(logTag, LogLevel.DEBUG, "onShoveEnd()", null)
        }
        // Each end publishes a reset event, whatever deltas came before it.
        gesturePublisher.publish(ResetGestureEvent.instance)
    }

    private companion object {
        private val logTag = ShoveGestureListener::class
    }
}
