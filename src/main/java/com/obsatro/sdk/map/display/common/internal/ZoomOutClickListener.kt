package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.camera.CameraOptions

/**
 * Zooms the map of [controller] out by one level, animated.
 */
internal class ZoomOutClickListener(private val controller: UiComponentsController) : () -> Unit {
    override fun invoke() {
        val map = controller.tomTomMap
        map.animateCamera(CameraOptions(zoom = map.cameraPosition.zoom - 1.0))
    }
}
