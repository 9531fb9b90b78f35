/*
 * Serializable request body wrapping a single route for along-route searches.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class AlongRouteSearchRequest(
  val route: RouteJsonModel,
)
