/*
 * Turns times and durations into display strings. A clock time uses a 24- or 12-hour pattern
 * according to the device setting, and a duration becomes either minutes alone or hours:minutes
 * with an hour unit.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.content.Context
import android.text.format.DateFormat

import com.obsatro.sdk.common.time.format
import com.obsatro.sdk.navigation.ui.R

import java.util.Calendar

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

internal object TimeFormatter {

    fun formatTime(calendar: Calendar, context: Context?): String {
        // Without a context the 24-hour pattern is used; the 12-hour pattern has no AM/PM marker.
        val format = if (context == null || DateFormat.is24HourFormat(context)) {
            "HH:mm"
        } else {
            "hh:mm"
        }

        return calendar.format(format)
    }

    /**
     * For example, 45 min gives time "45" with the minute unit, and 95 min gives "1:35" with the
     * hour unit.
     */
    fun createDurationText(context: Context, duration: Duration): DurationText =
        if (duration.inWholeHours == 0L) {
            DurationText(
                time = duration.inWholeMinutes.toString(),
                unit = context.getString(R.string.tomtom_navigation_time_unit_short_minute),
            )
        } else {
            val hourUnit: String = context.getString(R.string.tomtom_navigation_time_unit_short_hour)
            val hours = duration.inWholeHours
            // Whole minutes minus whole hours leaves the minutes past the hour, and leftover
            // seconds are dropped: 1 h 59 min 59 s shows as 1:59.
            val minutes = duration.inWholeMinutes.minutes - duration.inWholeHours.hours
            DurationText(
                time = String.format("%d:%02d", hours, minutes.inWholeMinutes),
                unit = hourUnit,
            )
        }
}
