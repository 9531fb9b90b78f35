/*
 * Turns quick-scale gesture events into camera zoom changes. A start event records the focal point
 * and marks the gesture active, each ongoing event applies a zoom through CameraService and
 * reports the event to InertiaHandler, and an end event clears the active flag and, when release
 * speed reaches the threshold, passes a clamped zoom to the inertia handler. isEnabled reports
 * whether a quick scale is in progress.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.toPoint
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

internal class QuickScaleHandler(
    private val cameraService: CameraService,
    private val inertiaHandler: InertiaHandler,
    private val threshold: Int,
) : EnabledState {
    companion object {
        private val logClass = QuickScaleHandler::class
    }

    private var quickScaleActive = false
    private val quickScaleEventTypes = listOf(
        QuickScaleStartedEvent::class.java,
        QuickScaleOngoingEvent::class.java,
        QuickScaleEndEvent::class.java,
    )

    override fun isEnabled(): Boolean = quickScaleActive

    /**
     * Kept from the start event and reused by every later zoom; before any start it is the origin.
     */
    private var focalPoint: Point = Point(0, 0)

    /**
     * Exact class comparison: subclasses of the three event types are not accepted.
     */
    override fun accepts(event: GestureEvent) = quickScaleEventTypes.contains(event::class.java)

    override suspend fun handle(event: GestureEvent) {
        when (event) {
            is QuickScaleStartedEvent -> handleQuickScaleStarted(event.focalPoint.toPoint())
            is QuickScaleOngoingEvent -> handleQuickScale(event)
            is QuickScaleEndEvent -> handleQuickScaleEnded(event.scaleFactor, event.velocityX, event.velocityY, event.duration)
        }
    }

    private fun handleQuickScaleStarted(focalPoint: Point) {
        Logger.v(logClass) {
            "handleQuickScaleStarted(focalPoint=$focalPoint)"
        }
        quickScaleActive = true
        this.focalPoint = focalPoint
    }

    private suspend fun handleQuickScale(
        event: QuickScaleOngoingEvent,
    ) {
        val scaleFactor = event.scaleFactor
        // Unlike the end event, ongoing scale factors are used unclamped.
        val cameraOptions = createCameraOptions(scaleFactor)
        Logger.v(logClass) {
            "handleQuickScale scaleFactor=$scaleFactor, focalPoint=$focalPoint"
        }
        cameraService.applyCameraOptions(cameraOptions, null)
        inertiaHandler.onGestureExecuted(event)
    }

    private suspend fun handleQuickScaleEnded(
        scaleFactor: Double,
        velocityX: Float,
        velocityY: Float,
        duration: Long,
    ) {
        quickScaleActive = false
        // Release speed is the length of the velocity vector; for example velocities 3 and 4 give
        // 5, which with a threshold of 6 ends the gesture with no inertia.
        val hypotenuseVector = Math.hypot(velocityX.toDouble(), velocityY.toDouble()).toFloat()
        if (hypotenuseVector < threshold) {
            Logger.v(logClass) {
                "handleQuickScaleEnded threshold is not reached."
            }
        } else {
            // Clamped to 0.25..4.0, so a factor of 10 becomes 4.0 and 0.1 becomes 0.25.
            val sanitizedScaleFactor = scaleFactor.coerceIn(0.25, 4.0)
            val cameraOptions = createCameraOptions(sanitizedScaleFactor)
            Logger.v(logClass) {
                "handleQuickScale scaleFactor=$sanitizedScaleFactor, focalPoint=$focalPoint"
            }
            inertiaHandler.handleInertia(
                type = GestureType.quickScale,
                cameraOptions = cameraOptions,
                duration
            )
        }
    }

    /**
     * The focal point is used as anchor only when the current zoom is above 2.0; at 2.0 or below
     * the options carry no anchor.
     */
    fun createCameraOptions(scaleFactor: Double): CameraOptions =
        if (cameraService.currentPosition().zoom > 2.0) {
            CameraOptions(zoom = scaleFactor, anchor = focalPoint, isGesture = true)
        } else {
            CameraOptions(zoom = scaleFactor, isGesture = true)
        }
}
