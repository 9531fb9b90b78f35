/*
 * Serializable opening hours: a mode plus its list of time ranges.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class OpeningHoursJsonModel(
  val mode: OpeningHoursModeJsonModel,
  val timeRanges: List<TimeRangeJsonModel>,
)
