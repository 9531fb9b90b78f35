package com.obsatro.sdk.navigation.navigation.internal

/**
 * How an announcement came out of conflict resolution: 0 when it can be played, 1 when it is
 * dropped in favour of an overlapping earlier one, and [Ignore] for announcements only reported as
 * ignored.
 */
@JvmInline
value class ConflictResolution(val value: Int) {
    companion object {
        val Ignore = ConflictResolution(2)
    }
}
