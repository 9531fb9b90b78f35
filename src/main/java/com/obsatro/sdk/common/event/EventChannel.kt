package com.obsatro.sdk.common.event

import kotlinx.coroutines.flow.Flow

/**
 * A channel that listeners register with to receive its events.
 */
interface EventChannel<out T> {
    /**
     * Registers [listener] for the events published from now on. Registering a listener that is
     * already registered has no effect.
     */
    fun register(listener: EventListener<T>)

    /**
     * Unregisters [listener]. Unregistering a listener that is not registered has no effect.
     */
    fun unregister(listener: EventListener<T>)

    /**
     * The events of this channel as a cold [Flow]: each collector registers its own listener for
     * as long as it collects.
     */
    val events: Flow<T>
        get() = asFlow()
}
