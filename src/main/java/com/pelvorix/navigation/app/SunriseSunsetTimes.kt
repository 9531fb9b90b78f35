/*
 * Holds the sunrise and sunset that SunriseSunset returns, each as a Calendar.
 */
package com.pelvorix.navigation.app

import java.util.Calendar

data class SunriseSunsetTimes(val sunrise: Calendar, val sunset: Calendar) {
}
