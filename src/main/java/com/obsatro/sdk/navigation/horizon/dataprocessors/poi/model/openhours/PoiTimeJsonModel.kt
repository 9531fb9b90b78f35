/*
 * A clock time decoded from JSON as two integer fields, hours and minutes.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.Serializable

@Serializable
internal data class PoiTimeJsonModel(
    val hours: Int,
    val minutes: Int,
)
