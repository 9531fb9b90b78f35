/*
 * Adapts a plain function into a LiveData observer, and makes equality and hashing depend only on
 * the wrapped function, so two adapters around the same function compare equal.
 */
package com.pelvorix.navigation.app.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any observer that also exposes a function delegate is equal when the two delegates are
     * equal, and hashCode below is kept consistent with that.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
