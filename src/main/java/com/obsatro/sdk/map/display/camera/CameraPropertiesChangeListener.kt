package com.obsatro.sdk.map.display.camera

/**
 * Notified with the new camera position whenever it changes.
 */
public fun interface CameraPropertiesChangeListener {
    public fun onCameraPropertiesChange(cameraPosition: CameraPosition)
}
