package com.obsatro.sdk.location.poi.time

/**
 * The time schema in which opening hours are given.
 */
@JvmInline
public value class OpeningHoursMode private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        NextSevenDays -> "NextSevenDays"
        else -> ""
    }

    public companion object {
        /**
         * Opening hours cover the seven days starting with the day of the request.
         */
        public val NextSevenDays: OpeningHoursMode = OpeningHoursMode(0)
    }
}
