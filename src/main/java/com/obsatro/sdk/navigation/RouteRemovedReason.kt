package com.obsatro.sdk.navigation

/**
 * Possible reasons for the route being removed.
 */
sealed class RouteRemovedReason {

    /**
     * Route was removed due to route replan scenario resulting in ongoing route being removed.
     */
    class AutomaticReplan : RouteRemovedReason()

    /**
     * A manual request to remove route from the current planned routes.
     */
    class Manual : RouteRemovedReason()

    /**
     * A readable label; else covers any subtype other than Manual or AutomaticReplan.
     */
    override fun toString(): String {
        return when (this) {
            is Manual -> "Manual"
            is AutomaticReplan -> "Automatic Replan"
            else -> "Invalid"
        }
    }
}
