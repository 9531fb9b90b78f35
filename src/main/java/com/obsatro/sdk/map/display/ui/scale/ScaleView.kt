package com.obsatro.sdk.map.display.ui.scale

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.map.display.ui.Margin

/**
 * The scale bar of the map.
 */
public interface ScaleView {
    /**
     * The units the scale is given in.
     */
    public var units: UnitSystem
    public var margin: Margin
    public var isVisible: Boolean

    /**
     * Shows [distance] as the length of the bar.
     */
    public fun changeScale(distance: Distance)

    public fun show()

    public fun hide()
}
