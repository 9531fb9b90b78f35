package com.obsatro.sdk.navigation

/**
 * Reason for adding a route.
 */
public sealed class RouteAddedReason {

    /**
     * Names come from the runtime type, so every instance of one subclass prints the same. A new
     * subclass needs its own branch here or it prints Invalid. The subclasses do not override
     * equals, so two instances of one reason are not equal; test with is.
     */
    override fun toString(): String = when (this) {
        is Deviated -> "Deviated"
        is AvoidBlockage -> "AvoidBlockage"
        is WithinRange -> "WithinRange"
        is BetterRouteProposed -> "BetterRouteProposed"
        is NavigationStarted -> "NavigationStarted"
        is NavigationResumed -> "NavigationResumed"
        is ManuallyUpdated -> "ManuallyUpdated"
        is LanguageChanged -> "LanguageChanged"
        is Invalidated -> "Invalidated"
        else -> "Invalid"
    }

    /**
     * Reason for adding a route because of a deviation.
     */
    public class Deviated : RouteAddedReason()

    /**
     * Reason for adding a route to avoid a blockage.
     */
    public class AvoidBlockage : RouteAddedReason()

    /**
     * Reason for adding a route because it is within range.
     */
    public class WithinRange : RouteAddedReason()

    /**
     * Reason for adding a route because it is a better route.
     */
    public class BetterRouteProposed : RouteAddedReason()

    /**
     * Reason for adding a route because navigation was started.
     */
    public class NavigationStarted : RouteAddedReason()

    /**
     * Reason for adding a route because navigation was resumed.
     */
    public class NavigationResumed : RouteAddedReason()

    /**
     * Reason for adding a route because the route was manually updated.
     */
    public class ManuallyUpdated : RouteAddedReason()

    /**
     * Reason for adding a route because language was changed.
     */
    public class LanguageChanged : RouteAddedReason()

    /**
     * Reason for adding a route because the previous route was invalidated.
     */
    public class Invalidated : RouteAddedReason()
}
