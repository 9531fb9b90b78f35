/*
 * Records replanning outcomes in a bounded history held in the session's time state, and strips
 * depart instructions from replanned routes. The matched location is read once when the object is
 * built, so every entry it adds carries that same position and nanosecond timestamp, while the
 * millisecond time is read fresh for each entry.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.HistoryReplanning
import com.obsatro.sdk.navigation.RouteReplanningStatus
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.routereplanner.common.removeDepartInstruction
import kotlin.reflect.KClass

/**
 * Class responsible for handling the replanned routes results and
 * updating the history of replannings performed.
 */
internal class ReplanningUtils(val sessionController: NavigationSessionController) {

    private val location = sessionController.getSnapshot().locationSnapshot.mapMatchingResult.matchedLocation.location

    internal fun addHistoryEntry(
        snapshotFactory: NavigationSnapshotFactory,
        reason: RouteReplanningReason,
        status: RouteReplanningStatus,
    ) {
        val progressTracker = snapshotFactory.context.timeState
        // Keeps at most 100 entries by dropping the oldest before adding; the equality test trims
        // only when the size is exactly 100.
        if (progressTracker.positions.size == 100) {
            progressTracker.positions.removeAt(0)
        }
        progressTracker.positions.add(
            HistoryReplanning(
                elapsedSimulationMillis = progressTracker.timeProvider.currentTimeMillis(),
                elapsedSimulationNanos = location.elapsedRealtimeNanos,
                geoPoint = location.position,
                reason = reason,
                status = status,
            ),
        )
    }

    internal companion object {
        internal val TAG: KClass<ReplanningUtils> = ReplanningUtils::class

        /**
         * Returns a copy whose route lacks its depart instruction, using the current distance
         * along the route and the active route's guidance language, which may be null.
         */
        internal fun ReplannedRoute.withoutDepartInstruction(snapshotFactory: NavigationSnapshotFactory): ReplannedRoute {
            return copy(
                route = route.removeDepartInstruction(
                    distanceAlongRoute = snapshotFactory.context.routePlanState.currentRouteProgress.distanceAlongRoute,
                    oldLanguage = snapshotFactory.context.routePlanState.currentRoute.plannedWith?.guidanceOptions?.language,
                ),
            )
        }
    }
}
