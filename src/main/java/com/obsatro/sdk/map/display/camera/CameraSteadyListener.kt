package com.obsatro.sdk.map.display.camera

/**
 * Notified when the camera has stopped moving.
 */
public fun interface CameraSteadyListener {
    public fun onCameraSteady()
}
