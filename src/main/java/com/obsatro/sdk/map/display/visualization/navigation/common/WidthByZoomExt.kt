package com.obsatro.sdk.map.display.visualization.navigation.common

import com.obsatro.sdk.map.display.common.WidthByZoom

/**
 * Extension to validate a list of [WidthByZoom] values.
 * Checks if the values are non-negative and if the zoom values are unique.
 *
 * @param variableName name of the variable used in the error messages.
 */
internal fun List<WidthByZoom>.validateWidthAndZoomValues(variableName: String) {
    // Throws IllegalArgumentException at the first element that breaks a rule. An empty list
    // passes.
    forEachIndexed { index, widthByZoom ->
        require(widthByZoom.width >= 0.0) {
            "Widths in `$variableName` must be non-negative. " +
                "At index $index it was ${widthByZoom.width}."
        }
        require(widthByZoom.zoom >= 0.0) {
            "Zooms in `$variableName` must be non-negative. " +
                "At index $index it was ${widthByZoom.zoom}."
        }
        // Zooms are compared with exact Double equality. For zooms [10, 12, 10], this check fails
        // at index 0.
        require(count { it.zoom == widthByZoom.zoom } == 1) {
            "Zooms in `$variableName` must be unique. " +
                "At index $index the value ${widthByZoom.zoom} was a duplication." +
                ""
        }
    }
}
