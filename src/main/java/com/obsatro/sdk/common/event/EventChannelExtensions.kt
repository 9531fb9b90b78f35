package com.obsatro.sdk.common.event

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/**
 * The events of this channel as a cold [Flow]. Each collector registers a listener when it starts
 * and unregisters it when it stops. Events are kept in order and buffered without limit, so
 * publishing never blocks on a slow collector.
 */
fun <T> EventChannel<T>.asFlow(): Flow<T> = callbackFlow {
    val listener = EventListener<T> { trySend(it) }
    register(listener)
    awaitClose { unregister(listener) }
}.buffer(Channel.UNLIMITED)

/**
 * Suspends until [event] is published on this channel. Only events published after the call are
 * considered.
 */
suspend fun <T> EventChannel<T>.awaitEvent(event: T) {
    asFlow().first { it == event }
}
