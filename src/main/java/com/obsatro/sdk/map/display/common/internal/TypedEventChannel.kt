@file:JvmName("TypedEventChannel")

package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventListener
import java.util.WeakHashMap

/**
 * The wrapping listeners registered for typed listeners, by typed listener and channel, so the
 * same wrapper can be unregistered.
 */
private val typedListeners = WeakHashMap<EventListener<*>, MutableMap<EventChannel<*>, EventListener<*>>>()

/**
 * Registers [listener] for the events of this channel that are instances of [type].
 */
public fun <T, E : T> EventChannel<T>.register(type: Class<E>, listener: EventListener<E>) {
    val wrapper = EventListener<T> { event -> if (type.isInstance(event)) listener.onEvent(type.cast(event)) }
    synchronized(typedListeners) {
        typedListeners.getOrPut(listener) { mutableMapOf() }[this] = wrapper
    }
    register(wrapper)
}

/**
 * Unregisters [listener] registered for the events of [type] with [register].
 */
@Suppress("UNCHECKED_CAST")
public fun <T, E : T> EventChannel<T>.unregister(type: Class<E>, listener: EventListener<E>) {
    val wrapper = synchronized(typedListeners) {
        typedListeners[listener]?.remove(this)
    } as EventListener<T>? ?: return
    unregister(wrapper)
}
