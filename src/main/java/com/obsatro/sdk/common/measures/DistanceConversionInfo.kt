package com.obsatro.sdk.common.measures

import com.obsatro.quantity.Distance

/**
 * How a distance is shown within a [DistanceFormattingRange].
 *
 * @property roundingStep The step, in [unit], that the distance is rounded to, such as 10.0 for
 * tens of meters or 0.1 for tenths of a kilometer.
 * @property unit The unit the distance is shown in.
 * @property keepTrailingZeros `true` to show as many decimals as [roundingStep] has, such as
 * "1.0"; `false` to drop trailing zeros, such as "1".
 */
class DistanceConversionInfo @JvmOverloads constructor(
    val roundingStep: Double,
    val unit: Distance.Unit,
    val keepTrailingZeros: Boolean = false,
)
