package com.obsatro.sdk.routing.online.common.response.model.calculation

import com.obsatro.sdk.routing.online.common.response.model.Rectangle
import kotlinx.serialization.Serializable

/**
 * The areas a route must avoid.
 */
@Serializable
internal data class AvoidAreas(
    val rectangles: List<Rectangle>,
)
