package com.obsatro.sdk.telemetry

import com.obsatro.sdk.location.GeoLocation

/**
 * Location event.
 *
 * @param location new location.
 * @see Event
 * @see GeoLocation
 */
data class LocationEvent(
    val location: GeoLocation,
) : Event(
    consent = Consent.Anonymized,
)
