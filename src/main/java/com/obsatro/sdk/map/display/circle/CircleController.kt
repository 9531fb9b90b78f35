package com.obsatro.sdk.map.display.circle

/**
 * Draws circles on the map. All calls must be made on the main thread.
 */
public interface CircleController {
    public fun addCircle(options: CircleOptions): Circle

    /**
     * Removes the circles with [tag], or all circles when it is `null`.
     */
    public fun removeCircles(tag: String? = null)
}
