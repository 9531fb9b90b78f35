package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

/**
 * A quick scale (double tap and drag) began at [focalPoint].
 */
internal data class QuickScaleStartedEvent(val focalPoint: PointF) : GestureEvent()
