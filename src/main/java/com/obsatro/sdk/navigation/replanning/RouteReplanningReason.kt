package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.navigation.RouteType

/**
 * Represents the reason for route replanning.
 */
public sealed class RouteReplanningReason {
    /**
     * The route replanning was triggered by a blockage of the route's path.
     * This occurs when a traffic incident (traffic jam, closed road, etc) makes the route invalid,
     * and route replanning is used to get an updated route with an alternative path.
     */
    public class Blockage : RouteReplanningReason()

    /**
     * The route replanning was triggered by an updated route which is considered better than
     * the currently active one. At this moment better refers only to the shortest travel time.
     * This occurs when the periodic route replanning is triggered, using the most recent traffic
     * information. The previous route's path might be still valid, but the new replanned route will
     * have a lower travel time.
     */
    public class BetterFound : RouteReplanningReason()

    /**
     * The route replanning was triggered by the driver's deviation from the guidance path.
     * Route replanning is used to get a new route updated with the last known position
     * and to continue navigation.
     */
    public class Deviation() : RouteReplanningReason() {
        /**
         * This is null unless the secondary constructor supplied a mode.
         */
        @ExperimentalRouteReplanningReasonApi
        private var _calculationMode: CalculationMode? = null

        /** The calculation mode of the replanning, or `null` if none was given. */
        @ExperimentalRouteReplanningReasonApi
        public val calculationMode: CalculationMode?
            get() = _calculationMode

        /**
         * This delegates to the primary constructor first, then records the mode.
         */
        @ExperimentalRouteReplanningReasonApi
        public constructor(calculationMode: CalculationMode) : this() {
            _calculationMode = calculationMode
        }

        /**
         * calculationMode is ignored, so Deviation instances with different modes compare as
         * equal.
         */
        override fun equals(other: Any?): Boolean =
            this === other || (other?.javaClass == this.javaClass)

        /**
         * Deviation cannot be subclassed, so this matches javaClass.hashCode() and stays
         * consistent with equals.
         */
        override fun hashCode(): Int =
            Deviation::class.java.hashCode()

        /**
         * The base toString has no Deviation branch, so this override provides the text. It leaves
         * out calculationMode.
         */
        override fun toString(): String = "Deviation"
    }

    /**
     * The route is automatically replanned periodically to be able to find the best route
     * for arriving at the destination. The criteria to consider a route 'better' are
     * the [BetterFound] ones.
     */
    public class Increment : RouteReplanningReason()

    /**
     * The route replanning was triggered by the route's invalidation. This can happen when
     * the planned route arrives at its final destination. Route replanning is used to get a
     * new route and to continue the navigation.
     */
    public class Invalidated : RouteReplanningReason()

    /**
     * The route replanning was triggered by the language change. This can be used to stop the
     * voice instructions from the previous language and to start the voice instructions
     * in the new language.
     */
    public class LanguageChange : RouteReplanningReason()

    public class OutOfRange : RouteReplanningReason()

    /** The route is replanned according to the traffic updates received. */
    public class Refresh() : RouteReplanningReason() {
        /**
         * This is null when the no-argument constructor is used.
         */
        private var _transitionedTo: RouteType? = null

        /** The route type to which the route is transitioning. */
        public val transitionedTo: RouteType?
            get() = _transitionedTo

        public constructor(transitionedTo: RouteType) : this() {
            _transitionedTo = transitionedTo
        }
    }

    /**
     * Equality depends only on the runtime subclass, so any two instances of the same reason are
     * equal. Two Refresh instances with different transitionedTo values are also equal, because
     * Refresh does not override this.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other?.javaClass == this.javaClass)

    /**
     * The hash is derived from the class alone, which matches equals.
     */
    override fun hashCode(): Int =
        javaClass.hashCode()

    /**
     * Only Refresh includes a field in its text. Subclasses that override toString never reach the
     * else branch.
     */
    override fun toString(): String = when (this) {
        is Refresh -> "Refresh(transitionedTo=$transitionedTo)"
        is Blockage -> "Blockage"
        is BetterFound -> "BetterFound"
        is Increment -> "Increment"
        is LanguageChange -> "LanguageChange"
        is OutOfRange -> "OutOfRange"
        is Invalidated -> "Invalidated"
        else -> "Invalid"
    }
}
