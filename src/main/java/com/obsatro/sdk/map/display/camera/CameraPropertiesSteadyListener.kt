package com.obsatro.sdk.map.display.camera

/**
 * Notified with the final camera position when the camera has stopped moving.
 */
public fun interface CameraPropertiesSteadyListener {
    public fun onCameraPropertiesSteady(cameraPosition: CameraPosition)
}
