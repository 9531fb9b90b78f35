/*
 * Passes each function received from the owner's eventChannel, in arrival order, to the owner's
 * enqueueFunction.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class DistanceTriggerProcessingCoroutine(private val owner: NavigationProcessScheduler) {

    suspend fun process() {
        for (function in owner.eventChannel) {
            owner.enqueueFunction(function)
        }
    }
}
