package com.obsatro.sdk.routing.options.calculation

import com.obsatro.sdk.routing.common.AlphaMultimodalApi

/**
 * It is possible to avoid various categories of roads.
 */
@AlphaMultimodalApi
sealed class Avoid {

    /**
     * Avoid toll roads.
     */
    class Tolls : Avoid()

    /**
     * Avoid motorways.
     */
    class Motorways : Avoid()

    /**
     * Avoid ferries.
     */
    class Ferries : Avoid()

    /**
     * Avoid unpaved roads.
     */
    class UnpavedRoads : Avoid()

    /**
     * Avoid car pools.
     */
    class CarPools : Avoid()

    /**
     * Avoid roads already in like on existing or previously calculated route.
     */
    class AlreadyUsedRoads : Avoid()

    /**
     * Avoid border crossings.
     */
    class BorderCrossings : Avoid()

    /**
     * Avoid tunnels.
     */
    class Tunnels : Avoid()

    /**
     * Avoid car trains.
     */
    class CarTrains : Avoid()

    /**
     * Avoid low emission zones.
     */
    class LowEmissionZones : Avoid()

    /**
     * The persistent identifier of this type.
     */
    override fun toString(): String = super.toString().substringAfterLast("$").substringBefore("@")
}
