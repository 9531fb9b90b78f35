/*
 * Turns raw double-tap coordinates into a DoubleClickGestureEvent on the gesture messenger, unless
 * the doubleTap gesture type is currently excluded. Exclusion is checked on every tap, so a change
 * in ExcludedGestureChecker takes effect from the next tap.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.DoubleClickGestureEvent
import com.obsatro.sdk.map.gesture.DoubleTapListener

internal class DoubleTapPublisher(
    private val gestureEventPublisher: EventMessenger<GestureEvent>,
    private val excludedGestureChecker: ExcludedGestureChecker,
) : DoubleTapListener {
    override fun onDoubleTap(x: Int, y: Int) {
        // An excluded tap is dropped entirely: nothing is published, and only a debug line is
        // written.
        if (excludedGestureChecker.isExcluded(GestureType.doubleTap)) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "onDoubleTap gesture is excluded.",
                    null,
                )
            }
            return
        }

        // The isLoggable guard keeps the interpolated message from being built when debug logging
        // is off.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.DEBUG, "onDoubleTapEvent: x=$x, y=$y", null)
        }
        // Coordinates are passed on unchanged; a tap at x=120, y=48 becomes Point(120, 48).
        gestureEventPublisher.publish(
            DoubleClickGestureEvent(
                Point(x, y),
            ),
        )
    }

    companion object {
        private val logClass = DoubleTapPublisher::class
    }
}
