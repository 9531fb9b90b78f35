package com.obsatro.sdk.map.display.common.internal

internal class CameraZoomSupplier(
    private val cameraService: CameraService,
) : () -> Zoom {
    /**
     * Reads the current camera state on every call, so zoom is never cached.
     */
    override fun invoke(): Zoom {
        val cameraState = cameraService.currentCamera()
        return cameraState.zoom
    }
}
