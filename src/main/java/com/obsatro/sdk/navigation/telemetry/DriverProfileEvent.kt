package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * A Driver profile event contains a driver consumption deviation score for a deviated route.
 *
 * @property timestamp is the time on which the event occurred.
 * @property consumptionDeviationOnLegPercentage is the deviation of a driver consumption on a leg in percentage.
 */
data class DriverProfileEvent(
    val timestamp: Long,
    val consumptionDeviationOnLegPercentage: Double,
) : Event(consent = Consent.Anonymized)
