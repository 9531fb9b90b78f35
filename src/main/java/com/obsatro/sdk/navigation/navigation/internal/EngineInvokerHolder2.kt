/*
 * Holds a NavigationSessionWriter and the log class that handlers share.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class EngineInvokerHolder2(val engineInvoker: NavigationSessionWriter) {

    companion object {
        val logClass = EngineInvokerHolder2::class
    }
}
