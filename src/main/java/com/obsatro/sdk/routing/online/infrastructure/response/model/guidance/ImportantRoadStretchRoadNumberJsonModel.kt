package com.obsatro.sdk.routing.online.infrastructure.response.model.guidance

import kotlinx.serialization.Serializable

/**
 * A road number of an important road stretch section of the online routing service.
 */
@Serializable
internal data class ImportantRoadStretchRoadNumberJsonModel(
    val roadNumber: String,
)
