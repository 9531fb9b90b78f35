package com.obsatro.sdk.common.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Formats the time of this calendar with the [SimpleDateFormat] [pattern], in the calendar's own
 * time zone and the default locale.
 */
fun Calendar.format(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault())
        .apply { timeZone = this@format.timeZone }
        .format(time)
