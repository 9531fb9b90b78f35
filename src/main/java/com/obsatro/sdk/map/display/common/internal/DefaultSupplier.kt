/*
 * A function object that returns the MagnitudeSerializer object on every call, shared through one
 * instance.
 */
package com.obsatro.sdk.map.display.common.internal

internal class DefaultSupplier : () -> Any {
    override operator fun invoke(): Any = MagnitudeSerializer

    companion object {
        val instance = DefaultSupplier()
    }
}
