/*
 * Forwards each item from the hub's route channel into its function queue until that channel
 * closes.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class NavigationHandlerDispatch(private val hub: NavigationProcessScheduler) {

    suspend fun run() {
        for (opt in hub.routeChannel) {
            hub.enqueueFunction(opt)
        }
    }
}
