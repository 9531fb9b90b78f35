package com.obsatro.sdk.routing.online.common.response.model.error

import kotlinx.serialization.Serializable

/**
 * The error of a failed response of the online routing service.
 */
@Serializable
internal data class DetailedErrorJsonModel(
    val code: ErrorCodeJsonModel? = null,
    val message: String,
)
