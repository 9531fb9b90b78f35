package com.obsatro.sdk.navigation.tracking

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * A value that can be observed as a [StateFlow] and changed with [update].
 *
 * @param initialValue Provides the value the flow starts with.
 */
internal class StateFlowValue<T>(initialValue: () -> T) {

    private val state = MutableStateFlow(initialValue())

    /**
     * The observable value.
     */
    val flow: StateFlow<T> get() = state

    /**
     * Replaces the value with the result of [transform] applied to the current one.
     */
    fun update(transform: (T) -> T) {
        state.update(transform)
    }
}
