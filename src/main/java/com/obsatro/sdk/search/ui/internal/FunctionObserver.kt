/*
 * Wraps a Kotlin lambda as a lifecycle Observer. Equality and hash code follow the wrapped lambda,
 * so two wrappers of the same function count as one observer, for example when one is removed.
 */
package com.obsatro.sdk.search.ui.internal

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
