package com.obsatro.sdk.map.display.camera.domain

/**
 * The camera reached its first steady position after the map was created.
 */
internal data object InitialCameraSteady : CameraEvent
