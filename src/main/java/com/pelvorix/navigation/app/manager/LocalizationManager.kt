/*
 * Turns the stored unit preference and the device locale into display text for distances, speeds,
 * weights, durations and clock times. The unit system is read again from the default shared
 * preferences on every access of unitSystemType, which isImperial calls. isImperial in turn drives
 * the conversion and unit-label methods, so a call to setUnits takes effect on the next call with
 * nothing cached. Distances are formatted by a DistanceFormatter built from one of the range lists
 * at the top, chosen by UnitClass and a quantify flag. Conversion pairs such as getLocalizedSpeed
 * and getSpeedFromLocalized use one factor in both directions, so local-unit input can be turned
 * back into metric.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.provider.Settings
import android.text.format.DateFormat
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVProfileRegion
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putStringPTV
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.measures.ContextUnitAbbreviationProvider
import com.obsatro.sdk.common.measures.DistanceConversionInfo
import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.common.measures.DistanceFormattingRange
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.UnitSystemType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Keeps no state beyond the Context, which supplies preferences, string resources, the
 * abbreviation provider and the system time setting.
 */
class LocalizationManager(
    val context: Context
) {

    /**
     * Bounds are in meters, matching the Distance.meters value handed to the formatter; the
     * FEET-named ones are feet distances given in meters. Adjacent ranges share their end values,
     * so 1000.0 lies in both RANGE_0_1K and RANGE_1K_10K, and the range used at a boundary is up
     * to DistanceFormatter.
     */
    private val RANGE_0_MAX = 0.0..Double.MAX_VALUE
    private val RANGE_0_1K = 0.0..1000.0
    private val RANGE_1K_10K = 1000.0..10_000.0
    private val RANGE_10K_MAX = 10_000.0..Double.MAX_VALUE
    private val RANGE_0_100FEET = 0.0..30.4
    private val RANGE_100_500FEET = 30.4..152.4
    private val RANGE_500_950FEET = 152.4..289.6
    private val RANGE_950F_995M = 289.6..16_013.0
    private val RANGE_995_MAX = 16_013.0..Double.MAX_VALUE
    private val RANGE_0_1000FEET = 0.0..304.8
    private val RANGE_1000FEET_10M = 304.8..16_093.4
    private val RANGE_10M_MAX = 16_093.4..Double.MAX_VALUE

    // Global Units - Single

    private val RANGES_METRIC_BIG_NO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(1.0, Distance.Unit.Kilometers))
    )
    private val RANGES_METRIC_BIG_ONE = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.1, Distance.Unit.Kilometers))
    )
    private val RANGES_METRIC_BIG_TWO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.01, Distance.Unit.Kilometers))
    )
    private val RANGES_METRIC_SMALL_NO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(1.0, Distance.Unit.Meters))
    )
    private val RANGES_METRIC_SMALL_ONE = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.1, Distance.Unit.Meters))
    )
    private val RANGES_METRIC_SMALL_TWO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.01, Distance.Unit.Meters))
    )
    /**
     * Meters up to 1000, then kilometers with the same 0.1 factor the ONE_DIGIT lists use up to 10
     * 000, then whole kilometers.
     */
    private val RANGES_METRIC_MIX = listOf(
        DistanceFormattingRange(RANGE_0_1K, DistanceConversionInfo(1.0, Distance.Unit.Meters)),
        DistanceFormattingRange(RANGE_1K_10K, DistanceConversionInfo(0.1, Distance.Unit.Kilometers)),
        DistanceFormattingRange(RANGE_10K_MAX, DistanceConversionInfo(1.0, Distance.Unit.Kilometers))
    )
    private val RANGES_IMPERIAL_BIG_NO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(1.0, Distance.Unit.Miles))
    )
    private val RANGES_IMPERIAL_BIG_ONE = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.1, Distance.Unit.Miles))
    )
    private val RANGES_IMPERIAL_BIG_TWO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.01, Distance.Unit.Miles))
    )
    private val RANGES_IMPERIAL_SMALL_NO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(1.0, Distance.Unit.Feet))
    )
    private val RANGES_IMPERIAL_SMALL_ONE = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.1, Distance.Unit.Feet))
    )
    private val RANGES_IMPERIAL_SMALL_TWO = listOf(
        DistanceFormattingRange(RANGE_0_MAX, DistanceConversionInfo(0.01, Distance.Unit.Feet))
    )
    /**
     * Imperial counterpart of RANGES_METRIC_MIX: feet below 304.8 m (1000 ft), tenths of a mile up
     * to 16 093.4 m (10 mi), and whole miles beyond.
     */
    private val RANGES_IMPERIAL_MIX = listOf(
        DistanceFormattingRange(RANGE_0_1000FEET, DistanceConversionInfo(1.0, Distance.Unit.Feet)),
        DistanceFormattingRange(RANGE_1000FEET_10M, DistanceConversionInfo(0.1, Distance.Unit.Miles)),
        DistanceFormattingRange(RANGE_10M_MAX, DistanceConversionInfo(1.0, Distance.Unit.Miles))
    )

    // Global Units - Quantified

    private val RANGES_METRIC_MIX_Q = listOf(
        DistanceFormattingRange(0.0..30.0, DistanceConversionInfo(5.0, Distance.Unit.Meters)),
        DistanceFormattingRange(30.0..100.0, DistanceConversionInfo(10.0, Distance.Unit.Meters)),
        DistanceFormattingRange(100.0..500.0, DistanceConversionInfo(50.0, Distance.Unit.Meters)),
        DistanceFormattingRange(500.0..950.0, DistanceConversionInfo(100.0, Distance.Unit.Meters)),
        DistanceFormattingRange(950.0..9_500.0, DistanceConversionInfo(0.1, Distance.Unit.Kilometers)),
        DistanceFormattingRange(9500.0..Double.MAX_VALUE, DistanceConversionInfo(1.0, Distance.Unit.Kilometers))
    )
    /**
     * Both quantified lists give short distances larger factors than the plain mixed lists (5 to
     * 100 m, 10 to 100 ft) and move to the big unit earlier, at 950 m in the metric list. They are
     * used only when getFormattedDistance is called with doQuantify set.
     */
    private val RANGES_IMPERIAL_MIX_Q = listOf(
        DistanceFormattingRange(RANGE_0_100FEET, DistanceConversionInfo(10.0, Distance.Unit.Feet)),
        DistanceFormattingRange(RANGE_100_500FEET, DistanceConversionInfo(50.0, Distance.Unit.Feet)),
        DistanceFormattingRange(RANGE_500_950FEET, DistanceConversionInfo(100.0, Distance.Unit.Feet)),
        DistanceFormattingRange(RANGE_950F_995M, DistanceConversionInfo(0.1, Distance.Unit.Miles)),
        DistanceFormattingRange(RANGE_995_MAX, DistanceConversionInfo(1.0, Distance.Unit.Miles))
    )

    /**
     * Picks the range lists and decimal pattern in getFormattedDistance; only the ONE_DIGIT and
     * TWO_DIGITS entries end with a fixed pattern, and the others end on the mixed lists.
     */
    enum class UnitClass {
        BIG_UNIT_NO_DIGIT,
        BIG_UNIT_ONE_DIGIT,
        BIG_UNIT_TWO_DIGITS,
        SMALL_UNIT_NO_DIGIT,
        SMALL_UNIT_ONE_DIGIT,
        SMALL_UNIT_TWO_DIGITS,
        MIXED_UNIT
    }

    /**
     * Always returns a Fixed type holding US, UK or Metric. When nothing is stored, a device in
     * the US region defaults to US and any other region to Metric.
     */
    val unitSystemType: UnitSystemType
        get() {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            //default value depends of regional settings
            val defaultUnits = if (Utils.getRegionByDeviceLocale() === PTVProfileRegion.US) {
                UnitSystem.US.toString()
            } else {
                UnitSystem.Metric.toString()
            }

            // Older stored values are mapped onto names the when below knows: IMPERIAL becomes US
            // and METRIC becomes Metric, so a stored IMPERIAL yields Fixed(US).
            var unitsValue =
                sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_UNITS, defaultUnits)
            if (unitsValue == "IMPERIAL") {
                unitsValue = "US"
            }
            if (unitsValue == "AUTO") {
                unitsValue = "Metric" //change all settings to AUTO to Metric
            }
            if (unitsValue == "METRIC") {
                unitsValue = "Metric"
            }

            // Any other string, including an empty one, falls back to Metric.
            return when (unitsValue) {
                "US" -> {
                    UnitSystemType.Fixed(UnitSystem.US)
                }

                "UK" -> {
                    UnitSystemType.Fixed(UnitSystem.UK)
                }

                "Metric" -> {
                    UnitSystemType.Fixed(UnitSystem.Metric)
                }

                else -> UnitSystemType.Fixed(UnitSystem.Metric)
            }
        }

    /**
     * Stores units.toString(); the getter above recognises only US, UK and Metric, so any other
     * stored text reads back as Metric.
     */
    fun setUnits(units: UnitSystem) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences
            .edit()
            .putStringPTV(PreferenceKeys.SETTINGS_UNITS, units.toString())
            .apply()
    }

    /**
     * Uses the device locale's decimal separator and DecimalFormat's default half-even rounding,
     * so 2.5 with 0 digits gives "2" and 3.5 gives "4". Digit counts outside 0 to 3 get two
     * decimals.
     */
    @Suppress("SameParameterValue")
    fun decimalFormatDouble(value: Double, digits: Int): String {
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        val pattern: String
        pattern = when (digits) {
            0 -> "0"
            1 -> "0.0"
            2 -> "0.00"
            3 -> "0.000"
            else -> "0.00"
        }
        val df = DecimalFormat(pattern, symbols)
        return df.format(value)
    }

    /**
     * A null distance returns the not-set resource text with an empty unit. The unit system handed
     * to the formatter comes from unitSystemType on each call.
     */
    fun getFormattedDistance(
        distanceInMeters: Double?,
        unitClass: UnitClass,
        doQuantify: Boolean
    ): FormattedDistance {
        if (distanceInMeters != null) {
            val distanceMeters = Distance.meters(distanceInMeters)

            val unitDecimals: String
            // Starting value only; each fixed-decimal class below and the mixed branch assign
            // their own formatter before anything is formatted.
            var distanceFormatter = DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_MIX, RANGES_IMPERIAL_MIX, RANGES_IMPERIAL_MIX)

            when (unitClass) {
                UnitClass.BIG_UNIT_NO_DIGIT -> {
                    // The metric list goes first and the same imperial list fills both remaining
                    // slots, as in every formatter built in this method.
                    distanceFormatter = DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_BIG_NO, RANGES_IMPERIAL_BIG_NO, RANGES_IMPERIAL_BIG_NO)
                    unitDecimals = "0"
                }

                UnitClass.BIG_UNIT_ONE_DIGIT -> {
                    distanceFormatter = DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_BIG_ONE, RANGES_IMPERIAL_BIG_ONE, RANGES_IMPERIAL_BIG_ONE)
                    unitDecimals = "0.0"
                }

                UnitClass.BIG_UNIT_TWO_DIGITS -> {
                    distanceFormatter = DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_BIG_TWO, RANGES_IMPERIAL_BIG_TWO, RANGES_IMPERIAL_BIG_TWO)
                    unitDecimals = "0.00"
                }

                UnitClass.SMALL_UNIT_NO_DIGIT -> {
                    distanceFormatter = DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_SMALL_NO, RANGES_IMPERIAL_SMALL_NO, RANGES_IMPERIAL_SMALL_NO)
                    unitDecimals = "0"
                }

                UnitClass.SMALL_UNIT_ONE_DIGIT -> {
                    distanceFormatter = DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_SMALL_ONE, RANGES_IMPERIAL_SMALL_ONE, RANGES_IMPERIAL_SMALL_ONE)
                    unitDecimals = "0.0"
                }

                UnitClass.SMALL_UNIT_TWO_DIGITS -> {
                    distanceFormatter = DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_SMALL_TWO, RANGES_IMPERIAL_SMALL_TWO, RANGES_IMPERIAL_SMALL_TWO)
                    unitDecimals = "0.00"
                }

                else -> unitDecimals = "0"
            }

            // Only the ONE_DIGIT and TWO_DIGITS patterns are longer than one character. The
            // NO_DIGIT classes and MIXED_UNIT take the else branch, where their formatter is
            // replaced by a mixed one.
            if (unitDecimals.length > 1) {
                // fixed decimal places
                val formattedDistance =
                    distanceFormatter.format(distanceMeters, unitSystemType.unitSystem)

                // Re-formats the formatter's number so that the pattern's decimals always show,
                // with the locale's separator. For example, a distance of 1.5 under "0.00" becomes
                // "1.50".
                val numberFormatter = DecimalFormat(
                    unitDecimals,
                    DecimalFormatSymbols(Locale.getDefault())
                )

                try {
                    return FormattedDistance(
                        numberFormatter.format(formattedDistance.distance.toDouble()),
                        formattedDistance.unit
                    )
                    // the formatted distance may not parse as a double
                } catch (e: IllegalArgumentException) {
                    Timber.e(e.message + "\n" + e.printStackTrace())
                    return FormattedDistance(context.getString(R.string.settings_profile_notSet), "")
                }
            } else {
                // depends on value
                distanceFormatter = if (doQuantify) {
                    DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_MIX_Q, RANGES_IMPERIAL_MIX_Q, RANGES_IMPERIAL_MIX_Q)
                } else {
                    DistanceFormatter(ContextUnitAbbreviationProvider(context), RANGES_METRIC_MIX, RANGES_IMPERIAL_MIX, RANGES_IMPERIAL_MIX)
                }
                // The formatter's result is returned unchanged, with no fixed decimal pattern, and
                // doQuantify matters only on this path.
                return distanceFormatter.format(distanceMeters, unitSystemType.unitSystem)
            }
        }
        return FormattedDistance(context.getString(R.string.settings_profile_notSet), "")
    }

    /**
     * Converts meters to feet when imperial and leaves metric values unchanged.
     * getDistanceFromLocalizedSmallUnits is the inverse, so 100 m gives about 328.08 ft and
     * converts back.
     */
    fun getLocalizedDistanceSmallUnits(distanceInMeters: Double): Double {
        return if (isImperial) {
            convertDistance(distanceInMeters, Distance.Unit.Meters, Distance.Unit.Feet)
        } else {
            distanceInMeters
        }
    }

    fun getDistanceFromLocalizedSmallUnits(localizedDistance: Double): Double {
        return if (isImperial) {
            convertDistance(localizedDistance, Distance.Unit.Feet, Distance.Unit.Meters)
        } else {
            localizedDistance
        }
    }

    /**
     * In imperial, 100 kph gives 62.1371; getSpeedFromLocalized divides by the same factor to undo
     * it.
     */
    fun getLocalizedSpeed(speedInKph: Double): Double {
        return if (isImperial) {
            speedInKph * 0.621371 // ->mph
        } else {
            speedInKph
        }
    }

    fun getSpeedFromLocalized(localizedSpeed: Double): Double {
        return if (isImperial) {
            localizedSpeed / 0.621371 // ->kph
        } else {
            localizedSpeed
        }
    }

    /**
     * In imperial, 1000 kg gives 2204.62; getWeightFromLocalized divides by the same factor to
     * undo it.
     */
    fun getLocalizedWeight(weightInKg: Double): Double {
        return if (isImperial) {
            weightInKg * 2.20462 //pounds
        } else {
            weightInKg
        }
    }

    /**
     * Imperial values are rounded to whole numbers and tagged UnitType.Weight. Metric values are
     * divided by 1000, shown with two decimals and tagged WeightHeavy, so 7500 gives "7.50".
     * Rounding and separator follow decimalFormatDouble.
     */
    fun getWeightWithUnit(weightInKg: Double): String {
        return if (isImperial) {
            val valueWeight = decimalFormatDouble(weightInKg, 0)
            StringWithUnit(valueWeight, UnitType.Weight).getFormattedString(false, this)
        } else {
            val valueWeight = decimalFormatDouble(weightInKg / 1000, 2)
            StringWithUnit(valueWeight, UnitType.WeightHeavy).getFormattedString(false, this)
        }
    }

    /**
     * Converts first and then formats: in imperial, 1000 kg becomes 2204.62 and then "2205".
     */
    fun getLocalizedWeightWithUnit(weightInKg: Double): String {
        return getWeightWithUnit(getLocalizedWeight(weightInKg))
    }

    fun getWeightFromLocalized(localizedWeight: Double): Double {
        return if (isImperial) {
            localizedWeight / 2.20462 //kg
        } else {
            localizedWeight
        }
    }

    /**
     * Returns the tonnes abbreviation whatever the unit system, unlike the small weight label
     * below.
     */
    val localizedWeightUnitBig: String
        get() = context.getString(R.string.general_tonnes_short)

    fun getLocalizedWeightUnitSmall(): String {
        return if (isImperial) {
            context.getString(R.string.general_pounds_short)
        } else {
            context.getString(R.string.general_kilograms_short)
        }
    }

    /**
     * The label getters follow isImperial, as the conversion methods above do, so labels and
     * values come from the same unit system.
     */
    fun getLocalizedLengthUnitBig(): String {
        return if (isImperial) {
            context.getString(R.string.general_miles_short)
        } else {
            context.getString(R.string.general_kilometers_short)
        }
    }

    fun getLocalizedLengthUnitSmall(): String {
        return if (isImperial) {
            context.getString(R.string.general_feet_short)
        } else {
            context.getString(R.string.general_meters_short)
        }
    }

    fun getLocalizedSpeedUnit(): String {
        return if (isImperial) {
            context.getString(R.string.general_miles_per_hour_short)
        } else {
            context.getString(R.string.general_kilometers_per_hour_short)
        }
    }

    /**
     * Builds a Distance from the input unit, then reads it out in the output unit. An input unit
     * not listed leaves the zero-meter start value, so the result is 0. An output unit not listed
     * returns meters.
     */
    private fun convertDistance(distance: Double, inputUnit: Distance.Unit, outputUnit: Distance.Unit): Double {
        var outputDistance = Distance.meters(0)
        if (inputUnit == Distance.Unit.Millimeters) {
            outputDistance = Distance.millimeters(distance)
        } else if (inputUnit == Distance.Unit.Centimeters) {
            outputDistance = Distance.centimeters(distance)
        } else if (inputUnit == Distance.Unit.Meters) {
            outputDistance = Distance.meters(distance)
        } else if (inputUnit == Distance.Unit.Kilometers) {
            outputDistance = Distance.kilometers(distance)
        } else if (inputUnit == Distance.Unit.Feet) {
            outputDistance = Distance.feet(distance)
        } else if (inputUnit == Distance.Unit.Miles) {
            outputDistance = Distance.miles(distance)
        } else if (inputUnit == Distance.Unit.Inches) {
            outputDistance = Distance.inches(distance)
        } else if (inputUnit == Distance.Unit.Yards) {
            outputDistance = Distance.yards(distance)
        }
        var resultDistance = 0.0

        if (outputUnit == Distance.Unit.Millimeters) {
            resultDistance = outputDistance.inMillimeters()
        } else if (outputUnit == Distance.Unit.Centimeters) {
            resultDistance = outputDistance.inCentimeters()
        } else if (outputUnit == Distance.Unit.Meters) {
            resultDistance = outputDistance.inMeters()
        } else if (outputUnit == Distance.Unit.Kilometers) {
            resultDistance = outputDistance.inKilometers()
        } else if (outputUnit == Distance.Unit.Feet) {
            resultDistance = outputDistance.inFeet()
        } else if (outputUnit == Distance.Unit.Miles) {
            resultDistance = outputDistance.inMiles()
        } else if (outputUnit == Distance.Unit.Inches) {
            resultDistance = outputDistance.inInches()
        } else if (outputUnit == Distance.Unit.Yards) {
            resultDistance = outputDistance.inYards()
        } else {
            resultDistance = outputDistance.inMeters() //this is default
        }
        return resultDistance
    }

    /**
     * Hours and minutes are truncated, not rounded. For example, 3725 s gives 1 hour and 02
     * minutes, and 119 s shows 1 minute. Spans under 60 s show seconds. String.format uses the
     * default locale.
     */
    fun getTimeSpanInMinutesAndHoursOrSecondsWithUnit(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60

        if (totalSeconds >= 3600) {
            return String.format(
                "%d %s %02d %s",
                hours,
                context.getString(R.string.general_hours_short),
                minutes,
                context.getString(R.string.general_minutes_short)
            )
        } else if (totalSeconds > 59) {
            return String.format(
                "%d %s",
                minutes,
                context.getString(R.string.general_minutes_short)
            )
        } else {
            return String.format(
                "%d %s",
                totalSeconds,
                context.getString(R.string.general_seconds_short)
            )
        }
    }

    /**
     * Same as above but without the seconds case, so any span under 60 s shows 0 minutes.
     */
    fun getTimeSpanInMinutesAndHoursWithUnit(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60

        if (totalSeconds >= 3600) {
            return String.format(
                "%d %s %02d %s",
                hours,
                context.getString(R.string.general_hours_short),
                minutes,
                context.getString(R.string.general_minutes_short)
            )
        } else {
            return String.format(
                "%d %s",
                minutes,
                context.getString(R.string.general_minutes_short)
            )
        }
    }

    fun getTimeSpanInMinutesAndHoursWithUnitRoundedWithAtLeastOneMinute(totalSeconds: Long): String {
        // Adding 30 s rounds to the nearest minute, and the max sets a floor of one minute. So 0 s
        // becomes 60 and shows 1 minute, 89 s shows 1, 90 s shows 2, and 3570 s reaches 3600 and
        // shows 1 hour 00 minutes.
        val secondsRounded = Math.max(totalSeconds, 30) + 30
        val hours = secondsRounded / 3600
        val minutes = secondsRounded % 3600 / 60

        if (secondsRounded >= 3600) {
            return String.format(
                "%d %s %02d %s",
                hours,
                context.getString(R.string.general_hours_short),
                minutes,
                context.getString(R.string.general_minutes_short)
            )
        } else {
            return String.format(
                "%d %s",
                minutes,
                context.getString(R.string.general_minutes_short)
            )
        }
    }

    /**
     * Clock-style hours:minutes followed by the hour label. Hours do not wrap at 24, so 5400 s
     * gives 1:30 and 90 000 s gives 25:00.
     */
    fun getTimeSpanInHoursWithUnit(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60

        return String.format(
            "%d:%02d %s",
            hours,
            minutes,
            context.getString(R.string.general_hours_short)
        )
    }

    /**
     * UK and US both count as imperial, so both get feet, miles, pounds and mph from the methods
     * above. Each read goes through unitSystemType and so reads the preferences again.
     */
    val isImperial: Boolean
        get() {
            val unitSystem = unitSystemType.unitSystem
            if (unitSystem == UnitSystem.UK) {
                return true
            }
            if (unitSystem == UnitSystem.US) {
                return true
            }
            if (unitSystem == UnitSystem.Metric) {
                return false
            }
            // any other unit system falls back to the device locale
            return Locale.getDefault() == Locale.US || Locale.getDefault() == Locale.UK
        }

    /**
     * Output is 24-hour if either the system TIME_12_24 value is "24" or DateFormat reports
     * 24-hour format. Because && binds tighter than ||, the null check only guards the string
     * comparison.
     */
    fun getTimeString(hourOfDay: Int, minuteOfDay: Int): String {
        val is24 = DateFormat.is24HourFormat(context)

        val dateFormat = Settings.System.getString(
            context.getContentResolver(),
            Settings.System.TIME_12_24
        )

        // check whether user has selected 24 hour format or am/pm format based on user settings
        val formatter = DateTimeFormatter.ofPattern(
            if (dateFormat != null && dateFormat == "24" || is24) "HH:mm" else "hh:mm a"
        )

        try {
            // The fixed date only carries the time into a LocalDateTime. An hour outside 0..23 or
            // a minute outside 0..59 throws, the catch below logs it and the method returns an
            // empty string. Otherwise 13 and 5 give 13:05, or 01:05 with the locale's am/pm text.
            val localTime = LocalDateTime.of(2020, 1, 1, hourOfDay, minuteOfDay)
            return localTime.format(formatter)
        } catch (ex: Exception) {
            Timber.e(ex.message + "\n" + ex.printStackTrace())
        }
        return ""
    }

    /**
     * Replaces every '.' in the string with the locale's separator, so "1.5" becomes "1,5" under a
     * German locale.
     */
    fun setCorrectDecimalSeperator(value: String): String {
        val symbols = DecimalFormatSymbols(Locale.getDefault())

        return value.replace('.', symbols.decimalSeparator)
    }
}
