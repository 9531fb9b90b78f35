/*
 * Records the configured navigation data source with a timestamp. Unlike the switched event, it
 * carries no domain.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class DataStoreSelectionConfiguredEvent(
    val timestamp: Long,
    val navigationDataSource: DataSource,
) : Event(consent = Consent.Pseudonymized)
