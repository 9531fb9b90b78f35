/*
 * Formats a replanned route as a one-line string of its route id and replanning reason.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.ReplannedRoute

internal object ReplannedRouteFormatter : (ReplannedRoute) -> String {

    override fun invoke(replannedRoute: ReplannedRoute) =
        "Id: ${replannedRoute.route.id}, reason: ${replannedRoute.replanningReason}"
}
