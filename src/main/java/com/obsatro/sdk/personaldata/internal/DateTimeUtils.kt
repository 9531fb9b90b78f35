/*
 * Reads the weekday and the minutes since midnight from a Date, each call building its own
 * default-time-zone Calendar, so nothing is shared between calls.
 */
package com.obsatro.sdk.personaldata.internal

import java.util.Calendar
import java.util.Date

internal object DateTimeUtils {

    private const val MINUTES_IN_AN_HOUR = 60

    /**
     * Returns Calendar numbering, 1 for Sunday through 7 for Saturday.
     */
    fun getDayOfWeek(date: Date): Int {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    fun getTimeOfDayInMinutes(date: Date): Int {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // For 14:35 this gives 14 * 60 + 35 = 875; results range 0 to 1439.
        return calendar.get(Calendar.HOUR_OF_DAY) * MINUTES_IN_AN_HOUR +
            (calendar.get(Calendar.MINUTE))
    }
}
