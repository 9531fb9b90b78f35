package com.obsatro.sdk.navigation.junctionview

import com.obsatro.sdk.annotations.junctionview.AlphaJunctionViewApi

/**
 * Different types of a junction view rendering.
 */
@AlphaJunctionViewApi
@JvmInline
value class TimeOfDayType private constructor(private val type: Int) {
    /**
     * There is no toString override, so these print in the generated value-class form with the raw
     * int, e.g. TimeOfDayType(type=0).
     */
    companion object {
        /**
         * Junction view image valid during the day.
         */
        val Day = TimeOfDayType(0)

        /**
         * Junction view image valid during the night.
         */
        val Night = TimeOfDayType(1)

        /**
         * Junction view image valid at all time of day, i.e., day and night.
         */
        val Any = TimeOfDayType(2)
    }
}
