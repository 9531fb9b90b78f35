package com.obsatro.sdk.map.display.ui.scale

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.measures.DistanceConversionInfo
import com.obsatro.sdk.common.measures.DistanceFormattingRange

/**
 * How the scale bar writes metric lengths: whole metres below one kilometre, then whole
 * kilometres.
 */
internal val METRIC_RANGES: List<DistanceFormattingRange> = listOf(
    DistanceFormattingRange(0.0..999.9, DistanceConversionInfo(1.0, Distance.Unit.Meters)),
    DistanceFormattingRange(999.9..Double.MAX_VALUE, DistanceConversionInfo(1.0, Distance.Unit.Kilometers)),
)

/**
 * How the scale bar writes US lengths: whole feet below a mile, then whole miles.
 */
internal val US_RANGES: List<DistanceFormattingRange> = listOf(
    DistanceFormattingRange(0.0..1609.3, DistanceConversionInfo(1.0, Distance.Unit.Feet)),
    DistanceFormattingRange(1609.3..Double.MAX_VALUE, DistanceConversionInfo(1.0, Distance.Unit.Miles)),
)

/**
 * How the scale bar writes UK lengths: whole yards below a mile, then whole miles.
 */
internal val UK_RANGES: List<DistanceFormattingRange> = listOf(
    DistanceFormattingRange(0.0..1609.3, DistanceConversionInfo(1.0, Distance.Unit.Yards)),
    DistanceFormattingRange(1609.3..Double.MAX_VALUE, DistanceConversionInfo(1.0, Distance.Unit.Miles)),
)
