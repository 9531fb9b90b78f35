/*
 * Builds domain `OpeningHours` from JSON that lists daily time ranges starting at a `yyyy-MM-dd`
 * day. Each day's ranges are anchored to a calendar date, advancing one day per list entry, and
 * the results are flattened. Any failure during parsing is logged and turned into null.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.mappers

import com.obsatro.sdk.location.poi.time.OpeningHours
import com.obsatro.sdk.location.poi.time.OpeningHoursMode
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiOpeningHoursJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiTimeJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours.PoiTimeRangeJsonModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Uses a default-zone `Calendar`, so adding to the day of year rolls over month and year ends.
 */
internal fun addOneDay(date: Date): Date = Calendar.getInstance().run {
    time = date
    add(Calendar.DAY_OF_YEAR, 1)
    time
}

/**
 * Creates a new formatter per call. The parsed result is midnight in the default zone, and
 * unparsable text throws.
 */
internal fun String.toDate(): Date =
    SimpleDateFormat("yyyy-MM-dd").parse(this) ?: throw IllegalArgumentException("Invalid date format: $this")

/**
 * Only hour and minute are replaced, so seconds and milliseconds come from `date`, which are zero
 * for dates from `toDate`.
 */
internal fun PoiTimeJsonModel.toDomain(date: Date): Date =
    Calendar.getInstance().run {
        time = date
        set(Calendar.HOUR_OF_DAY, hours)
        set(Calendar.MINUTE, minutes)
        time
    }

internal fun PoiTimeRangeJsonModel.toDomain(date: Date): ClosedRange<Date> =
    startTime.toDomain(date)..endTime.toDomain(date)

internal fun PoiOpeningHoursJsonModel.toDomain(): OpeningHours? =
    runCatching {
        // `currentDate` advances once per inner list, even an empty one, so the third list is
        // anchored two days after `startDay`.
        var currentDate = startDay.toDate()
        this.timeRangesInTheWeek
            .flatMap { timeRangesPerDay ->
                timeRangesPerDay.map {
                    it.toDomain(currentDate)
                }.also {
                    currentDate = addOneDay(currentDate)
                }
            }
            .let {
                OpeningHours(it, OpeningHoursMode.NextSevenDays)
            }
    }.getOrElse { error ->
        val logger = Logger
        val level = LogLevel.WARN
        if (logger.isLoggable(level)) {
            logger.__writeln_internal_do_not_use__(
                "@Horizon",
                level,
                "Error while parsing POI opening hours: $error",
                null,
            )
        }
        null
    }
