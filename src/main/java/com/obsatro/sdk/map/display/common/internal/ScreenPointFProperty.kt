/*
 * A MarkerUpdate that carries a single new PointF screen value.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF

internal class ScreenPointFProperty(val newValue: PointF) : MarkerUpdate
