package com.obsatro.sdk.common.measures

/**
 * A distance formatted for display.
 *
 * @property distance The formatted number.
 * @property unit The unit abbreviation.
 */
data class FormattedDistance(
    val distance: String,
    val unit: String,
) {
    /**
     * @return The number and the unit separated by a space, such as "1.5 km".
     */
    override fun toString(): String = "$distance $unit"
}
