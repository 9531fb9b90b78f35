/*
 * Wraps one NavigationSessionWriter and exposes the class reference as TAG.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class EngineInvokerHolder(
    val engineInvoker: NavigationSessionWriter,
) {

    companion object {
        val TAG = EngineInvokerHolder::class
    }
}
