package com.obsatro.sdk.common.event

/**
 * Publishes events to the listeners of a channel.
 */
interface EventPublisher<in T> {
    /**
     * Delivers [event] to the registered listeners.
     */
    fun publish(event: T)
}
