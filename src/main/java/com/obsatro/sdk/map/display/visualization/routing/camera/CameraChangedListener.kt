package com.obsatro.sdk.map.display.visualization.routing.camera

/**
 * The listener of camera changed events.
 */
public fun interface CameraChangedListener {

    /**
     * Callback on camera changed.
     * This callback is intended to track the camera changes and zooming.
     *
     * @param zoom Camera zoom value.
     * @param tilt Camera tilt value.
     * @param fieldOfView Camera field of view value.
     */
    public fun onCameraChanged(
        zoom: Double,
        tilt: Double,
        fieldOfView: Double,
    )
}
