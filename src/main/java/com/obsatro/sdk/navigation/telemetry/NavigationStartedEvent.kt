package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event carrying data of initiation of navigation.
 *
 * @property navigationType Type of navigation.
 * @property timestamp Event time.
 * @property navigationMode the navigation mode.
 */
data class NavigationStartedEvent(
    val navigationType: NavigationType,
    val timestamp: Long,
    val navigationMode: NavigationMode,
) : Event(Consent.Anonymized) {

    /**
     * Exactly two values, so an exhaustive when on this type must change if one is added.
     */
    enum class NavigationType { ACTIVE_GUIDANCE, FREE_DRIVING }
}
