package com.obsatro.sdk.routing.options.calculation

/**
 * It is possible to avoid various categories of roads.
 */
@JvmInline
value class AvoidType private constructor(private val value: Int) {

    /**
     * The private constructor limits instances to these ten constants, numbered 0 to 9 with no
     * repeats; a repeated number would make two constants compare equal.
     */
    companion object {

        /**
         * Avoid toll roads.
         */
        val TollRoads: AvoidType = AvoidType(0)

        /**
         * Avoid motorways.
         */
        val Motorways: AvoidType = AvoidType(1)

        /**
         * Avoid ferries.
         */
        val Ferries: AvoidType = AvoidType(2)

        /**
         * Avoid unpaved roads.
         */
        val UnpavedRoads: AvoidType = AvoidType(3)

        /**
         * Avoid car pools.
         */
        val CarPools: AvoidType = AvoidType(4)

        /**
         * Avoid roads already in like on existing or previously calculated route.
         */
        val AlreadyUsedRoads: AvoidType = AvoidType(5)

        /**
         * Avoid border crossings.
         */
        val BorderCrossings: AvoidType = AvoidType(6)

        /**
         * Avoid tunnels.
         */
        val Tunnels: AvoidType = AvoidType(7)

        /**
         * Avoid car trains.
         */
        val CarTrains: AvoidType = AvoidType(8)

        /**
         * Avoid low emission zones.
         */
        val LowEmissionZones: AvoidType = AvoidType(9)
    }

    override fun toString(): String {
        // when takes the first matching branch, so a duplicated number would print the earlier
        // name for both constants.
        return when (value) {
            TollRoads.value -> "TollRoads"
            Motorways.value -> "Motorways"
            Ferries.value -> "Ferries"
            UnpavedRoads.value -> "UnpavedRoads"
            CarPools.value -> "CarPools"
            AlreadyUsedRoads.value -> "AlreadyUsedRoads"
            BorderCrossings.value -> "BorderCrossings"
            Tunnels.value -> "Tunnels"
            CarTrains.value -> "CarTrains"
            LowEmissionZones.value -> "LowEmissionZones"
            else -> "Invalid"
        }
    }
}
