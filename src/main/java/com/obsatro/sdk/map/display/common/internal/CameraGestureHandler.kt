/*
 * Turns drag gestures into camera movement. A begin event cancels pending camera updates and sets
 * the moving flag. Each ongoing event moves the camera by its pixel delta. The end event either
 * cancels pending updates after a slow release or hands a scaled fling offset to the inertia
 * handler. The moving flag is only correct when events arrive as begin, then ongoing steps, then
 * end.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.common.screen.hypot
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.time.Duration

internal class CameraGestureHandler(
    private val cameraService: CameraService,
    private val inertiaHandler: InertiaHandler,
    scale: Float,
) : EnabledState {

    companion object {
        private val logClass = CameraGestureHandler::class

        private const val FLING_SCALE_BASE = 6900f
    }

    private val gestureEventTypes: List<Class<out GestureEvent>> = listOf(
        MoveBeginEvent::class.java,
        MoveOngoingGestureEvent::class.java,
        MoveEndedGestureEvent::class.java,
    )

    /**
     * Caps the fling distance along the dominant axis and grows with the constructor's scale, so a
     * scale of 2 gives 13800.
     */
    private val flingScale: Float = FLING_SCALE_BASE * scale

    private var moving: Boolean = false

    /**
     * True only between a begin event and the following end event.
     */
    override fun isEnabled(): Boolean = moving

    /**
     * Matches the exact runtime class, so subclasses of these event types are not accepted.
     */
    override fun accepts(event: GestureEvent): Boolean =
        event.javaClass in gestureEventTypes

    /**
     * Any event that accepts rejects ends in IllegalArgumentException here.
     */
    override suspend fun handle(event: GestureEvent) {
        when (event) {
            MoveBeginEvent -> handleMoveStartedEvent()
            is MoveOngoingGestureEvent -> handleMoveOngoingEvent(event)
            is MoveEndedGestureEvent ->
                handleMoveEndedEvent(
                    event.inertialOffset,
                    event.duration,
                )
            else -> throw IllegalArgumentException("Invalid event type: ${event.javaClass.name}")
        }
    }

    private fun handleMoveStartedEvent() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "handleMoveStartedEvent()", null)
        }
        moving = true

        // stop camera transition, as we are going to update camera position ourselves (move)
        cameraService.ensureOpen()
        cameraService.cameraClient.cancelPendingCameraUpdates()
    }

    private fun handleMoveOngoingEvent(event: MoveOngoingGestureEvent) {
        val delta = event.delta
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.VERBOSE,
                "handleMoveOngoingEvent(delta=$delta)",
                null,
            )
        }
        // A zero delta skips both the inertia report and the camera move.
        if (delta.x != 0f || delta.y != 0f) {
            val distanceInPixels = hypot(
                delta.x.toDouble(),
                delta.y.toDouble(),
            )
            // Only steps longer than 2 pixels count as progress for inertia. A delta of (3, 4) is
            // 5 pixels and is reported, while (1, 1) at about 1.41 is not, though both still move
            // the camera.
            if (distanceInPixels > 2.0) {
                inertiaHandler.onGestureExecuted(event)
            }

            cameraService.moveCamera(CameraOptions(moveBy = delta, noCenter = true))
        }
    }

    private fun handleMoveEndedEvent(
        velocityOffset: PointF,
        duration: Duration,
    ) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.VERBOSE,
                "handleMoveEndedEvent(velocityOffset=$velocityOffset)",
                null,
            )
        }
        // Cleared before the threshold check, so both the ignored path and the fling path end the
        // moving state.
        moving = false

        // check if velocity is higher that threshold (invisible fling)
        val velocityThresh = 10.0

        // A release of (6, 8) has length 10 and goes on to fling, while (6, 7) at about 9.2 stops
        // here.
        if (velocityOffset.hypot() < velocityThresh) {
            // stop flinging transition
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.VERBOSE,
                    "handleMoveEndedEvent(): ignore fling, lower than thresh",
                    null,
                )
            }
            cameraService.ensureOpen()
            cameraService.cameraClient.cancelPendingCameraUpdates()
            return
        }

        // decide to fast scale the offset fling (if fling is really fast)
        val maxDistance = maxOf(abs(velocityOffset.x), abs(velocityOffset.y))
        // maxDistance cannot be zero here, because a vector at least 10 long has a nonzero
        // component.
        val scale = flingScale / maxDistance
        // limit fast scale up to some threshold
        val slowDown = minOf(scale, 3.0f / 4.0f)
        // With scale 1, a release of (20000, 0) gives 6900/20000 = 0.345 and moves by (6900, 0). A
        // release of (5000, 0) gives 1.38, capped to 0.75, and moves by (3750, 0), so the dominant
        // axis never exceeds flingScale.
        val moveBy = PointF(
            velocityOffset.x * slowDown,
            velocityOffset.y * slowDown,
        )

        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.VERBOSE,
                "handleMoveEndedEvent(): processing moveBy=$moveBy",
                null,
            )
        }
        // The duration is passed in whole milliseconds, dropping any fraction.
        inertiaHandler.handleInertia(
            type = GestureType.move,
            cameraOptions = CameraOptions(moveBy = moveBy, noCenter = true),
            duration = duration.inWholeMilliseconds,
        )
    }
}
