/*
 * Handles a double-click by zooming the camera, anchored at the clicked spot when that spot maps
 * to a coordinate. handle first clears pending camera work, then checks whether the click point
 * converts to a map coordinate. It then builds CameraOptions with the same zoom value and
 * animation either way and starts a 500 ms camera animation. The dispatcher is expected to call
 * accepts before handle, because handle casts the event without checking.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.toAnchorPoint
import com.obsatro.sdk.map.display.gesture.domain.DoubleClickGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Double click gesture handler.
 */
internal class DoubleClickGestureHandler(
    private val cameraService: CameraService,
    private val mapService: MapDisplayClientFacade,
) : GestureEventHandler {

    override suspend fun handle(event: GestureEvent) {
        Logger.v(TAG) { "handle(event=$event)" }
        // Queued replay animations and pending camera updates are cancelled before the new
        // animation, so they do not run alongside or after it.
        cameraService.cancelEnqueuedReplayAnimations()
        cameraService.cameraClient.cancelPendingCameraUpdates()
        // Throws ClassCastException for any event that accepts would reject.
        val clickPoint = (event as DoubleClickGestureEvent).point
        val cameraOptions = if (isClickOnMap(clickPoint)) {
            val coordinatesOfTheClick = clickPoint.toAnchorPoint(mapService, cameraService)

            // The anchor comes from the click point, so zooming keeps that spot as its anchor.
            CameraOptions(
                zoom = CAMERA_OPTIONS_GESTURE_INCREASE_ZOOM_LEVEL,
                animateZoom = true,
                anchor = coordinatesOfTheClick,
            )
        } else {
            // With no map coordinate for the click, the zoom runs without an anchor.
            CameraOptions(
                zoom = CAMERA_OPTIONS_GESTURE_INCREASE_ZOOM_LEVEL,
                animateZoom = true,
            )
        }
        Logger.v(TAG) { "clickPoint: $clickPoint, cameraOptions: $cameraOptions" }
        cameraService.animateCamera(cameraOptions, ANIMATION_DURATION)
    }

    override fun accepts(event: GestureEvent): Boolean = event is DoubleClickGestureEvent

    /**
     * A Right from coordinateForPoint counts as on the map and a Left as off it; the coordinate
     * itself is thrown away.
     */
    private suspend fun isClickOnMap(clickPoint: Point): Boolean =
        mapService.mapConversionsClient.coordinateForPoint(clickPoint).fold(
            ifLeft = { false },
            ifRight = { true },
        ).also { Logger.v(TAG) { "isClickOnMap ? $it" } }

    private companion object {
        val TAG = DoubleClickGestureHandler::class
        val ANIMATION_DURATION: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
        const val CAMERA_OPTIONS_GESTURE_INCREASE_ZOOM_LEVEL = 2.0
    }
}
