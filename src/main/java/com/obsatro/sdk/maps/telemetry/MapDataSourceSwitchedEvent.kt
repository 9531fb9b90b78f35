package com.obsatro.sdk.maps.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event indicating that a maps data source has been switched.
 */
internal data class MapDataSourceSwitchedEvent(
    val timestamp: Long,
    val dataSourceType: DataSourceType,
) : Event(Consent.Anonymized)
