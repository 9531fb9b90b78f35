/*
 * Holds sunrise and sunset as fractional local hours, for example 6.5 for 06:30.
 */
package com.pelvorix.navigation.app

data class SunriseSunsetTimesDouble(val sunrise: Double, val sunset: Double) {
}
