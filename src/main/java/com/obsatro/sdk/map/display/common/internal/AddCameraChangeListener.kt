package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraChangeListener
import com.obsatro.sdk.map.display.camera.CameraPosition

/**
 * Calls [listener] with the camera position on every camera change. Closing the returned handle
 * removes it.
 */
internal fun TomTomMap.addCameraChangeListener(listener: (CameraPosition) -> Unit): AutoCloseable {
    val cameraListener = CameraChangeListener { listener(cameraPosition) }
    addCameraChangeListener(cameraListener)
    return AutoCloseable { removeCameraChangeListener(cameraListener) }
}
