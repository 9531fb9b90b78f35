package com.obsatro.sdk.routing

/**
 * The source that computed a route or at which a routing failure occurred.
 *
 * Instances of the same kind are equal, so a source can be compared with `==` or matched with `is`.
 */
public sealed class ComputationSource {

    /**
     * The route was computed by an online routing service.
     */
    public class Online : ComputationSource()

    /**
     * The route was computed on board, from offline map data.
     */
    public class Offline : ComputationSource()

    /**
     * The route was computed on board, from cached map data.
     */
    public class Cache : ComputationSource()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = javaClass.simpleName
}
