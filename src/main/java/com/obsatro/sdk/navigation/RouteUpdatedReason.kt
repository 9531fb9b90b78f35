package com.obsatro.sdk.navigation

/**
 * The reason for the route being updated.
 */
sealed class RouteUpdatedReason {

    /**
     * When the navigation SDK increments the route and removes the passed route elements. This is
     * not a forced update from the navigation trigger, such as an update from a timer.
     */
    class Increment internal constructor() : RouteUpdatedReason()

    /**
     * When a route is refreshed.
     *
     * @property transitionedTo The proposal type to which the route transitioned, may be null.
     */
    class Refresh internal constructor() : RouteUpdatedReason() {
        /**
         * Set only by the secondary constructor; null when the primary one is used.
         */
        private var _transitionedTo: RouteType? = null

        /**
         * Printed by toString but ignored by equals and hashCode, so two Refresh objects with
         * different targets compare equal.
         */
        val transitionedTo: RouteType?
            get() = _transitionedTo

        /**
         * Runs the primary constructor first, then records the target type.
         */
        internal constructor(transitionedTo: RouteType) : this() {
            _transitionedTo = transitionedTo
        }
    }

    companion object {
        @Deprecated(
            message = "This will be removed from future releases after 2025-10-10.",
            replaceWith = ReplaceWith("RouteUpdatedReason.Refresh()"),
            level = DeprecationLevel.WARNING,
        )
        /**
         * Shared instance with a null transitionedTo. It equals every other Refresh because
         * equality checks only the class.
         */
        val Refresh: RouteUpdatedReason = Refresh()

        @Deprecated(
            message = "This will be removed from future releases after 2025-10-10.",
            replaceWith = ReplaceWith("RouteUpdatedReason.Increment()"),
            level = DeprecationLevel.WARNING,
        )
        val Increment: RouteUpdatedReason = Increment()
    }

    /**
     * Returns `true` when the given [other] is a [RouteUpdatedReason] of the same class.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is RouteUpdatedReason && javaClass == other.javaClass)

    /**
     * Returns the hash code based on the [RouteUpdatedReason]'s class.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    /** Returns a string representation of this route update reason. */
    override fun toString(): String = when (this) {
        is Refresh -> "Refresh(transitionedTo=${this.transitionedTo})"
        is Increment -> "Increment"
        else -> "Invalid"
    }
}
