/*
 * Marker update carrying a new screen point as its value.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF

internal class PointFPropertyValue(val newValue: PointF) : MarkerUpdate
