package com.obsatro.sdk.location.poi.time

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class OpeningHoursTest {

    /**
     * Every date falls on one fixed day in the default time zone and differs only in time of day,
     * so results don't depend on the day the test runs.
     */
    private fun date(hour: Int, minute: Int, second: Int, millisecond: Int): Date =
        Calendar.getInstance().apply {
            set(2024, Calendar.MARCH, 4, hour, minute, second)
            set(Calendar.MILLISECOND, millisecond)
        }.time

    @Test
    fun midnightOfTheRequestDayIsWithinTheSevenDays() {
        val morning = date(8, 0, 0, 0)..date(12, 0, 0, 0)
        // The request day is mid-morning with 250 ms set; asking for 00:00:00.000 of that same day
        // must still return the morning interval.
        val openingHours = OpeningHours(listOf(morning), requestDay = date(10, 30, 0, 250))

        assertEquals(listOf(morning), openingHours.getOpeningHours(date(0, 0, 0, 0)))
    }
}
