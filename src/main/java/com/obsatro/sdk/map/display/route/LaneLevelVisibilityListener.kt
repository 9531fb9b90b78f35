package com.obsatro.sdk.map.display.route

/**
 * Notified when the lane-level view of the route is shown or hidden, which follows the zoom, the
 * lanes added and the style.
 */
public interface LaneLevelVisibilityListener {
    public fun onLaneLevelVisible()

    public fun onLaneLevelHidden()
}
