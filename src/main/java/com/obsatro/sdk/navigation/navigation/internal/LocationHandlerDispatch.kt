/*
 * Forwards each item from the hub's state channel into its function queue until that channel
 * closes.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class LocationHandlerDispatch(private val hub: NavigationProcessScheduler) {

    suspend fun run() {
        for (opt in hub.stateChannel) {
            hub.enqueueFunction(opt)
        }
    }
}
