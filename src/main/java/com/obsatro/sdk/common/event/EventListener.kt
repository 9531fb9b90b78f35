package com.obsatro.sdk.common.event

/**
 * Receives the events published on an [EventChannel] it is registered with.
 */
fun interface EventListener<in T> {
    /**
     * Called for every published event.
     *
     * @param event The published event.
     */
    fun onEvent(event: T)
}
