package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * A kind of road that one leg of a route must avoid, as sent to the online routing service.
 *
 * @property name The name of the kind of road, for example "tollRoads".
 */
@Serializable
internal data class RouteAvoid(
    val name: String,
)
