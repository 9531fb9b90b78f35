package com.obsatro.sdk.routing.online.common.response.model

import com.obsatro.sdk.routing.online.common.response.model.error.DetailedErrorJsonModel
import kotlinx.serialization.Serializable

/**
 * The body of a failed response of the online routing service.
 */
@Serializable
internal data class RoutingErrorResult(
    val formatVersion: String? = null,
    val detailedError: DetailedErrorJsonModel,
)
