package com.obsatro.sdk.map.display.ui

/**
 * Specifies the margin for a certain object in a view.
 *
 * @param left - Space between the left edge of the screen and the left side of the object
 * @param top - Space between the top edge of the screen and the top side of the object
 * @param right - Space between the right edge of the screen and the right side of the object
 * @param bottom - Space between the bottom edge of the screen and the bottom side of the object
 */
public data class Margin(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    /**
     * Every side must be zero or more; any negative value throws IllegalArgumentException at
     * construction.
     */
    init {
        require(left >= 0) { "left must be >= 0" }
        require(top >= 0) { "top must be >= 0" }
        require(right >= 0) { "right must be >= 0" }
        require(bottom >= 0) { "bottom must be >= 0" }
    }
}
