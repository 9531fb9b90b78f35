package com.obsatro.sdk.map.display.visualization.navigation.common

/**
 * A possible transition between navigation states.
 *
 * [ACTIVE_GUIDANCE_STARTED] An [NavigationState.Idle] to [NavigationState.ActiveGuidance]
 * transition.
 * [ACTIVE_GUIDANCE_STOPPED] An [NavigationState.ActiveGuidance] to [NavigationState.Idle]
 * transition.
 * [FREE_DRIVING_STARTED] An [NavigationState.Idle] to [NavigationState.FreeDriving] transition.
 * [FREE_DRIVING_STOPPED] An [NavigationState.FreeDriving] to [NavigationState.Idle] transition.
 * [FREE_DRIVING_TO_ACTIVE_GUIDANCE] An [NavigationState.FreeDriving] to
 * [NavigationState.ActiveGuidance] transition.
 * [ACTIVE_GUIDANCE_TO_FREE_DRIVING] An [NavigationState.ActiveGuidance] to
 * [NavigationState.FreeDriving] transition.
 * [NO_TRANSITION] No transition between navigation states.
 */
internal enum class NavigationStateTransition {
    /**
     * Each value names one ordered from-to pair of the three navigation states. Only NO_TRANSITION
     * stands for more than one pair.
     */
    ACTIVE_GUIDANCE_STARTED,
    ACTIVE_GUIDANCE_STOPPED,
    FREE_DRIVING_STARTED,
    FREE_DRIVING_STOPPED,
    FREE_DRIVING_TO_ACTIVE_GUIDANCE,
    ACTIVE_GUIDANCE_TO_FREE_DRIVING,
    /**
     * Also returned when the state does not change, such as Idle to Idle.
     */
    NO_TRANSITION,
}
