package com.obsatro.sdk.map.display.ui

import android.view.ViewGroup
import com.obsatro.sdk.map.display.marker.BalloonViewAdapter
import com.obsatro.sdk.map.display.ui.compass.CompassButton
import com.obsatro.sdk.map.display.ui.currentlocation.CurrentLocationButton
import com.obsatro.sdk.map.display.ui.logo.LogoView
import com.obsatro.sdk.map.display.ui.scale.ScaleView
import com.obsatro.sdk.map.display.ui.zoom.ZoomControlsView

/**
 * The controls drawn over the map.
 */
public interface UiComponents {
    public val compassButton: CompassButton
    public val currentLocationButton: CurrentLocationButton
    public val zoomControlsView: ZoomControlsView
    public val scaleView: ScaleView
    public val logoView: LogoView

    /**
     * The view holding the balloons of selected markers.
     */
    public val balloonsViewContainer: ViewGroup

    /**
     * Creates the balloons of selected markers.
     */
    public var markerBalloonViewAdapter: BalloonViewAdapter
}
