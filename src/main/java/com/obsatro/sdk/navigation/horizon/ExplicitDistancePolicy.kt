package com.obsatro.sdk.navigation.horizon

import java.util.Objects

/**
 * The main path is searched up to an explicit distance.
 *
 * @param pathSearchDistance The distance to search.
 */
public class ExplicitDistancePolicy(pathSearchDistance: PathSearchDistance) : PathSearchDistancePolicy {
    /**
     * The distance to search.
     */
    public val searchDistance: PathSearchDistance = pathSearchDistance

    override fun equals(other: Any?): Boolean =
        other is ExplicitDistancePolicy && searchDistance == other.searchDistance

    override fun hashCode(): Int = Objects.hash(searchDistance)

    override fun toString(): String = "ExplicitDistancePolicy(searchDistance=$searchDistance)"
}
