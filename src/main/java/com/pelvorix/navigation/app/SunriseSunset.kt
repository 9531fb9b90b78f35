/*
 * Decides whether the given moment is daytime and returns the sunrise and sunset calendars for its
 * date and location. Each call builds a new SunriseSunsetCalculator from the location and time
 * zone, and both methods use the official times.
 */
package com.pelvorix.navigation.app

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import com.obsatro.sdk.location.GeoPoint
import java.util.Calendar
import java.util.TimeZone

class SunriseSunset(private val date: Calendar = Calendar.getInstance(), val location: GeoPoint, private val timeZone: TimeZone? = TimeZone.getDefault()) {

    fun isDay() : Boolean {
        val location = Location(location.latitude, location.longitude)
        val calculator = SunriseSunsetCalculator(location, timeZone)
        val officialSunrise = calculator.getOfficialSunriseCalendarForDate(date)
        val officialSunset = calculator.getOfficialSunsetCalendarForDate(date)

        // Both ends count as day. If either calendar is null, Calendar.before and after both
        // return false, so the result is true.
        return !date.before(officialSunrise) && !date.after(officialSunset)
    }

    fun getSunriseSunsetTimes() : SunriseSunsetTimes {
        val location = Location(location.latitude, location.longitude)
        val calculator = SunriseSunsetCalculator(location, timeZone)
        val sunrise = calculator.getOfficialSunriseCalendarForDate(date)
        val sunset = calculator.getOfficialSunsetCalendarForDate(date)
        // Throws NullPointerException when the calculator returns no sunrise or no sunset for the
        // date.
        return SunriseSunsetTimes(sunrise!!, sunset!!)
    }
}
