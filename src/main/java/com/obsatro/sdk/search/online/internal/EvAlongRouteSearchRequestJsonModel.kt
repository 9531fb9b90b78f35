/*
 * JSON body pairing an EV route with an integer search width.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class EvAlongRouteSearchRequestJsonModel(
    val route: EvRouteJsonModel,
    val width: Int,
)
