package com.obsatro.sdk.common.measures

/**
 * Assigns a way of showing distances to a range of distances.
 *
 * @property range The distances, in meters, the [conversionInfo] applies to.
 * @property conversionInfo How distances in [range] are shown.
 */
class DistanceFormattingRange(
    val range: ClosedFloatingPointRange<Double>,
    val conversionInfo: DistanceConversionInfo,
)
