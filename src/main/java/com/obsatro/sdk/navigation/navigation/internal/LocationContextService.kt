/*
 * Holds the session writer and the location context provider that LocationContextProvidingHandler
 * reaches through runCatching, plus the tag used for that handler's logging.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.reflect.KClass

internal class LocationContextService(
    val engineInvoker: NavigationSessionWriter,
    val locationContextProvider: LocationContextProvider,
) {
    companion object {
        val TAG: KClass<*> = LocationContextService::class
    }
}
