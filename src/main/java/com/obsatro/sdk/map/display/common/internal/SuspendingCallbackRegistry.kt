/*
 * Collects suspending callbacks under a mutex and later runs them all, the most recently
 * registered first.
 */
package com.obsatro.sdk.map.display.common.internal

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

internal class SuspendingCallbackRegistry {
    private val mutex = Mutex()
    private val callbacks = mutableListOf<NonCancellableContextCoroutine>()

    suspend fun register(block: suspend () -> Unit) {
        mutex.withLock {
            // Each block is stored together with the registering caller's coroutine context.
            callbacks.add(NonCancellableContextCoroutine(coroutineContext, block))
        }
    }

    suspend fun invokeAll() {
        // A reversed copy is taken under the lock; the callbacks run outside of it.
        mutex.withLock {
            // Mutex is not reentrant, so running outside the lock lets a callback call register or
            // clear without deadlocking. Callbacks stay registered, so a second invokeAll runs
            // them again.
            callbacks.reversed()
        }.forEach { it() }
    }

    suspend fun clear() = mutex.withLock {
        callbacks.clear()
    }
}
