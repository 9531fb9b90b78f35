package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent

/**
 * Unregisters a map long click listener from the map gesture channel when closed.
 */
internal class DoubleTapSubscription(
    private val channel: EventChannel<MapGestureEvent>,
    private val listener: EventListener<LongClickMapGestureEvent>,
) : AutoCloseable {
    override fun close() {
        channel.unregister(LongClickMapGestureEvent::class.java, listener)
    }
}
