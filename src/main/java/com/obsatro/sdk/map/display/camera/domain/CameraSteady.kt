package com.obsatro.sdk.map.display.camera.domain

/**
 * The camera stopped moving.
 */
internal data object CameraSteady : CameraEvent
