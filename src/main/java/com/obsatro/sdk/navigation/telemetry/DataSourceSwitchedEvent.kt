/*
 * Records a switch of the navigation data source within a given domain, under pseudonymized
 * consent.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class DataSourceSwitchedEvent(
    val timestamp: Long,
    val navigationDataSource: DataSource,
    val domain: Domain,
) : Event(consent = Consent.Pseudonymized)
