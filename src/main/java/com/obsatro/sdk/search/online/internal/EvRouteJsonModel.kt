/*
 * Serializable route geometry made of coordinate lists and a type; the secondary constructor fixes
 * the type to LineString.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class EvRouteJsonModel(
    val coordinates: List<List<Double>>,
    val type: String,
) {
    constructor(coordinates: ArrayList<List<Double>>) :
        this(coordinates, LINE_STRING)

    internal companion object {
        private const val LINE_STRING = "LineString"
    }
}
