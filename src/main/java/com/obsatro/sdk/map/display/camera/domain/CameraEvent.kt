package com.obsatro.sdk.map.display.camera.domain

/**
 * A change of the map camera reported by the camera client.
 */
internal sealed interface CameraEvent
