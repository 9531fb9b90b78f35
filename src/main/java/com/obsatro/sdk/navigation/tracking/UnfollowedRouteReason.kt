package com.obsatro.sdk.navigation.tracking

@BetaUnfollowedRouteReasonApi
sealed class UnfollowedRouteReason() {
    /**
     * Indicates that the route was unfollowed because the vehicle has deviated from it.
     */
    class Deviated : UnfollowedRouteReason() {
    }

    /**
     * Indicates that the route was unfollowed because of incomplete map data.
     */
    class IncompleteMapData : UnfollowedRouteReason() {
    }

    /**
     * Neither subclass holds fields, so the text depends only on the subclass type.
     */
    override fun toString(): String {
        return when (this) {
            is Deviated -> "Deviated"
            is IncompleteMapData -> "Incomplete Map Data"
            else -> "Invalid"
        }
    }
}
