package com.obsatro.sdk.map.display.camera

/**
 * Notified whenever the camera position changes.
 */
public fun interface CameraChangeListener {
    public fun onCameraChange()
}
