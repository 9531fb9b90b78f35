package com.obsatro.sdk.navigation.horizon

/**
 * The main path is searched along the whole length of the active route.
 */
public object RouteLengthPolicy : PathSearchDistancePolicy {
    override fun toString(): String = "RouteLengthPolicy"
}
