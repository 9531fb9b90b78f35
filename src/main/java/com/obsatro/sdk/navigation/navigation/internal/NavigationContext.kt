/*
 * Groups the session writer, location context provider and warnings horizon config that
 * HorizonUpdateHandler reaches through owner.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class NavigationContext(
    engineInvoker: NavigationSessionWriter,
    locationContextProvider: LocationContextProvider,
    horizonForWarningsProvider: HorizonConfig,
) {
    val engineInvoker = engineInvoker
    val locationContextProvider = locationContextProvider
    val horizonForWarningsProvider = horizonForWarningsProvider

    companion object {
        /**
         * Tag used for HorizonUpdateHandler's log lines.
         */
        val logClass = NavigationContext::class
    }
}
