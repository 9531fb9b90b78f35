package com.obsatro.sdk.map.display.camera.domain

/**
 * Listens to the camera requests and updates of a [CameraClient].
 */
internal interface CameraListener {
    /**
     * A camera update was requested. [deferUpdates] says whether the next steady state should be
     * reported only once no further update follows shortly.
     */
    fun onCameraUpdateRequested(deferUpdates: Boolean)

    /**
     * The camera changed or became steady.
     */
    fun onCameraUpdated(event: CameraEvent)
}
