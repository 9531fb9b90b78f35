/*
 * Passes each function received from the owner's arrivalChannel, in arrival order, to the owner's
 * enqueueFunction.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class RouteTriggerProcessingCoroutine(private val owner: NavigationProcessScheduler) {

    suspend fun process() {
        for (function in owner.arrivalChannel) {
            owner.enqueueFunction(function)
        }
    }
}
