/*
 * Converts shove gestures into camera shove updates and tracks whether a shove is in progress.
 * accepts() filters events by exact class, and handle() then dispatches on type. A
 * CancelGestureEvent sets the active flag. A ShoveOngoingEvent goes to the inertia handler and
 * moves the camera. A ResetGestureEvent clears the flag. isEnabled() reports that flag.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

internal class CameraShoveGestureHandler(
    private val cameraService: CameraService,
    val inertiaHandler: InertiaHandler
) : EnabledState {
    private val shoveEventTypes = listOf(
        CancelGestureEvent::class.java,
        ShoveOngoingEvent::class.java,
        ResetGestureEvent::class.java,
    )

    /**
     * Only the CancelGestureEvent and ResetGestureEvent paths change this flag; shove updates
     * neither read nor change it.
     */
    private var shoveActive: Boolean = false

    override fun isEnabled(): Boolean = shoveActive

    override fun accepts(event: GestureEvent): Boolean {
        // Matching uses the exact runtime class, so subclasses of these event types are rejected.
        return shoveEventTypes.contains(event.javaClass)
    }

    override suspend fun handle(event: GestureEvent) {
        // Any other event type throws IllegalArgumentException, so callers must check accepts()
        // first.
        when (event) {
            is CancelGestureEvent -> handleShoveStartEvent()
            is ShoveOngoingEvent -> handleShoveOngoing(event)
            is ResetGestureEvent -> handleShoveEndedEvent()
            else -> throw IllegalArgumentException("Invalid event type: ${event.javaClass.name}")
        }
    }

    private fun handleShoveStartEvent() {
        // The guard builds the log message only when verbose logging is on.
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "handleShoveStartEvent()", null)
        }
        shoveActive = true
    }

    private suspend fun handleShoveOngoing(event: ShoveOngoingEvent) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "handleShoveOngoing(event=$event)", null)
        }
        // The inertia handler sees each shove step before the camera is moved.
        inertiaHandler.onGestureExecuted(event)
        // The pixel delta is scaled and negated; for example, a delta of 20 px gives a shove of
        // -0.15 * 20 = -3.0.
        cameraService.updateCamera(
            CameraOptions(
                shove = -SHOVE_SENSITIVITY * event.shoveDeltaInPixels,
                isGesture = true,
            ),
            null,
        )
    }

    private fun handleShoveEndedEvent() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "handleShoveEndedEvent()", null)
        }
        shoveActive = false
    }

    private companion object {
        private val TAG = CameraShoveGestureHandler::class
        private const val SHOVE_SENSITIVITY = 0.15
    }
}
