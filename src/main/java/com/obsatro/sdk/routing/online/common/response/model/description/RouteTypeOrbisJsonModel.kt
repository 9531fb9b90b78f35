package com.obsatro.sdk.routing.online.common.response.model.description

/**
 * Route types of the Orbis routing service.
 *
 * @property content The value sent to the online routing service.
 */
internal enum class RouteTypeOrbisJsonModel(val content: String) {
    FAST("fast"),
    SHORT("short"),
    EFFICIENT("efficient"),
    THRILLING("thrilling"),
}
