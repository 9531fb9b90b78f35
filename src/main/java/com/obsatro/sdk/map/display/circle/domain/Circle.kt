/*
 * Holds one map circle's state as an immutable value; hide and show return copies with only
 * visibility changed, so callers must keep the result. The outline color defaults to 0, which is
 * fully transparent in ARGB.
 */
package com.obsatro.sdk.map.display.circle.domain

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.circle.Radius

internal data class Circle(
    val id: CircleId,
    val isClickable: Boolean,
    val isVisible: Boolean = true,
    val coordinate: GeoPoint,
    val radius: Radius,
    // Opaque blue (ARGB 0xFF0000FF).
    val fillColor: Int = 0xFF0000FF.toInt(),
    val outlineColor: Int = 0,
    val outlineRadius: Double = 0.0,
    val tag: String? = null) {

    fun hide(): Circle = copy(isVisible = false)

    fun show(): Circle = copy(isVisible = true)

    companion object {
        const val LAYER_NAME: String = "circle-shape"
    }
}
