package com.obsatro.sdk.routing.options.calculation

/**
 * Windingness level of the route.
 */
@JvmInline
public value class Windingness private constructor(private val value: Int) {
    /**
     * Any code other than 0, 1 or 2 prints as "Invalid".
     */
    override fun toString(): String =
        when (value) {
            Low.value -> "Low"
            Normal.value -> "Normal"
            High.value -> "High"
            else -> "Invalid"
        }

    /**
     * Codes rise with the level, from Low 0 to High 2. Each must stay unique, since equality
     * compares only the wrapped Int.
     */
    public companion object {
        /**
         * Low windingness level.
         */
        public val Low: Windingness = Windingness(0)

        /**
         * Normal windingness level.
         */
        public val Normal: Windingness = Windingness(1)

        /**
         * High windingness level.
         */
        public val High: Windingness = Windingness(2)
    }
}
