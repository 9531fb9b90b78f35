/*
 * Passes each function received from the owner's commandChannel, in arrival order, to the owner's
 * enqueueFunction.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class EventTriggerProcessingCoroutine(private val owner: NavigationProcessScheduler) {

    suspend fun process() {
        for (function in owner.commandChannel) {
            owner.enqueueFunction(function)
        }
    }
}
