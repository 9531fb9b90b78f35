/*
 * Binds a session manager and one route stop so that invoking the instance suspends on the session
 * controller's write of a departure action built from both.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.RouteStop

/** Writes a [WaypointDepartureAction] for [stop] to the session controller. */
internal class DepartFromWaypointLambda(
    private val navigationSessionManager: NavigationSessionManager,
    private val stop: RouteStop,
) {
    suspend operator fun invoke() {
        navigationSessionManager.sessionController.write(
            WaypointDepartureAction(navigationSessionManager, stop),
        )
    }
}
