/*
 * Applies an action to every element of the set in order, inside one coroutine launched in the
 * given scope.
 */
package com.obsatro.sdk.common.coroutines

import java.util.concurrent.CopyOnWriteArraySet
import java.util.function.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> CopyOnWriteArraySet<T>.forEachInCoroutine(
    coroutineScope: CoroutineScope,
    action: Consumer<in T>
) {
    // The iterator is a snapshot taken now, so later changes to the set are not seen.
    val iterator = iterator()
    coroutineScope.launch {
        while (iterator.hasNext()) {
            action.accept(iterator.next())
        }
    }
}
