/*
 * When invoked, writes a ReplanHistoryUpdate holding the replanned routes through the request
 * callback's session controller.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.ReplannedRoute

internal class RoutesUpdateAction(
        val context: ReplanRequest,
        val routes: List<ReplannedRoute>
) : () -> Unit {
    override fun invoke() {
        context.callback.sessionController.write(
                ReplanHistoryUpdate(context.callback, routes)
        )
    }
}
