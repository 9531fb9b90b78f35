package com.obsatro.sdk.routing.online.common.response.model.error

import kotlinx.serialization.Serializable

/**
 * The error codes of the online routing service.
 */
@Serializable
internal enum class ErrorCodeJsonModel {
    BAD_INPUT,
    COMPUTATION_TIME_LIMIT_EXCEEDED,
    NO_ROUTE_FOUND,
    CANNOT_RESTORE_BASEROUTE,
    MAP_MATCHING_FAILURE,
    SERVICE_UNAVAILABLE,
    INTERNAL_ERROR,
}
