package com.obsatro.sdk.routing.online.common.response.model.description

/**
 * Route types of the Genesis routing service.
 *
 * @property content The value sent to the online routing service.
 */
internal enum class RouteTypeGenesisJsonModel(val content: String) {
    FAST("fastest"),
    SHORT("shortest"),
    EFFICIENT("eco"),
    THRILLING("thrilling"),
}
