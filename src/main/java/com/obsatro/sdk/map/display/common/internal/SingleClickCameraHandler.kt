/*
 * Handles single-click and anchored gesture events by stopping camera motion. For anchored events
 * it also animates a zoom update around the event point. Both kinds first cancel the running
 * animation and any pending camera updates, so earlier motion does not compete with the new
 * gesture. A plain single click only stops the camera.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.SingleClickGestureEvent
import kotlin.time.Duration.Companion.milliseconds

internal class SingleClickCameraHandler(private val cameraService: CameraService) : GestureEventHandler {
    override fun accepts(event: GestureEvent): Boolean =
        event is SingleClickGestureEvent || event is AnchoredGestureEvent

    override suspend fun handle(event: GestureEvent) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "handle(event=$event)", null)
        }
        cameraService.cancelAnimation()
        cameraService.cameraClient.cancelPendingCameraUpdates()
        if (event is AnchoredGestureEvent) {
            // Only anchored events reach this update, which is animated over ANIMATION_TIME (500
            // ms) with the event point as the anchor.
            cameraService.updateCamera(
                CameraOptions(
                    zoom = 0.5,
                    anchor = event.point,
                    isGesture = true,
                ),
                animationDuration = ANIMATION_TIME,
            )
        }
    }

    private companion object {
        val TAG = SingleClickCameraHandler::class
        val ANIMATION_TIME = 500.milliseconds
    }
}
