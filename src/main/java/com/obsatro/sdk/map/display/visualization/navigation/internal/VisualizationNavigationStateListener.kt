/*
 * Turns each navigation state change into start and stop calls on a navigation visualization. The
 * transition is worked out from the visualization's stored state and the new one. A direct switch
 * between active guidance and free driving stops the old mode before starting the new one. The new
 * state is stored afterwards, so the next change is compared against it.
 */
package com.obsatro.sdk.map.display.visualization.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.visualization.navigation.DefaultNavigationVisualization
import com.obsatro.sdk.map.display.visualization.navigation.common.NavigationStateTransition
import com.obsatro.sdk.map.display.visualization.navigation.common.getNavigationStateTransition
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.NavigationStateChangedListener

internal class VisualizationNavigationStateListener(
    val visualization: DefaultNavigationVisualization,
) : NavigationStateChangedListener {

    override fun onNavigationStateChanged(navigationState: NavigationState) {
        // The stored state must still be the previous one here; it is overwritten only after the
        // callbacks below have run.
        when (visualization.navigationState.getNavigationStateTransition(navigationState)) {
            NavigationStateTransition.ACTIVE_GUIDANCE_STARTED -> visualization.onActiveGuidanceStarted()

            NavigationStateTransition.FREE_DRIVING_TO_ACTIVE_GUIDANCE -> {
                visualization.onFreeDrivingStopped()
                visualization.onActiveGuidanceStarted()
            }

            NavigationStateTransition.ACTIVE_GUIDANCE_STOPPED -> visualization.onActiveGuidanceStopped()

            NavigationStateTransition.ACTIVE_GUIDANCE_TO_FREE_DRIVING -> {
                visualization.onActiveGuidanceStopped()
                visualization.onFreeDrivingStarted()
            }

            NavigationStateTransition.FREE_DRIVING_STARTED -> visualization.onFreeDrivingStarted()

            NavigationStateTransition.FREE_DRIVING_STOPPED -> visualization.onFreeDrivingStopped()

            // A repeated state starts or stops nothing and only logs a warning; the store below
            // still runs.
            NavigationStateTransition.NO_TRANSITION ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        DefaultNavigationVisualization::class,
                        LogLevel.WARN,
                        "onNavigationStateChanged called with the same previous state: $navigationState",
                        null,
                    )
                }
        }
        visualization.navigationState = navigationState
    }
}
