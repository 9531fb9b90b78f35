package com.obsatro.sdk.navigation.routeprojection.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.route.Route

/**
 * Predicate that checks if the route has been changed.
 */
internal class RouteChangedPredicate :
    (Route?, Route?) -> Boolean {
    /**
     * A change means the IDs differ, including one route being null, or the IDs match but the
     * creation timestamps differ. Two null routes never count as a change.
     */
    override fun invoke(oldRoute: Route?, newRoute: Route?): Boolean {
        // First check if the given routes IDs are NOT equal. If not equal, return true.
        // Else check if the IDs are equal and the creation timestamps are not equal. If not equal, return true.
        // Otherwise, return false.
        val routesChanged = if (newRoute?.id != oldRoute?.id) {
            true
        } else if (newRoute != null) {
            if (oldRoute == null) return false
            newRoute.id == oldRoute.id &&
                newRoute.modificationHistory.creation.timestampInMillis !=
                oldRoute.modificationHistory.creation.timestampInMillis
        } else {
            false
        }
        // Logged only for a change, so repeated calls with the same route stay quiet.
        if (routesChanged) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                val oldRoutePair = "old - ID ${oldRoute?.id}, creation date - ${oldRoute?.modificationHistory?.creation}"
                val newRoutePair = "new - ID ${newRoute?.id}, creation date - ${newRoute?.modificationHistory?.creation}"
                Logger.__writeln_internal_do_not_use__(
                    AsyncRouteProjectionEngineDecorator.TAG,
                    LogLevel.DEBUG,
                    "RouteId changed: $oldRoutePair | $newRoutePair.",
                    null
                )
            }
        }
        return routesChanged
    }
}
