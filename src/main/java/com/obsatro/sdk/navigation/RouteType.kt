package com.obsatro.sdk.navigation

/**
 * Represents various scenarios where a proposed route can be provided.
 */
sealed class RouteType {

    /** A proposal which extends the remaining route of the current route. */
    sealed class Proposal : RouteType()

    /**
     * A proposal that provides an alternative route.
     */
    class Alternative internal constructor() : RouteType()

    /**
     * A proposal that provides a better route than the current route.
     */
    class Better internal constructor() : Proposal()

    /**
     * A proposal that provides a route that drives the user to the current route progression.
     */
    class WithinRange internal constructor() : Proposal()

    /** A proposal that provides a route to avoid a newly detected blockage. */
    class AvoidBlockage internal constructor() : Proposal()

    /**
     * Returns `true` when the given [other] is a [RouteType] of the same class.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is RouteType && javaClass == other.javaClass)

    /** Returns the hash code based on the [RouteType]'s class. */
    override fun hashCode(): Int = javaClass.hashCode()

    /** Returns a string representation of this route type. */
    override fun toString(): String = when (this) {
        is Better -> "Better"
        is WithinRange -> "WithinRange"
        is AvoidBlockage -> "AvoidBlockage"
        is Alternative -> "Alternative"
        else -> "InvalidRouteType"
    }
}
