/*
 * Supplies the log class and the 20-metre point spacing that the history update action reads.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance

internal class NavigationHistoryHandler(
    private val engineInvoker: NavigationSessionWriter,
) {
    companion object {
        val logClass = NavigationHistoryHandler::class
        val proximityThreshold = Distance.meters(20)
    }
}
