/*
 * Telemetry event, built with Consent.Anonymized, recording when a back-to-route attempt failed,
 * with its data source and reason.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class BackToRouteFailedEvent(
    val timestamp: Long,
    val dataSource: DataSource,
    val reason: BackToRouteFailedReason,
) : Event(Consent.Anonymized)
