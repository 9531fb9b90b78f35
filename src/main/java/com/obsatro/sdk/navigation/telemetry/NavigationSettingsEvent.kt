package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event carrying data related to the configuration of the navigation.
 *
 * @property timestamp Event time.
 * @property junctionViewMode The configured Junction View mode.
 */
data class NavigationSettingsEvent(
    val timestamp: Long,
    val junctionViewMode: JunctionViewMode,
) : Event(Consent.Anonymized)
