/*
 * Pairs each value with its predecessor and drops repeats of the current value. For example, 1, 1,
 * 2 with an initial value of 0 emits (null, 0), (0, 1), (1, 2).
 */
package com.obsatro.sdk.map.display.visualization.common.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.runningFold

internal fun <T> Flow<T>.mapWithPrevious(initialValue: T): Flow<Pair<T?, T>> =
    runningFold(Pair<T?, T>(null, initialValue)) { previous, value -> Pair(previous.second, value) }
        .distinctUntilChanged { old, new -> old.second == new.second }
