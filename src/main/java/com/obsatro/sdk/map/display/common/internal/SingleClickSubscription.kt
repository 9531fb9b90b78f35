package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent

/**
 * Unregisters a map single click listener from the map gesture channel when closed.
 */
internal class SingleClickSubscription(
    private val channel: EventChannel<MapGestureEvent>,
    private val listener: EventListener<MapSingleClickGestureEvent>,
) : AutoCloseable {
    override fun close() {
        channel.unregister(MapSingleClickGestureEvent::class.java, listener)
    }
}
