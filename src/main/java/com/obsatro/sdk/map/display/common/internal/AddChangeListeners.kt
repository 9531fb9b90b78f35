package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraChangeListener
import com.obsatro.sdk.map.display.camera.CameraPosition
import com.obsatro.sdk.map.display.camera.CameraTrackingMode

/**
 * Tells [onCameraChanged] about every camera change, [onTrackingModeChanged] when a camera change
 * comes with another tracking mode, and [onLocationChanged] about the locations of the location
 * provider the map has now. Closing the returned handle removes the listeners.
 */
internal fun TomTomMap.addChangeListeners(
    onTrackingModeChanged: (CameraTrackingMode) -> Unit,
    onLocationChanged: (GeoLocation?) -> Unit,
    onCameraChanged: (CameraPosition) -> Unit,
): AutoCloseable {
    var trackingMode = cameraTrackingMode
    val cameraListener = CameraChangeListener {
        val newTrackingMode = cameraTrackingMode
        if (newTrackingMode != trackingMode) {
            trackingMode = newTrackingMode
            onTrackingModeChanged(newTrackingMode)
        }
        onCameraChanged(cameraPosition)
    }
    val provider = locationProvider
    val locationListener = OnLocationUpdateListener { onLocationChanged(it) }
    addCameraChangeListener(cameraListener)
    provider?.addOnLocationUpdateListener(locationListener)
    return AutoCloseable {
        removeCameraChangeListener(cameraListener)
        provider?.removeOnLocationUpdateListener(locationListener)
    }
}
