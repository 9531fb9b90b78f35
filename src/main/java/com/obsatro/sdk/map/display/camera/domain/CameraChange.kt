package com.obsatro.sdk.map.display.camera.domain

/**
 * The camera position changed.
 */
internal data object CameraChange : CameraEvent
