/*
 * Telemetry event for a successful route merge, tagged with anonymized consent.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Records both routes' data sources alongside the merge summary for one route id.
 */
internal data class RouteMergingSucceededEvent(
    val timestamp: Long,
    val routeId: RouteId,
    val originalRouteDataSource: DataSource,
    val replannedRouteDataSource: DataSource,
    val routeMergingSummary: RouteMergingSummary,
) : Event(
    consent = Consent.Anonymized,
)
