/*
 * Pairs a duration's number and unit; it prints them space-joined, or as nothing if either part is
 * empty.
 */
package com.obsatro.sdk.navigation.ui.internal

internal data class DurationText(
    val time: String,
    val unit: String,
) {
    override fun toString(): String {
        return if (time.isEmpty() || unit.isEmpty()) "" else "$time $unit"
    }
}
