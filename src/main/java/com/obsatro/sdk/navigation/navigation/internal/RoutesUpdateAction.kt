package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.Route

/**
 * Queues a ReplanHistoryUpdate with the new routes on the session controller, so they are applied
 * in queue order and not within this call.
 */
class RoutesUpdateAction(
        val context: ReplanRequest,
        val routes: List<Route>
) : () -> Unit {
    override fun invoke() {
        context.callback.sessionController.enqueue(
                ReplanHistoryUpdate(context.callback, routes)
        )
    }
}
