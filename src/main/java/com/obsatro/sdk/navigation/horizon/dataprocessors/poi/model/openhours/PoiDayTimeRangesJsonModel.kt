package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.Serializable

/**
 * Times for a specific day. Can hold many special time ranges for that time. Used only for Opening Hours.
 */
@Serializable
@Suppress("UnusedPrivateProperty")
internal data class PoiDayTimeRangesJsonModel(
    val timeRangesInTheDay: List<PoiTimeRangeJsonModel> = emptyList(),
)
