package com.obsatro.sdk.routing.options

/**
 * Defines a strategy for selecting charging stops from the calculated traffic agnostic route.
 */
@JvmInline
value class ChargingStopsStrategy private constructor(private val type: Int) {
    /**
     * The private constructor limits values to these two, and equality compares the wrapped Int.
     */
    companion object {
        /**
         * Selects the charging stops which make reaching the destination fastest.
         */
        val AutomaticFastest = ChargingStopsStrategy(0)

        /**
         * Selects the charging stops which make reaching the destination fastest, using the manual strategy.
         */
        val ManualFastest = ChargingStopsStrategy(1)
    }

    /**
     * Matches on the wrapped Int, and any other value prints Invalid.
     */
    override fun toString(): String {
        return when (type) {
            AutomaticFastest.type -> "AutomaticFastest"
            ManualFastest.type -> "ManualFastest"
            else -> "Invalid"
        }
    }
}
