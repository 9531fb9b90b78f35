package com.obsatro.sdk.common.android.ui

import android.view.View

/**
 * The edges of a view in screen coordinates, in pixels.
 */
data class ViewBoundaries(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) {
    /**
     * The width, [right] minus [left].
     */
    val width: Int get() = right - left

    /**
     * The height, [bottom] minus [top].
     */
    val height: Int get() = bottom - top
}

/**
 * @return The boundaries of this view on the screen, from its location on screen and its measured
 * size.
 */
fun View.viewBoundaries(): ViewBoundaries {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return ViewBoundaries(location[0], location[1], location[0] + width, location[1] + height)
}
