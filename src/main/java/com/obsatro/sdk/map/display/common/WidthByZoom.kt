package com.obsatro.sdk.map.display.common

/**
 * Represents dimension value (width, height, etc.) depending on current zoom level
 * @param width Dimension value
 * @param zoom Zoom level
 */
data class WidthByZoom(
    val width: Double,
    val zoom: Double = DEFAULT_ZOOM_LEVEL,
) {
    internal companion object {
        /**
         * Zoom level used when a width is created without one.
         */
        const val DEFAULT_ZOOM_LEVEL = 11.0
    }
}
