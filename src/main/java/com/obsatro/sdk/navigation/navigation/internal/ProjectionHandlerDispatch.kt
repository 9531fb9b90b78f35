/*
 * Runs each queued function from the hub's function channel in turn, yielding after each so other
 * coroutines can run.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlinx.coroutines.yield

internal class ProjectionHandlerDispatch(private val hub: NavigationProcessScheduler) {

    suspend fun run() {
        for (opt in hub.functionChannel) {
            opt()
            // Let other coroutines run between functions
            yield()
        }
    }
}
