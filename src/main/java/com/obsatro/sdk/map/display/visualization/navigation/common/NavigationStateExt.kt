/*
 * Classifies a change from the receiver navigation state to a new one as a
 * NavigationStateTransition, logging both states at debug level first. Only the six ordered pairs
 * of distinct states among Idle, FreeDriving and ActiveGuidance have named transitions. Every
 * other pair, such as a state to itself, gives NO_TRANSITION.
 */
package com.obsatro.sdk.map.display.visualization.navigation.common

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationState

/**
 * Returns the [NavigationStateTransition] between the current and the new navigation state.
 *
 * @param newState The new navigation state.
 * @return The [NavigationStateTransition].
 */
internal fun NavigationState.getNavigationStateTransition(
    newState: NavigationState,
): NavigationStateTransition {
    // Checking isLoggable first means the interpolated message is built only when debug output is
    // on.
    if (Logger.isLoggable(LogLevel.DEBUG)) {
        Logger.__writeln_internal_do_not_use__(
            "NavigationStateExt",
            LogLevel.DEBUG,
            "Navigation state transition from $this to $newState.",
            null,
        )
    }
    // Order matters: Idle to ActiveGuidance gives ACTIVE_GUIDANCE_STARTED, while ActiveGuidance to
    // Idle gives ACTIVE_GUIDANCE_STOPPED.
    return when {
        this == NavigationState.Idle && newState == NavigationState.ActiveGuidance ->
            NavigationStateTransition.ACTIVE_GUIDANCE_STARTED
        this == NavigationState.ActiveGuidance && newState == NavigationState.Idle ->
            NavigationStateTransition.ACTIVE_GUIDANCE_STOPPED
        this == NavigationState.Idle && newState == NavigationState.FreeDriving ->
            NavigationStateTransition.FREE_DRIVING_STARTED
        this == NavigationState.FreeDriving && newState == NavigationState.Idle ->
            NavigationStateTransition.FREE_DRIVING_STOPPED
        // A direct switch between FreeDriving and ActiveGuidance gets its own value rather than
        // being reported as a stop plus a start.
        this == NavigationState.FreeDriving && newState == NavigationState.ActiveGuidance ->
            NavigationStateTransition.FREE_DRIVING_TO_ACTIVE_GUIDANCE
        this == NavigationState.ActiveGuidance && newState == NavigationState.FreeDriving ->
            NavigationStateTransition.ACTIVE_GUIDANCE_TO_FREE_DRIVING
        else -> NavigationStateTransition.NO_TRANSITION
    }
}
