/*
 * Wraps the session writer and exposes a shared class used as log tag.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class NavigationEngineHolder(val engineInvoker: NavigationSessionWriter) {

    companion object {
        val logClass = NavigationEngineHolder::class
    }
}
