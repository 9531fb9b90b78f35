/*
 * Supplies the camera's zoom, read afresh from the camera service's current position on each call.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.camera.ZoomLevel

internal class CameraZoomSupplier(
    private val cameraService: CameraService,
) : () -> ZoomLevel {
    override fun invoke(): ZoomLevel {
        val cameraState = cameraService.currentPosition()
        return cameraState.zoom
    }
}
