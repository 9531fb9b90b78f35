/*
 * Computes a stick cutoff distance that doubles each time calculate sees another consecutive
 * deviation near the start of the route. The counter lives in the instance between calls, so the
 * same instance must see every snapshot of a session.
 */
package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RouteReplanningStatus
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import kotlin.math.pow

internal class StickCutoffCalculator {
    private var consequentDeviation = 0

    fun calculate(navigationSnapshot: NavigationSnapshot): Distance =
        if (navigationSnapshot.historySnapshot.drivenDistance.isNavigationStart()) {
            // When driven distance is zero, navigation has just started, so the streak resets and
            // the cutoff is zero.
            consequentDeviation = 0
            Distance.ZERO
        } else {
            consequentDeviation = if (navigationSnapshot.isConsequentDeviation()) {
                consequentDeviation + 1
            } else {
                0
            }
            // With the 1000 m base, a streak of 0 gives 1000 m, 1 gives 2000 m and 3 gives 8000 m.
            CUTOFF_BASE_DISTANCE * 2.0.pow(consequentDeviation)
        }

    private fun Distance.isNavigationStart() = isZero()

    /**
     * Both checks must hold: progress along the route is under 1000 m, and the history holds at
     * least one successful deviation replan anywhere, not only the latest one.
     */
    private fun NavigationSnapshot.isConsequentDeviation() = currentRouteProgress.distanceAlongRoute < MAXIMUM_CONSEQUENT_DEVIATION_DISTANCE &&
        historySnapshot.replanHistory.any { replan ->
            replan.reason is RouteReplanningReason.Deviation &&
                replan.status is RouteReplanningStatus.Success
        }

    companion object {
        private val CUTOFF_BASE_DISTANCE = Distance.meters(1000)
        private const val CUTOFF_EXP_GROWTH_RATE = 2.0
        private val MAXIMUM_CONSEQUENT_DEVIATION_DISTANCE = Distance.meters(1000)
    }
}
