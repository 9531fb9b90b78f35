package com.obsatro.sdk.map.display.ui.zoom

import androidx.annotation.DrawableRes

/**
 * The zoom in and zoom out buttons of the map.
 */
public interface ZoomControlsView {
    public var isVisible: Boolean

    @get:DrawableRes
    public var zoomInIcon: Int

    @get:DrawableRes
    public var zoomOutIcon: Int
}
