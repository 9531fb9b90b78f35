/*
 * Turns a deserialized opening-hours model into an OpeningHours value by converting each time
 * range's start and end into Date instants in the point's zone. Only the next-seven-days mode is
 * accepted; any other mode is logged as an error and yields null without converting the ranges.
 * Each date and time is formatted into a string, parsed as a local date-time, then placed in the
 * given zone, or in the system default zone when none is given.
 */
package com.obsatro.sdk.search.online.internal

import android.annotation.SuppressLint
import com.obsatro.sdk.location.poi.time.OpeningHours
import com.obsatro.sdk.location.poi.time.OpeningHoursMode
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

@SuppressLint("NewApi")
/**
 * Converts OpeningHoursJsonModel from API response to [OpeningHours] value object
 */
internal fun OpeningHoursJsonModel.toOpeningHours(zone: TimeZone?): OpeningHours? {
    val openingHoursMode =
        when (val mode = mode) {
            OpeningHoursModeJsonModel.NextSevenDays -> OpeningHoursMode.NextSevenDays
            else -> {
                val level = LogLevel.ERROR
                if (Logger.isLoggable(level)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OnlineSearch",
                        level,
                        "Unknown opening hours mode received: $mode",
                        null,
                    )
                }
                null
            }
        }

    return openingHoursMode?.let {
        val timeRanges =
            timeRanges.map { timeRange ->
                timeRange.startTime.toDate(zone)..timeRange.endTime.toDate(zone)
            }

        OpeningHours(
            ranges = timeRanges,
            mode = it,
        )
    }
}

private fun DateAndTimeJsonModel.toDate(zone: TimeZone?): Date {
    val safeDate = date
    // A missing date falls back to the current moment, logged as a warning, so the range is still
    // produced.
    if (safeDate == null) {
        val level = LogLevel.WARN
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__("OnlineSearch", level, "Date is null, using current date", null)
        }
        return Date()
    }

    val poiTimeZoneId = zone?.toZoneId() ?: ZoneId.systemDefault()
    // Zero-padding gives the HH:mm shape the parser expects, so hour 9 and minutes 5 become 09:05;
    // a null locale keeps the digits unlocalized.
    val timesString = String.format(locale = null, "%02d:%02d", hour, minutes)
    val dateTimeString = "$safeDate $timesString"
    val dateTimeWithSystemTimeZone = LocalDateTime.parse(
        dateTimeString,
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
    )
    val dateTimeWithPoiTimeZone = ZonedDateTime.of(dateTimeWithSystemTimeZone, poiTimeZoneId)

    return Date.from(dateTimeWithPoiTimeZone.toInstant())
}
