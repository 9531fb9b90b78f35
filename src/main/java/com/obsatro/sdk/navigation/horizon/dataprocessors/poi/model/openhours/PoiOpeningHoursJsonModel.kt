/*
 * Opening hours decoded from JSON: a start day, plus each day's time ranges.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the time_ranges_per_day key is absent, it decodes to an empty list.
 */
@Serializable
internal data class PoiOpeningHoursJsonModel(
    @SerialName("start_day") val startDay: String,
    @SerialName(
        "time_ranges_per_day",
    ) val timeRangesInTheWeek: List<List<PoiTimeRangeJsonModel>> = listOf(),
)
