package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF

/**
 * Sets the anchor of the shield image of a marker to [value].
 */
internal class ShieldAnchorSpec(val value: PointF) : MarkerUpdate
