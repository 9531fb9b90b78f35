/*
 * When invoked from a coroutine, writes a SelectActiveRouteUpdate for the stored route id to the
 * owner's session controller.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.RouteId

internal class DelayedReplanAction(
    private val owner: NavigationSessionManager,
    private val offset: RouteId,
) {
    suspend operator fun invoke() {
        owner.sessionController.write(SelectActiveRouteUpdate(owner, offset))
    }
}
