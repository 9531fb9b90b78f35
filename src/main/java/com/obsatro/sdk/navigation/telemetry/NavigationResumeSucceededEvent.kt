package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event carrying data of a successful navigation resume.
 *
 * @property timestamp Event time.
 * @property navigationMode the navigation mode.
 */
data class NavigationResumeSucceededEvent(
    val timestamp: Long,
    val navigationMode: NavigationMode,
) : Event(Consent.Anonymized)
