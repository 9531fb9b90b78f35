package com.obsatro.sdk.common.event

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

/**
 * [EventMessenger] that delivers events on the thread of a [Looper] (the adaptation thread),
 * whichever thread publishes them. Events are delivered in publishing order to the listeners
 * registered at delivery time. After [close], pending events are dropped and new ones are
 * ignored.
 */
class AdaptationThreadEventMessenger<T> private constructor(looper: Looper) : EventMessenger<T>, AutoCloseable {
    private val handler = Handler(looper)
    private val listeners = CopyOnWriteArraySet<EventListener<T>>()

    @Volatile
    private var closed = false

    override fun register(listener: EventListener<T>) {
        listeners.add(listener)
    }

    override fun unregister(listener: EventListener<T>) {
        listeners.remove(listener)
    }

    override fun publish(event: T) {
        if (closed) return
        handler.post {
            if (!closed) listeners.forEach { it.onEvent(event) }
        }
    }

    override fun close() {
        closed = true
        handler.removeCallbacksAndMessages(null)
        listeners.clear()
    }

    companion object {
        /**
         * @return A messenger that delivers its events on the main thread.
         */
        fun <T> newMainThreadEventMessenger(): AdaptationThreadEventMessenger<T> =
            AdaptationThreadEventMessenger(Looper.getMainLooper())
    }
}
