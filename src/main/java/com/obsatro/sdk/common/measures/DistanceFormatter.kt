package com.obsatro.sdk.common.measures

import com.obsatro.quantity.Distance
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * Formats distances for display, choosing the unit and the rounding from ranges of distances for
 * each unit system.
 *
 * Numbers use "." as the decimal separator and no grouping, so the formatted number can be parsed
 * back with [String.toDouble].
 *
 * @param contextUnitAbbreviationProvider Provides the unit abbreviations.
 * @param metricUnitRanges The ranges used for [UnitSystem.Metric]: by default tens of meters up to
 * 500 m, hundreds of meters up to 950 m, tenths of a kilometer up to 9.95 km and whole kilometers
 * beyond.
 * @param usUnitRanges The ranges used for [UnitSystem.US]: by default tens of feet up to 500 ft,
 * hundreds of feet up to 1000 ft, tenths of a mile up to 10 miles and whole miles beyond.
 * @param ukUnitRanges The ranges used for [UnitSystem.UK]: by default tens of yards up to 500 yd,
 * hundreds of yards up to 850 yd, tenths of a mile up to 10 miles and whole miles beyond.
 */
class DistanceFormatter(
    private val contextUnitAbbreviationProvider: ContextUnitAbbreviationProvider,
    private val metricUnitRanges: List<DistanceFormattingRange> = DEFAULT_METRIC_RANGES,
    private val usUnitRanges: List<DistanceFormattingRange> = DEFAULT_US_RANGES,
    private val ukUnitRanges: List<DistanceFormattingRange> = DEFAULT_UK_RANGES,
) {
    /**
     * Formats [distance] with the first range of [unitSystem] that contains its absolute length
     * in meters; a distance beyond every range uses the last one. The distance is rounded half up
     * to the range's step, in the range's unit.
     *
     * @param unitSystem The unit system; `null` means the one from [getDefaultUnitSystem].
     * @throws IllegalArgumentException if the unit system has no ranges.
     */
    fun format(distance: Distance, unitSystem: UnitSystem?): FormattedDistance {
        val ranges = when (unitSystem ?: getDefaultUnitSystem()) {
            UnitSystem.Metric -> metricUnitRanges
            UnitSystem.US -> usUnitRanges
            UnitSystem.UK -> ukUnitRanges
        }
        require(ranges.isNotEmpty()) { "No formatting ranges for unit system $unitSystem" }
        val meters = distance.inMeters()
        val conversionInfo = (ranges.firstOrNull { abs(meters) in it.range } ?: ranges.last()).conversionInfo
        val valueInUnit = when (conversionInfo.unit) {
            Distance.Unit.Meters -> distance.inMeters()
            Distance.Unit.Kilometers -> distance.inKilometers()
            Distance.Unit.Feet -> distance.inFeet()
            Distance.Unit.Yards -> distance.inYards()
            Distance.Unit.Miles -> distance.inMiles()
            else -> throw IllegalArgumentException("Unsupported distance unit ${conversionInfo.unit}")
        }
        val step = BigDecimal.valueOf(conversionInfo.roundingStep)
        val rounded = BigDecimal.valueOf(valueInUnit)
            .divide(step, 0, RoundingMode.HALF_UP)
            .multiply(step)
        val number = if (conversionInfo.keepTrailingZeros) {
            rounded.setScale(step.stripTrailingZeros().scale().coerceAtLeast(0), RoundingMode.HALF_UP)
        } else {
            rounded.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }
        }
        return FormattedDistance(
            number.toPlainString(),
            contextUnitAbbreviationProvider.getAbbreviation(conversionInfo.unit),
        )
    }

    private companion object {
        // Bounds are in meters: 152.4 m is 500 ft, 304.8 m 1000 ft, 457.2 m 500 yd, 777.24 m
        // 850 yd and 16093.4 m 10 miles.
        val DEFAULT_METRIC_RANGES = listOf(
            DistanceFormattingRange(0.0..500.0, DistanceConversionInfo(10.0, Distance.Unit.Meters)),
            DistanceFormattingRange(500.0..949.9, DistanceConversionInfo(100.0, Distance.Unit.Meters, true)),
            DistanceFormattingRange(949.9..9949.0, DistanceConversionInfo(0.1, Distance.Unit.Kilometers, true)),
            DistanceFormattingRange(9949.0..Double.MAX_VALUE, DistanceConversionInfo(1.0, Distance.Unit.Kilometers)),
        )
        val DEFAULT_US_RANGES = listOf(
            DistanceFormattingRange(0.0..152.4, DistanceConversionInfo(10.0, Distance.Unit.Feet)),
            DistanceFormattingRange(152.4..304.8, DistanceConversionInfo(100.0, Distance.Unit.Feet, true)),
            DistanceFormattingRange(304.8..16093.4, DistanceConversionInfo(0.1, Distance.Unit.Miles, true)),
            DistanceFormattingRange(16093.4..Double.MAX_VALUE, DistanceConversionInfo(1.0, Distance.Unit.Miles)),
        )
        val DEFAULT_UK_RANGES = listOf(
            DistanceFormattingRange(0.0..457.2, DistanceConversionInfo(10.0, Distance.Unit.Yards)),
            DistanceFormattingRange(457.2..777.24, DistanceConversionInfo(100.0, Distance.Unit.Yards, true)),
            DistanceFormattingRange(777.24..16093.4, DistanceConversionInfo(0.1, Distance.Unit.Miles, true)),
            DistanceFormattingRange(16093.4..Double.MAX_VALUE, DistanceConversionInfo(1.0, Distance.Unit.Miles)),
        )
    }
}
