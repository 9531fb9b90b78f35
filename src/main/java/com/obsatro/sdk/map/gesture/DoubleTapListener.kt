package com.obsatro.sdk.map.gesture

/**
 * Told about double taps found by a [DoubleClickDetector].
 */
public fun interface DoubleTapListener {
    /**
     * The view was tapped twice in quick succession, the second time at ([x], [y]) pixels.
     */
    public fun onDoubleTap(x: Int, y: Int)
}
