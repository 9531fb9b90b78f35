package com.obsatro.sdk.routing.online.infrastructure.response.model.guidance

import com.obsatro.sdk.routing.route.section.lane.Direction
import kotlinx.serialization.Serializable

/**
 * A lane of a lanes section of the online routing service.
 *
 * @property directions The directions that can be taken from the lane.
 * @property follow The direction to follow from the lane, or `null` if none.
 */
@Serializable
internal data class LaneJsonModel(
    val directions: List<Direction> = emptyList(),
    val follow: Direction? = null,
)
