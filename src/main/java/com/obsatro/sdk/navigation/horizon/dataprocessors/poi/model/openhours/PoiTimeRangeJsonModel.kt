/*
 * Serializable time range whose start and end read from the JSON keys start_time and end_time.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PoiTimeRangeJsonModel(
    @SerialName("start_time") val startTime: PoiTimeJsonModel,
    @SerialName("end_time") val endTime: PoiTimeJsonModel,
)
