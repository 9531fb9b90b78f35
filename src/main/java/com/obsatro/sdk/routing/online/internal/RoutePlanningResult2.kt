package com.obsatro.sdk.routing.online.internal

internal data class RoutePlanningResult2(
    val formatVersion: String,
    val routes: ArrayList<*>,
    val roadShieldAtlasReference: String?,
) {
    /**
     * The text is labelled RoutePlanningResult, not with this class's own name.
     */
    override fun toString(): String =
        "RoutePlanningResult(formatVersion=$formatVersion, routes=$routes, " +
            "roadShieldAtlasReference=$roadShieldAtlasReference)"
}
