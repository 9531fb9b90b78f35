package com.obsatro.sdk.vehicle

/**
 * The type of the bus.
 * Defined by the combination of carriage number, pantograph and double-decker flag.
 */
@ExperimentalVehicleDataApi
@JvmInline
public value class BusType private constructor(private val type: Int) {

    /**
     * Any type outside the four constants prints as Unknown. The private constructor lets only the
     * companion create instances.
     */
    override fun toString(): String {
        return when (type) {
            Single.type -> SINGLE
            Articulated.type -> ARTICULATED
            DoubleDecker.type -> DOUBLE_DECKER
            Trolley.type -> TROLLEY
            else -> UNKNOWN
        }
    }

    /**
     * Values start at 0, unlike AcMode. The string constants below are used only by toString.
     */
    public companion object {

        private const val SINGLE = "Single"
        private const val ARTICULATED = "Articulated"
        private const val DOUBLE_DECKER = "DoubleDecker"
        private const val TROLLEY = "Trolley"
        private const val UNKNOWN = "Unknown"

        /**
         * A chassis with single carriage.
         */
        public val Single: BusType = BusType(0)

        /**
         * A chassis with two carriages and jointed by a bellows system.
         */
        public val Articulated: BusType = BusType(1)

        /**
         * A chassis with two decks.
         */
        public val DoubleDecker: BusType = BusType(2)

        /**
         * A trolleybus, taking its energy supply from overhead wires.
         */
        public val Trolley: BusType = BusType(3)
    }
}
