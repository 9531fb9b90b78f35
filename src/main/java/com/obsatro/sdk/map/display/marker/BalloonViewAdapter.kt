package com.obsatro.sdk.map.display.marker

import android.view.View

/**
 * Creates the balloon shown above a selected marker.
 */
public interface BalloonViewAdapter {
    public fun onCreateBalloonView(marker: Marker): View
}
