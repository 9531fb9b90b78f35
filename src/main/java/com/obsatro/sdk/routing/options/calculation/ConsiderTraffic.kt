package com.obsatro.sdk.routing.options.calculation

/**
 * A preference regarding whether traffic information should be considered in route calculation.
 */
@JvmInline
value class ConsiderTraffic private constructor(private val value: Int) {

    /**
     * The constructor is private, so Yes and No are the only instances; equality compares their
     * wrapped numbers.
     */
    companion object {

        /**
         * Yes is the default value.
         * Includes all available historical, live, and predicted traffic information.
         */
        val Yes: ConsiderTraffic = ConsiderTraffic(0)

        /**
         * No ignores all known traffic flow and blocking incidents.
         */
        val No: ConsiderTraffic = ConsiderTraffic(1)
    }

    override fun toString(): String {
        // Names are matched by number against the two constants.
        return when (value) {
            Yes.value -> "Yes"
            No.value -> "No"
            else -> "Invalid"
        }
    }
}
