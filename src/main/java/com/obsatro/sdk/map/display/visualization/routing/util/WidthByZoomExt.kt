/*
 * Checks a list of width/zoom pairs and throws IllegalArgumentException on the first negative
 * width, negative zoom or repeated zoom, naming the variable and the index.
 */
package com.obsatro.sdk.map.display.visualization.routing.util

import com.obsatro.sdk.map.display.common.WidthByZoom

internal fun List<WidthByZoom>.validateWidthAndZoomValues(
    variableName: String,
) {
    forEachIndexed { index, widthByZoom ->
        require(widthByZoom.width >= 0) {
            "Widths in `$variableName` must be non-negative. At index $index it was ${widthByZoom.width}."
        }

        require(widthByZoom.zoom >= 0) {
            "Zooms in `$variableName` must be non-negative. At index $index it was ${widthByZoom.zoom}."
        }

        // Each element is counted against the whole list, so the first of two duplicates fails.
        // With zooms [5, 8, 5], index 0 is reported, before any later negative value is reached.
        require(count { it.zoom == widthByZoom.zoom } == 1) {
            "Zooms in `$variableName` must be unique. At index $index the value ${widthByZoom.zoom} was a duplication."
        }
    }
}
