/*
 * One opening interval; toOpeningHours turns both required ends into a Date range.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class TimeRangeJsonModel(
    val startTime: DateAndTimeJsonModel,
    val endTime: DateAndTimeJsonModel,
)
