package com.obsatro.sdk.navigation.mapmatching.common.telemetry

/**
 * The state of the navigation, as reported to telemetry.
 */
@JvmInline
internal value class NavigationState(private val value: Int) {
    companion object {
        val Idle = NavigationState(0)
        val FreeDriving = NavigationState(1)
        val ActiveGuidance = NavigationState(2)
    }
}
