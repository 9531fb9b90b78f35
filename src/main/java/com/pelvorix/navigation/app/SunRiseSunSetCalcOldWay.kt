/*
 * Estimates sunrise and sunset as fractional hours from a closed-form model. The day of the year
 * gives the sun's declination and the time equation, and latitude gives the half-day length.
 * Longitude and a whole-hour zone offset then move the result from solar time to local clock time.
 */
package com.pelvorix.navigation.app

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class SunRiseSunSetCalcOldWay {
    companion object {
        const val RAD = PI / 180
        const val h = -0.01454441043328608 // = -50/60*pi/180. Angle of sun with the horizon

        // sun's declination
        private fun sunDeclination(day: Int): Double {
            return sin((day - 79.35) * 0.0172) * 0.40954
        }

        // time difference
        private fun timeDiff(declination: Double, latitude: Double): Double {
            val valueX = (sin(h) - sin(latitude * RAD) * sin(declination)) / (cos(latitude * RAD) * cos(declination))
            // acos returns NaN when valueX lies outside -1..1, as in polar day or night, and that
            // NaN then flows into both results.
            val x = acos(valueX)
            // Converts the hour angle from radians to hours, since pi radians spans 12 hours.
            return 12 * x / PI
        }

        // time equation
        private fun timeEquation(day: Int): Double {
            return -0.1752 * sin(0.03343 * day + 0.5474) - 0.134 * sin(0.018234 * day - 0.1939)
        }

        private fun calcSunRise(day: Int, latitude: Double): Double {
            // Sunrise and sunset sit the same half-day length before and after noon, and both are
            // shifted by the time equation.
            return 12 - timeDiff(sunDeclination(day), latitude) - timeEquation(day)
        }

        private fun calcSunSet(day: Int, latitude: Double): Double {
            return 12 + timeDiff(sunDeclination(day), latitude) - timeEquation(day)
        }

        // Calculates Sunrise and Sunset in hour. (Unaccurate results but OK)
        fun calcSunRiseSunSet(
            day: Int,
            month: Int,
            longitude: Double,
            latitude: Double,
            greenwichDiff: Int
        ): SunriseSunsetTimesDouble? {
            // Out-of-range coordinates give null, but day and month are not checked here.
            if ((abs(latitude) > 90) || (abs(longitude) > 180)) {
                return null
            }

            // reversed: the day of the month followed by the lengths of January to November
            val daysInMonths = listOf(30, 31, 30, 31, 31, 30, 31, 30, 31, 28, 31, day)
            // Sums the first month entries, for example month 3 and day 5: 5 + 31 + 28 = 64.
            // February always counts 28 days, and a month above 12 makes subList throw.
            val numberOfDayInYear = daysInMonths.reversed().subList(0, month).sum()
            val rise = calcSunRise(numberOfDayInYear, latitude)
            val set = calcSunSet(numberOfDayInYear, latitude)

            // The earth turns 15 degrees per hour. For example, longitude 15 with greenwichDiff 1
            // leaves the solar-time value unchanged.
            val sunrise = rise - longitude / 15 + greenwichDiff
            val sunset = set - longitude / 15 + greenwichDiff

            return SunriseSunsetTimesDouble(sunrise = sunrise, sunset = sunset)
        }
    }
}
