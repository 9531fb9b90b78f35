/*
 * Ties a route and a profile name to an integer id.
 */
package com.pelvorix.navigation.app.manager

import com.obsatro.sdk.routing.route.Route

data class RequestParams(
    val id: Int,
    val route: Route,
    val profile: String,
)
