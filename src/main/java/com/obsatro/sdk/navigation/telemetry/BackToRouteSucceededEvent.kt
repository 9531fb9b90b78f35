/*
 * Telemetry event under Consent.Anonymized recording when a back-to-route succeeded and its data
 * source.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class BackToRouteSucceededEvent(
    val timestamp: Long,
    val dataSource: DataSource,
) : Event(Consent.Anonymized)
