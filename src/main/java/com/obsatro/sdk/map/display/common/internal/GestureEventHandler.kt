package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

/**
 * Makes the map react to the gesture events it accepts.
 */
interface GestureEventHandler {
    fun accepts(event: GestureEvent): Boolean

    suspend fun handle(event: GestureEvent)
}
