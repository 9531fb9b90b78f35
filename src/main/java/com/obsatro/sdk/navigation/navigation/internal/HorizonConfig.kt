/*
 * Holds the horizon options a navigation session requests and an optional cache of horizon results
 * keyed by those options. The options list is built lazily from the enable flag, and the companion
 * supplies default options that search the main path 2000 meters ahead for street and traffic
 * event elements.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.ExplicitDistancePolicy
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.horizon.MainPathSearchOptions
import com.obsatro.sdk.navigation.horizon.PathSearchDistance
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElementType

internal class HorizonConfig(enableHorizon: Boolean) {
    /**
     * The supplier runs once, on the first read, and later reads return the same list.
     */
    val horizonOptions: List<HorizonOptions> by lazy(BooleanListSupplier(enableHorizon))

    /**
     * Stays null until a map is assigned; lookups rely on how HorizonOptions defines equality.
     */
    var cache: MutableMap<HorizonOptions, HorizonResult>? = null

    companion object {
        val defaultDistance: Distance = Distance.meters(2000)

        val defaultOptions: HorizonOptions = HorizonOptions(
            elementTypes = listOf(StreetElementType, TrafficEventElementType),
            mainPathSearchOptions = MainPathSearchOptions(
                searchDistancePolicy = ExplicitDistancePolicy(PathSearchDistance(defaultDistance)),
            ),
        )
    }
}
