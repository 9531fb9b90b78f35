package com.obsatro.sdk.common.time

import java.util.Calendar
import java.util.TimeZone
import kotlin.time.Duration

/**
 * Creates [Calendar] instances.
 */
object CalendarFactory {
    /**
     * @return A calendar in [timeZone] set to the current time plus [remainingDuration].
     */
    fun fromRemainingDuration(remainingDuration: Duration, timeZone: TimeZone): Calendar =
        Calendar.getInstance(timeZone).apply {
            timeInMillis = System.currentTimeMillis() + remainingDuration.inWholeMilliseconds
        }
}
