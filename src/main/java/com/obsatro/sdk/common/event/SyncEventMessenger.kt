package com.obsatro.sdk.common.event

import java.util.concurrent.CopyOnWriteArraySet

/**
 * [EventMessenger] that delivers each event synchronously, on the publishing thread, to the
 * listeners registered at the time of publishing, in registration order.
 */
class SyncEventMessenger<T> : EventMessenger<T> {
    private val listeners = CopyOnWriteArraySet<EventListener<T>>()

    override fun register(listener: EventListener<T>) {
        listeners.add(listener)
    }

    override fun unregister(listener: EventListener<T>) {
        listeners.remove(listener)
    }

    override fun publish(event: T) {
        listeners.forEach { it.onEvent(event) }
    }
}
